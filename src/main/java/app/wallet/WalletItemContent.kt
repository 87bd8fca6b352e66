package app.wallet

internal class WalletItemContent(
    private val content: Any?,
    private val arg: Int,
) : (Any?, Any?, P.q_2, Int) -> Unit {
    /**
     * Arguments 0 and 1 render the same content lambda; any other arg renders a row for the
     * integer index in item.
     */
    override fun invoke(scope: Any?, item: Any?, composer: P.q_2, changed: Int) {
        when (arg) {
            0 -> {
                if ((changed and 0x81) == 128 && composer.E()) {
                    composer.S()
                } else {
                    (content as X.d).invoke(composer, 0)
                }
            }
            1 -> {
                if ((changed and 0x81) == 128 && composer.E()) {
                    composer.S()
                } else {
                    (content as X.d).invoke(composer, 0)
                }
            }
            else -> {
                val index = (item as Number).toInt()
                var changedLocal = changed
                // When the caller left bits 0x30 unset, bit 32 is added if index changed since
                // last composition and bit 16 if it did not.
                if ((changed and 0x30) == 0) {
                    changedLocal = changed or if (composer.e(index)) 32 else 16
                }
                // The row is skipped only when index is unchanged, 0x01 and 0x80 are clear, and
                // the composer may skip.
                if ((changedLocal and 0x91) == 144 && composer.E()) {
                    composer.S()
                } else {
                    @Suppress("UNCHECKED_CAST")
                    val rows = (content as P.Y_2<*>).value as List<Pair<Boolean, String>>
                    // Index must be within rows, or an IndexOutOfBoundsException is thrown.
                    val entry = rows[index]
                    val outgoing = entry.first
                    val text = entry.second
                    val modifier = b0.n_2.e
                    val rowModifier = androidx.compose.foundation.layout.c_2.h(
                        androidx.compose.foundation.layout.d.b(modifier, 1f),
                        0f,
                        3f,
                        1,
                    )

                    // Row aligning the bubble to the end for outgoing lines, to the start otherwise.
                    val rowPolicy = y.N_2.a(if (outgoing) y.j_2.b else y.j_2.a, b0.b_2.l0, composer, 0)
                    val rowHash = composer.P_3
                    val rowLocals = composer.n()
                    val rowMaterialized = b0.a_2.c(composer, rowModifier)
                    val nodeFactory = A0.i.b
                    composer.c0()
                    if (composer.O) {
                        composer.m(nodeFactory)
                    } else {
                        composer.l0()
                    }
                    val setPolicy = A0.i.e
                    P.d.M(setPolicy, composer, rowPolicy)
                    val setLocals = A0.i.d
                    P.d.M(setLocals, composer, rowLocals)
                    val setHash = A0.i.f
                    if (composer.O || composer.N() != rowHash) {
                        p3.c_2.n(rowHash, composer, rowHash, setHash)
                    }
                    val setModifier = A0.i.c
                    P.d.M(setModifier, composer, rowMaterialized)

                    // Outgoing rows get a two-stop gradient; other rows pass the same translucent
                    // colour twice, which gives a flat fill.
                    val background: i0.F_2 = if (outgoing) {
                        app.analytics.B_2.a(
                            listOf(
                                i0.w_2(i0.O_2.e(4294924818L)),
                                i0.w_2(i0.O_2.e(4294933034L)),
                            ),
                        )
                    } else {
                        val baseColor = i0.w_2.c
                        app.analytics.B_2.a(
                            listOf(
                                i0.w_2(i0.w_2.b(0.08f, baseColor)),
                                i0.w_2(i0.w_2.b(0.08f, baseColor)),
                            ),
                        )
                    }
                    val bubbleModifier = androidx.compose.foundation.layout.c_2.g(
                        androidx.compose.foundation.a_2.a(modifier, background, E.e_2.a(18f)),
                        14f,
                        10f,
                    )

                    // Bubble box around the text.
                    val boxPolicy = y.n_2.e(b0.b_2.e, false)
                    val boxHash = composer.P_3
                    val boxLocals = composer.n()
                    val boxMaterialized = b0.a_2.c(composer, bubbleModifier)
                    composer.c0()
                    if (composer.O) {
                        composer.m(nodeFactory)
                    } else {
                        composer.l0()
                    }
                    P.d.M(setPolicy, composer, boxPolicy)
                    P.d.M(setLocals, composer, boxLocals)
                    if (composer.O || composer.N() != boxHash) {
                        p3.c_2.n(boxHash, composer, boxHash, setHash)
                    }
                    P.d.M(setModifier, composer, boxMaterialized)
                    val textColor = i0.w_2.c
                    val textSize = E4.b_2.J(15)
                    L.u1_2.b(
                        text, androidx.compose.foundation.layout.d.m(modifier, 260f), textColor, textSize, null, null,
                        0L, null, 0L, 0, false, 0, 0, null, composer, 3504, 0, 131056,
                    )
                    // The first call closes the bubble box, the second closes the row; both must
                    // match the two node starts.
                    composer.r(true)
                    composer.r(true)
                }
            }
        }
    }
}
