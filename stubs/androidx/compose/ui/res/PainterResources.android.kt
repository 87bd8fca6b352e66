// Stand-in for androidx.compose.ui.res.painterResource(Int) (Android-only compose-ui): reads the
// drawable's bytes from the app's resources (under Robolectric, the aapt-made resource package)
// and decodes them with Skia into a BitmapPainter. Bitmap drawables (PNG) only.
package androidx.compose.ui.res

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.toComposeImageBitmap
import androidx.compose.ui.platform.LocalContext
import org.jetbrains.skia.Image

@Composable
fun painterResource(id: Int): Painter {
    val resources = LocalContext.current.resources
    return remember(resources, id) {
        // A vector drawable throws here; compose-ui draws it as a vector.
        val bytes = resources.openRawResource(id).use { it.readBytes() }
        BitmapPainter(Image.makeFromEncoded(bytes).toComposeImageBitmap())
    }
}
