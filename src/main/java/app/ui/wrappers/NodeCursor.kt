/*
 * A lookahead delegate for a layout-modifier coordinator: sizes and measurement come from the
 * coordinator's layoutModifierNode, applied to the wrapped coordinator's lookahead delegate.
 * Alignment lines are read from the stored measure result or found by placing the child and adding
 * its offset. The file-level suppressions let it reach internal Compose members. The alignment
 * path reads the measure result that measure stores, so measure has to run first.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package app.ui.wrappers

import androidx.compose.ui.layout.AlignmentLine
import androidx.compose.ui.layout.HorizontalAlignmentLine
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.node.LayoutModifierNodeCoordinator
import androidx.compose.ui.node.LookaheadDelegate
import androidx.compose.ui.unit.Constraints

class NodeCursor(val owner: LayoutModifierNodeCoordinator) : LookaheadDelegate(owner) {

    override fun minIntrinsicWidth(height: Int): Int {
        // Each intrinsic query asks the layoutModifierNode, with the wrapped coordinator's
        // lookahead delegate as the measurable; the !! throws if that coordinator has none.
        return with(owner.layoutModifierNode) { minIntrinsicWidth(owner.wrappedNonNull.lookaheadDelegate!!, height) }
    }

    override fun minIntrinsicHeight(width: Int): Int {
        return with(owner.layoutModifierNode) { minIntrinsicHeight(owner.wrappedNonNull.lookaheadDelegate!!, width) }
    }

    override fun maxIntrinsicWidth(height: Int): Int {
        return with(owner.layoutModifierNode) { maxIntrinsicWidth(owner.wrappedNonNull.lookaheadDelegate!!, height) }
    }

    override fun maxIntrinsicHeight(width: Int): Int {
        return with(owner.layoutModifierNode) { maxIntrinsicHeight(owner.wrappedNonNull.lookaheadDelegate!!, width) }
    }

    override fun measure(constraints: Constraints): Placeable {
        // The constraints are recorded before the modifier measures, and the MeasureResult it
        // returns is stored through the reflective setter.
        measurementConstraints = constraints
        val limits = constraints
        // LookaheadDelegate's _measureResult setter is private in the served jar: called reflectively.
        LookaheadDelegate::class.java.getDeclaredMethod("set_measureResult", MeasureResult::class.java)
            .apply { isAccessible = true }
            .invoke(this, with(owner.layoutModifierNode) { measure(owner.wrappedNonNull.lookaheadDelegate!!, limits) })
        return this
    }

    override fun calculateAlignmentLine(alignmentLine: AlignmentLine): Int {
        val value = calculateAlignmentAndPlaceChild(alignmentLine)
        // The computed position is cached for each line, Unspecified results included.
        cachedAlignmentLinesMap[alignmentLine] = value
        return value
    }

    // LayoutModifierNodeCoordinatorKt.calculateAlignmentAndPlaceChildAsNeeded (private), as plain code.
    private fun calculateAlignmentAndPlaceChild(alignmentLine: AlignmentLine): Int {
        val self: LookaheadDelegate = this
        val child = checkNotNull(self.child) { "Child of $this cannot be null when calculating alignment line" }
        // Lines reported by this node's own measure result take priority over the child's; a key
        // mapped to null gives Unspecified.
        if (self.measureResult.alignmentLines.containsKey(alignmentLine)) {
            return self.measureResult.alignmentLines[alignmentLine] ?: AlignmentLine.Unspecified
        }
        val positionInWrapped = child[alignmentLine]
        if (positionInWrapped == AlignmentLine.Unspecified) return AlignmentLine.Unspecified
        // Place the child to obtain its position inside this node.
        child.isShallowPlacing = true
        self.isPlacingForAlignment = true
        self.replace()
        child.isShallowPlacing = false
        self.isPlacingForAlignment = false
        // The child's offset on the matching axis is added: a horizontal line at 12 in a child
        // placed at y 5 gives 17.
        return if (alignmentLine is HorizontalAlignmentLine) positionInWrapped + child.position.y
        else positionInWrapped + child.position.x
    }
}
