package app.wallet

/** Places three children in a row, each centred vertically; the optional last one is end-aligned. */
internal class LayoutPlacer(
    private val leading: y0.O_2,
    private val rowHeight: Int,
    private val middle: y0.O_2,
    private val gap: Int,
    private val trailing: y0.O_2?,
    private val rowWidth: Int,
) : (y0.N_2) -> Unit {
    override fun invoke(placementScope: y0.N_2) {
        val first = leading
        val firstHeight = first.s_3
        val height = rowHeight
        // Each child is centred using integer division, so an odd leftover puts the extra pixel
        // below: a height of 40 with a child of 25 places it at y=7.
        y0.N_2.f(placementScope, first, 0, (height - firstHeight) / 2)
        // The middle child starts right after the first child's width plus the gap.
        val middleX = first.e + gap
        val second = middle
        y0.N_2.f(placementScope, second, middleX, (height - second.s_3) / 2)
        val last = trailing
        if (last != null) {
            val lastWidth = last.e
            // The trailing child is placed flush with the right edge at rowWidth minus its own
            // width.
            y0.N_2.f(placementScope, last, rowWidth - lastWidth, (height - last.s_3) / 2)
        }
    }
}
