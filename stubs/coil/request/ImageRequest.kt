// Stands in for Coil 2's coil.request.ImageRequest (Coil 2 is published only as an Android AAR):
// the request's data and crossfade setting, built the way the app's image code builds them.
package coil.request

import android.content.Context

class ImageRequest private constructor(val context: Context, val data: Any?, val crossfade: Boolean) {
    class Builder(private val context: Context) {
        private var data: Any? = null
        private var crossfade = false

        fun data(data: Any?): Builder = apply { this.data = data }

        fun crossfade(enable: Boolean): Builder = apply { crossfade = enable }

        fun build(): ImageRequest = ImageRequest(context, data, crossfade)
    }
}
