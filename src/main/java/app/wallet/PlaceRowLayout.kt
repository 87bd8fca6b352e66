/*
 * Placement lambda: puts [first] at the origin and [second] so its right edge sits at x = gap.
 */
package app.wallet

import androidx.compose.ui.layout.Placeable

internal class PlaceRowLayout(
    private val first: Placeable,
    private val second: Placeable,
    private val gap: Int,
    private val reverse: Boolean
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        with(scope) { first.place(0, 0) }
        // gap 100, width 30 gives x 70.
        var x = gap - second.width
        var y = 0
        // Without reverse, [second] sits below [first]; with it, both share the top edge.
        if (!reverse) y = first.height
        with(scope) { second.place(x, y) }
    }
}
