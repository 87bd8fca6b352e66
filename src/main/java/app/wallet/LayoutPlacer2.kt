package app.wallet

/**
 * Places three children: the start one at the left edge, the middle one
 * after it plus a gap, and the end one against the right edge.
 */

class LayoutPlacer2(
    private val startPlaceable: androidx.compose.ui.layout.Placeable,
    private val width: Int,
    private val middlePlaceable: androidx.compose.ui.layout.Placeable,
    private val gap: Int,
    private val endPlaceable: androidx.compose.ui.layout.Placeable,
    private val layoutWidth: Int,
    private val bottomOffset: Int
) : (Any?) -> Unit {

    override operator fun invoke(p1: Any?) {
        // The layout scope is passed untyped and is cast here; any other type throws.
        val scope = p1 as androidx.compose.ui.layout.Placeable.PlacementScope

        // 1. Start — pinned to the left edge, centred in its row
        with(scope) { startPlaceable.placeRelative(0, (width - startPlaceable.height) / 2) }

        // 2. Middle — right after the start, plus the gap, centred in the row
        val middleX = startPlaceable.width + gap
        // Each row child is centred by half its spare height, for example (48 - 20) / 2 = 14.
        with(scope) { middlePlaceable.placeRelative(middleX, (width - middlePlaceable.height) / 2) }

        // 3. End — against the right edge, below the row by bottomOffset
        with(scope) { endPlaceable.placeRelative(layoutWidth - endPlaceable.width, width + bottomOffset) }
    }
}
