// Stand-in for compose-ui's Android UriHandler (androidx.compose.ui.platform.AndroidUriHandler), which
// the Android host provides as LocalUriHandler: a URI opens as an ACTION_VIEW activity.
package androidx.compose.ui.platform

import android.content.Context
import android.content.Intent
import android.net.Uri

class AndroidUriHandler(private val context: Context) : UriHandler {
    override fun openUri(uri: String) = context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(uri)))
}
