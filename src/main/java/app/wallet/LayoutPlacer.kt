/*
 * Places measured children of one row, with x offsets computed from left to right. The leading
 * child sits at x 0, the middle one after the leading width plus gap, and the trailing one against
 * rowWidth. Each child gets half of the spare height as its y offset. With placeRelative,
 * positions are mirrored in right-to-left layouts.
 */
package app.wallet

/** Places three children in a row, each centred vertically; the optional last one is end-aligned. */
internal class LayoutPlacer(
    private val leading: androidx.compose.ui.layout.Placeable,
    private val rowHeight: Int,
    private val middle: androidx.compose.ui.layout.Placeable,
    private val gap: Int,
    private val trailing: androidx.compose.ui.layout.Placeable?,
    private val rowWidth: Int,
) : (androidx.compose.ui.layout.Placeable.PlacementScope) -> Unit {
    override fun invoke(placementScope: androidx.compose.ui.layout.Placeable.PlacementScope) {
        val first = leading
        val firstHeight = first.height
        val height = rowHeight
        // Integer division rounds down: rowHeight 48 and child height 21 give y 13.
        with(placementScope) { first.placeRelative(0, (height - firstHeight) / 2) }
        // For example, a leading width of 40 and gap 12 put the middle child at x 52.
        val middleX = first.width + gap
        val second = middle
        with(placementScope) { second.placeRelative(middleX, (height - second.height) / 2) }
        val last = trailing
        if (last != null) {
            val lastWidth = last.width
            // With rowWidth 300 and a trailing width of 40, the trailing child starts at x 260, so
            // its right edge meets the row end.
            with(placementScope) { last.placeRelative(rowWidth - lastWidth, (height - last.height) / 2) }
        }
    }
}
