// Stand-in for compose-ui-graphics' Android bridges asImageBitmap() and asAndroidBitmap()
// (Android-only): the pixels are copied between android.graphics.Bitmap and a Skia-backed
// ImageBitmap of Compose desktop, as ARGB.
package androidx.compose.ui.graphics

import android.graphics.Bitmap
import org.jetbrains.skia.ColorAlphaType
import org.jetbrains.skia.ImageInfo

/**
 * Copies the pixels; androidx wraps the Bitmap itself, sharing later changes.
 */
fun Bitmap.asImageBitmap(): ImageBitmap {
    val pixels = IntArray(width * height)
    getPixels(pixels, 0, width, 0, 0, width, height)
    val bytes = ByteArray(pixels.size * 4)
    for (i in pixels.indices) {
        val p = pixels[i]
        // Skia's N32 layout on little-endian machines is BGRA.
        bytes[i * 4] = (p and 0xff).toByte()
        bytes[i * 4 + 1] = (p shr 8 and 0xff).toByte()
        bytes[i * 4 + 2] = (p shr 16 and 0xff).toByte()
        bytes[i * 4 + 3] = (p ushr 24).toByte()
    }
    val skia = org.jetbrains.skia.Bitmap()
    skia.allocPixels(ImageInfo.makeN32(width, height, ColorAlphaType.UNPREMUL))
    skia.installPixels(bytes)
    return skia.asComposeImageBitmap()
}

fun ImageBitmap.asAndroidBitmap(): Bitmap {
    val pixels = IntArray(width * height)
    readPixels(pixels)
    return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888)
}
