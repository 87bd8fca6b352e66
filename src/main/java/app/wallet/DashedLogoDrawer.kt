/*
 * Draws a jagged line scaled from a 200 by 60 design box. A faint full copy always goes
 * underneath. Unless progress is NaN, a dash in two layers moves along it.
 */
package app.wallet

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.PathMeasure
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke

internal class DashedLogoDrawer(private val progress: Float, private val color: Color) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        // Points are in 200×60 units; a 400×120 canvas gives scale 2 on both axes, so x 92 lands
        // at 184.
        val scaleX = scope.size.width / 200f
        val scaleY = scope.size.height / 60f
        val pathBuilder = Path().apply {
            val baseY = 32f * scaleY
            moveTo(0f * scaleX, baseY)
            lineTo(46f * scaleX, baseY)
            lineTo(54f * scaleX, baseY)
            lineTo(60f * scaleX, 20f * scaleY)
            lineTo(66f * scaleX, baseY)
            lineTo(78f * scaleX, baseY)
            lineTo(84f * scaleX, 40f * scaleY)
            lineTo(92f * scaleX, 4f * scaleY)
            lineTo(100f * scaleX, 56f * scaleY)
            lineTo(107f * scaleX, baseY)
            lineTo(126f * scaleX, baseY)
            lineTo(134f * scaleX, 26f * scaleY)
            lineTo(142f * scaleX, baseY)
            lineTo(200f * scaleX, baseY)
        }
        val stroke = Stroke(width = 3f * scaleY, cap = StrokeCap.Round, join = StrokeJoin.Round)
        scope.drawPath(pathBuilder, color.copy(alpha = 0.18f), style = stroke)
        // NaN progress draws the whole trace solid, with no dash.
        if (progress.isNaN()) {
            scope.drawPath(pathBuilder, color, style = stroke)
            return
        }
        val pathMeasure = PathMeasure()
        pathMeasure.setPath(pathBuilder, false)
        val length = pathMeasure.length
        // On and off lengths add up to the path length, so the pattern repeats once per trace
        // length.
        val dashOnLength = length * 0.24f
        val dashOffLength = length * 0.76f
        // A single dash whose phase moves it along the trace as progress advances.
        val effect = PathEffect.dashPathEffect(
            floatArrayOf(dashOnLength, dashOffLength),
            length * (0.24f - 1.24f * progress),
        )
        // The phase puts the dash start at (1.24·progress − 0.24)·length, so progress 0.5 covers
        // 0.38 to 0.62 of the trace. This pass draws it 2.4 times wider at 30% alpha.
        scope.drawPath(
            pathBuilder,
            color.copy(alpha = 0.3f),
            style = Stroke(
                width = stroke.width * 2.4f,
                cap = stroke.cap,
                join = stroke.join,
                pathEffect = effect,
            ),
        )
        // Solid dash at base width, drawn last so it sits on top of both earlier passes.
        scope.drawPath(
            pathBuilder,
            color,
            style = Stroke(
                width = stroke.width,
                cap = stroke.cap,
                join = stroke.join,
                pathEffect = effect,
            ),
        )
    }
}
