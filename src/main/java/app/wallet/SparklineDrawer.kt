/*
 * Strokes a sparkline through values, spacing the points evenly across the width. The smallest
 * value maps to 85% of the height and the largest to 15%, and the line is drawn 1.6dp wide in the
 * packed colour.
 */
package app.wallet

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp

/** Draws [values] as a stroked line across the canvas, leaving 15% margins at top and bottom. */
class SparklineDrawer(val color: Long, val values: List<Number>) : (Any?) -> Any? {
    override fun invoke(o: Any?): Any? {
        val dVar = o as DrawScope
        val mn = values.minOf { it.toDouble() }
        val mx = values.maxOf { it.toDouble() }
        // A flat series would give a range of 0; it becomes 1.0, so every point lands at 0.85 of
        // the height.
        val range = (mx - mn).takeIf { (it) > (0.0) } ?: 1.0
        val path = Path()
        for ((i, v) in values.withIndex()) {
            // With 5 values, point 2 sits at 2/4 of the width. A single value divides by zero
            // here.
            val x = dVar.size.width * i / (values.size - 1)
            // For v = mx: (1 - 1) × 0.7 + 0.15 = 0.15 of the height. For v = mn: 0.85.
            val y = ((1f - ((v.toDouble() - mn) / range).toFloat()) * 0.7f + 0.15f) * dVar.size.height
            if (i == 0) {
                path.moveTo(x, y)
            } else {
                path.lineTo(x, y)
            }
        }
        val stroke = Stroke(width = with(dVar) { 1.6f.dp.toPx() })
        dVar.drawPath(path, Color(color.toULong()), style = stroke)
        return Unit
    }
}
