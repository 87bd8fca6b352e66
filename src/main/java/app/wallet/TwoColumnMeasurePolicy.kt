package app.wallet

/**
 * Kind 0 puts the second slot beside the first when it fits, else below it.
 * Kind 1 puts a left slot before a right slot and an optional third slot, wrapping the third below when they don't fit.
 */
class TwoColumnMeasurePolicy(val kind: Int) : y0.F_2 {
    companion object {
        @JvmField
        val RowPolicy: TwoColumnMeasurePolicy = TwoColumnMeasurePolicy(0)

        @JvmField
        val ColumnPolicy: TwoColumnMeasurePolicy = TwoColumnMeasurePolicy(1)
    }

    override fun f(
        measureScope: y0.H_2,
        list: List<y0.E_2>,
        constraints: Long,
    ): y0.G_2 {
        val cVar = constraints
        val mVar = measureScope
        val zero = 0
        val e = emptyMap<Any, Int>()
        return when (kind) {
            0 -> {
                val maxWidth = V0.a_2.h(cVar)
                val gapPx = mVar.d0(16f)
                // The main slot is measured with maxWidth as the limit.
                val mainPlaceable = list[zero].v(a.b_2.b(maxWidth, 0, 13))
                val remaining = (maxWidth - mainPlaceable.e - gapPx)
                // Folded here means the aside's intrinsic width fits beside the main slot after
                // the gap; only then does it share the row.
                val foldedAside = (list[1].o(Int.MAX_VALUE) <= remaining)
                val asidePlaceable = list[1].v(a.b_2.b((if (!foldedAside) maxWidth else remaining), 0, 13))
                // Side by side takes the taller height, while stacked adds both heights together.
                mVar.x(maxWidth, if (foldedAside) maxOf(mainPlaceable.s_3, asidePlaceable.s_3) else mainPlaceable.s_3 + asidePlaceable.s_3, e, PlaceRowLayout(mainPlaceable, asidePlaceable, maxWidth, foldedAside))
            }
            else -> {
                val gapPx = mVar.d0(12f)
                val leftPlaceable = list[zero].v(a.b_2.b(0, 0, 15))
                val right = list[1]
                val bottomPlaceable: y0.E_2? = list.getOrNull(2)
                // twoCol is true when the constraints have a bounded max width; otherwise the
                // width is derived from the intrinsic widths.
                val twoCol = V0.a_2.d(cVar)
                val rightUnconstrained = right.o(Int.MAX_VALUE)
                val bottomUnconstrained = if (bottomPlaceable != null) {
                    bottomPlaceable.o(Int.MAX_VALUE)
                } else zero
                val rightWidth = if (twoCol) {
                    (V0.a_2.h(cVar) - leftPlaceable.e - gapPx).takeIf { (it) >= (0) } ?: 0
                } else (rightUnconstrained + gapPx + bottomUnconstrained)
                val maxW = if (twoCol) V0.a_2.h(cVar) else (leftPlaceable.e + gapPx + rightWidth)
                // The third slot stays inline when it is absent, has zero intrinsic width, or fits
                // together with the right slot and gap.
                if ((bottomPlaceable == null) || (bottomUnconstrained <= 0) || ((rightUnconstrained + gapPx + bottomUnconstrained) <= (rightWidth))) {
                    val rightPlaceable = bottomPlaceable?.v(a.b_2.b(bottomUnconstrained, 0, 13))
                    // The right slot gets whatever width the inline third slot leaves, clamped at
                    // 0.
                    val bottomWidth = (rightWidth - (if (rightPlaceable != null) rightPlaceable.e else zero) - (if (rightPlaceable != null) gapPx else zero)).takeIf { (it) >= (0) } ?: 0
                    val rightMainPlaceable = right.v(a.b_2.b(bottomWidth, 0, 13))
                    val rightHeight = maxOf(leftPlaceable.s_3, maxOf(rightMainPlaceable.s_3, if (rightPlaceable != null) rightPlaceable.s_3 else 0))
                    mVar.x(maxW, rightHeight, e, MeasurePlaceholder(leftPlaceable, rightHeight, rightMainPlaceable, gapPx, rightPlaceable, maxW))
                } else {
                    // Wrapped case: the right slot and the third slot each get the full right
                    // width, with the third placed 4 below.
                    val col1 = right.v(a.b_2.b(rightWidth, 0, 13))
                    val col2 = bottomPlaceable.v(a.b_2.b(rightWidth, 0, 13))
                    // The first row's height is the taller of the left slot and the right slot.
                    val outputHeight = maxOf(leftPlaceable.s_3, col1.s_3)
                    val gapPx2 = mVar.d0(4f)
                    mVar.x(maxW, outputHeight + gapPx2 + col2.s_3, e, MeasurePlaceholder2(leftPlaceable, outputHeight, col1, gapPx, col2, maxW, gapPx2))
                }
            }
        }
    }
}
