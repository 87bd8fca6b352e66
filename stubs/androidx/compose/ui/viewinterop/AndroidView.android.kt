// Stand-in for androidx.compose.ui.viewinterop.AndroidView (Android-only compose-ui): makes the
// view once with the composition's context, runs update on each recomposition and lays the view
// out at the size the composable gets. Nothing of the view is drawn into the headless scene. A
// TextureView gets its SurfaceTexture once laid out, as a hardware-accelerated window hands it one,
// and loses it when the composable leaves.
package androidx.compose.ui.viewinterop

import android.content.Context
import android.graphics.SurfaceTexture
import android.view.TextureView
import android.view.View
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext

@Composable
fun <T : View> AndroidView(
    factory: (Context) -> T,
    modifier: Modifier = Modifier,
    update: (T) -> Unit = {},
) {
    val context = LocalContext.current
    val view = remember { factory(context) }
    val texture = remember { arrayOfNulls<SurfaceTexture>(1) }
    // This runs after every recomposition; compose-ui reruns update only when state it reads
    // changes.
    SideEffect { update(view) }
    DisposableEffect(view) {
        onDispose {
            val held = texture[0]
            if (view is TextureView && held != null) {
                texture[0] = null
                if (view.surfaceTextureListener?.onSurfaceTextureDestroyed(held) != false) held.release()
            }
        }
    }
    Box(
        modifier.onSizeChanged { size ->
            view.measure(
                View.MeasureSpec.makeMeasureSpec(size.width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(size.height, View.MeasureSpec.EXACTLY),
            )
            view.layout(0, 0, size.width, size.height)
            if (view is TextureView) {
                val held = texture[0]
                if (held == null) {
                    val created = SurfaceTexture(0)
                    texture[0] = created
                    view.surfaceTextureListener?.onSurfaceTextureAvailable(created, size.width, size.height)
                } else {
                    view.surfaceTextureListener?.onSurfaceTextureSizeChanged(held, size.width, size.height)
                }
            }
        },
    )
}
