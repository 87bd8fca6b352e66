package app.wallet

/**
 * Places three children: the start one at the left edge, the middle one
 * after it plus a gap, and the end one against the right edge.
 */

class LayoutPlacer2(
    private val startPlaceable: y0.O_2,
    private val width: Int,
    private val middlePlaceable: y0.O_2,
    private val gap: Int,
    private val endPlaceable: y0.O_2,
    private val layoutWidth: Int,
    private val bottomOffset: Int
) : (Any?) -> Unit {

    override operator fun invoke(p1: Any?) {
        // The layout scope is passed untyped and is cast here; any other type throws.
        val scope = p1 as y0.N_2

        // 1. Start — pinned to the left edge, centred in its row
        y0.N_2.f(scope, startPlaceable, 0, (width - startPlaceable.s_3) / 2)

        // 2. Middle — right after the start, plus the gap, centred in the row
        val middleX = startPlaceable.e + gap
        // Each row child is centred by half its spare height, for example (48 - 20) / 2 = 14.
        y0.N_2.f(scope, middlePlaceable, middleX, (width - middlePlaceable.s_3) / 2)

        // 3. End — against the right edge, below the row by bottomOffset
        y0.N_2.f(scope, endPlaceable, layoutWidth - endPlaceable.e, width + bottomOffset)
    }
}
