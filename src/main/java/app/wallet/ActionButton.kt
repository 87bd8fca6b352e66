package app.wallet

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp

// ActionButton.color, the colour QuotePreviewLambda gives its captions
// ("Quoting…" and the fiat estimate): the muted secondary text colour, as Color's
// packed long for the Java caller. caption is Text as Java can call it (Text's JVM name is mangled).
object ActionButton {
    @JvmField val color: Long = ColorRoles.Secondary.value.toLong()

    @JvmStatic
    @Composable
    fun caption(text: String, color: Long, fontSizeSp: Int, maxLines: Int) =
        Text(text, color = Color(color.toULong()), fontSize = fontSizeSp.sp, maxLines = maxLines)
}
