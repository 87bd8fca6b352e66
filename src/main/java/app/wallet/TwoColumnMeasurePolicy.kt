/*
 * Measures two or three children in one of two arrangements chosen by kind, shared through the
 * RowPolicy and ColumnPolicy instances. Each path measures the children and uses intrinsic widths
 * to decide whether they fit side by side. It then sets the layout size and hands the placeables
 * to a placement object that positions them. The list must hold at least two children, since
 * list[1] is always read.
 */
package app.wallet

import androidx.compose.ui.unit.dp

/**
 * Kind 0 puts the second slot beside the first when it fits, else below it.
 * Kind 1 puts a left slot before a right slot and an optional third slot, wrapping the third below when they don't fit.
 */
class TwoColumnMeasurePolicy(val kind: Int) : androidx.compose.ui.layout.MeasurePolicy {
    companion object {
        @JvmField
        val RowPolicy: TwoColumnMeasurePolicy = TwoColumnMeasurePolicy(0)

        @JvmField
        val ColumnPolicy: TwoColumnMeasurePolicy = TwoColumnMeasurePolicy(1)
    }

    override fun androidx.compose.ui.layout.MeasureScope.measure(
        list: List<androidx.compose.ui.layout.Measurable>,
        constraints: androidx.compose.ui.unit.Constraints,
    ): androidx.compose.ui.layout.MeasureResult {
        val cVar = constraints
        val mVar = this
        val zero = 0
        val e = emptyMap<androidx.compose.ui.layout.AlignmentLine, Int>()
        return when (kind) {
            0 -> {
                val maxWidth = cVar.maxWidth
                val gapPx = with(mVar) { 16.dp.roundToPx() }
                val mainPlaceable = list[zero].measure(androidx.compose.ui.unit.Constraints(maxWidth = maxWidth))
                val remaining = (maxWidth - mainPlaceable.width - gapPx)
                // Example: maxWidth 400, main 250 and gap 16 leave 134. An aside with intrinsic
                // width 120 goes beside the main slot; one of 150 goes below it at full width, and
                // the two heights are summed.
                val foldedAside = (list[1].maxIntrinsicWidth(Int.MAX_VALUE) <= remaining)
                val asidePlaceable = list[1].measure(androidx.compose.ui.unit.Constraints(maxWidth = (if (!foldedAside) maxWidth else remaining)))
                mVar.layout(maxWidth, if (foldedAside) maxOf(mainPlaceable.height, asidePlaceable.height) else mainPlaceable.height + asidePlaceable.height, e, PlaceRowLayout(mainPlaceable, asidePlaceable, maxWidth, foldedAside))
            }
            else -> {
                val gapPx = with(mVar) { 12.dp.roundToPx() }
                // The left slot is measured with no limits, so it keeps its natural size and the
                // other slots share what is left.
                val leftPlaceable = list[zero].measure(androidx.compose.ui.unit.Constraints())
                val right = list[1]
                val bottomPlaceable: androidx.compose.ui.layout.Measurable? = list.getOrNull(2)
                // With a bounded width, the layout takes exactly maxWidth. Otherwise it grows to
                // left + gap + right + gap + third at their intrinsic widths.
                val twoCol = cVar.hasBoundedWidth
                val rightUnconstrained = right.maxIntrinsicWidth(Int.MAX_VALUE)
                val bottomUnconstrained = if (bottomPlaceable != null) {
                    bottomPlaceable.maxIntrinsicWidth(Int.MAX_VALUE)
                } else zero
                // A negative remainder, when the left slot is wider than the space, is clamped to
                // 0.
                val rightWidth = if (twoCol) {
                    (cVar.maxWidth - leftPlaceable.width - gapPx).takeIf { (it) >= (0) } ?: 0
                } else (rightUnconstrained + gapPx + bottomUnconstrained)
                val maxW = if (twoCol) cVar.maxWidth else (leftPlaceable.width + gapPx + rightWidth)
                // The third slot stays on the row when it is absent, has zero intrinsic width, or
                // fits. Example: maxWidth 300, left 100, gap 12 → rightWidth 188; right 120 + 12 +
                // third 50 = 182 fits.
                if ((bottomPlaceable == null) || (bottomUnconstrained <= 0) || ((rightUnconstrained + gapPx + bottomUnconstrained) <= (rightWidth))) {
                    // Despite its name, rightPlaceable holds the third slot, measured at its
                    // intrinsic width.
                    val rightPlaceable = bottomPlaceable?.measure(androidx.compose.ui.unit.Constraints(maxWidth = bottomUnconstrained))
                    // The right slot gets what remains after the third slot and its gap: 188 − 50
                    // − 12 = 126.
                    val bottomWidth = (rightWidth - (if (rightPlaceable != null) rightPlaceable.width else zero) - (if (rightPlaceable != null) gapPx else zero)).takeIf { (it) >= (0) } ?: 0
                    val rightMainPlaceable = right.measure(androidx.compose.ui.unit.Constraints(maxWidth = bottomWidth))
                    val rightHeight = maxOf(leftPlaceable.height, maxOf(rightMainPlaceable.height, if (rightPlaceable != null) rightPlaceable.height else 0))
                    mVar.layout(maxW, rightHeight, e, LayoutPlacer(leftPlaceable, rightHeight, rightMainPlaceable, gapPx, rightPlaceable, maxW))
                } else {
                    // When wrapping, the right and third slots may each use the full rightWidth,
                    // with the third placed below.
                    val col1 = right.measure(androidx.compose.ui.unit.Constraints(maxWidth = rightWidth))
                    val col2 = bottomPlaceable.measure(androidx.compose.ui.unit.Constraints(maxWidth = rightWidth))
                    val outputHeight = maxOf(leftPlaceable.height, col1.height)
                    val gapPx2 = with(mVar) { 4.dp.roundToPx() }
                    // Height is the taller of left and right, plus a 4dp gap, plus the third
                    // slot's height.
                    mVar.layout(maxW, outputHeight + gapPx2 + col2.height, e, LayoutPlacer2(leftPlaceable, outputHeight, col1, gapPx, col2, maxW, gapPx2))
                }
            }
        }
    }
}
