package app.wallet

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke

/** Draws the explorer's compass: a ring with its north-south meridian and east-west line, in the muted tone. */
object MeridianCanvas {
    @JvmStatic
    fun drawCompass(scope: DrawScope) = with(scope) {
        // r is half the smaller side, so the compass fits a non-square canvas.
        val r = size.minDimension / 2f
        val stroke = 1.5f * density
        // The radius is pulled in by one stroke width, so the stroked ring stays inside the
        // canvas.
        drawCircle(Palette.muted, r - stroke, center, style = Stroke(stroke))
        drawLine(Palette.muted, Offset(center.x, center.y - r), Offset(center.x, center.y + r), stroke)
        // The east-west line is drawn at half alpha, so the meridian stands out.
        drawLine(Palette.muted.copy(alpha = 0.5f), Offset(center.x - r, center.y), Offset(center.x + r, center.y), stroke)
    }
}
