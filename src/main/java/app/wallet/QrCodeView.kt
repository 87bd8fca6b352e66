package app.wallet

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import kotlin.math.max
import kotlin.math.min

// Receive's QR code: the bitmap at a whole-number scale on a white card.

@Composable
fun BoxWithConstraintsScope.QrCodeView(image: ImageBitmap) {
    val density = LocalDensity.current
    // Constraints are in pixels, so the dp sizes below are converted with roundToPx.
    val maxWidth = constraints.maxWidth
    // The target is 224dp or the width minus 16dp (the 8dp padding on each side), whichever is
    // smaller. It never goes below 0, so a narrow width only yields scale 1.
    val target = min(
        with(density) { 224.dp.roundToPx() },
        max(0, maxWidth - with(density) { 16.dp.roundToPx() }),
    )
    val bitmap = image.asAndroidBitmap()
    val width = bitmap.width
    // Integer scale keeps the QR modules sharp.
    val scale = if (width <= 0) 1 else max(1, target / width)
    // Converted back to dp for Modifier.size. With FilterQuality.None each module stays a sharp
    // block of scale pixels.
    val imageSize = with(density) { (bitmap.width * scale).toDp() }
    Box(
        Modifier
            .background(Color.White, RoundedCornerShape(12.dp))
            .padding(8.dp)
            .testTag("qr"),
        contentAlignment = Alignment.Center,
    ) {
        Image(
            bitmap = image,
            contentDescription = "QR",
            modifier = Modifier.size(imageSize),
            alignment = Alignment.Center,
            filterQuality = FilterQuality.None,
        )
    }
}
