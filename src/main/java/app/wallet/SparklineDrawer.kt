package app.wallet

/** Draws [values] as a stroked line across the canvas, leaving 15% margins at top and bottom. */
class SparklineDrawer(val color: Long, val values: List<Number>) : (Any?) -> Any? {
    override fun invoke(o: Any?): Any? {
        val dVar = o as k0.d
        val mn = values.minOf { it.toDouble() }
        val mx = values.maxOf { it.toDouble() }
        // A flat series has zero range; using 1.0 instead avoids dividing by zero and draws the
        // line at the bottom margin.
        val range = (mx - mn).takeIf { (it) > (0.0) } ?: 1.0
        val path = i0.O_2.i()
        for ((i, v) in values.withIndex()) {
            // values.size - 1 is the divisor, so a single value gives 0/0, producing NaN as a
            // Float, and an empty list makes minOf throw.
            val x = h0.f.d(dVar.h()) * i / (values.size - 1)
            // Inverted so larger values sit higher. For example, v = mx maps to 0.15 of the height
            // and v = mn maps to 0.85.
            val y = ((1f - ((v.toDouble() - mn) / range).toFloat()) * 0.7f + 0.15f) * h0.f.b(dVar.h())
            if (i == 0) {
                path.a.moveTo(x, y)
            } else {
                path.d(x, y)
            }
        }
        val stroke = k0.g_2(dVar.Y(1.6f), 0.0f, 0, 0, null, 30)
        k0.d.P(dVar, path, color, 0f, stroke, 52)
        return Unit
    }
}
