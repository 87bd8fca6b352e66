package app.wallet

/**
 * Card body showing the wallet header, a "Today" row with an optional change badge, and the total
 * balance from balanceObs.
 */
internal class BalanceCardContent(
    private val walletIndex: Int,
    private val walletCount: Int,
    private val state: Session,
    private val todayChangePct: Double,
    private val balanceObs: P.R0_2<Float>,
) : (y.v_2, P.q_2, Int) -> Unit {
    override fun invoke(scope: y.v_2, composer: P.q_2, changed: Int) {
        // When neither bit 0x01 nor 0x10 of changed is set and the composer reports it may skip,
        // the whole body is skipped.
        if ((changed and 0x11) == 16 && composer.E()) {
            composer.S()
        } else {
            val titleText = walletLabel(walletIndex)
            val subtitleText = walletPositionLabel(walletIndex, walletCount)
            BalanceRow(
                walletLabel = titleText,
                walletPosition = subtitleText,
                state = state,
                composer = composer,
                changed = 0,
            )
            val rowAlignment = b0.b_2.m0
            val modifier = b0.n_2.e
            val row2Modifier = androidx.compose.foundation.layout.c_2.j(modifier, 0f, 4f, 0f, 0f, 13)

            // Row holding the "Today" caption and the change badge, emitted as a layout node.
            val rowPolicy = y.N_2.a(y.j_2.a, rowAlignment, composer, 48)
            val compoundHash = composer.P_3
            val localMap = composer.n()
            val rowModifier = b0.a_2.c(composer, row2Modifier)
            val nodeFactory = A0.i.b
            composer.c0()
            // A fresh node is created while the composer is inserting; otherwise the existing node
            // is reused.
            if (composer.O) {
                composer.m(nodeFactory)
            } else {
                composer.l0()
            }
            P.d.M(A0.i.e, composer, rowPolicy)
            P.d.M(A0.i.d, composer, localMap)
            val setHash = A0.i.f
            // The compound hash is written only on insert or when it differs from the stored
            // value.
            if (composer.O || composer.N() != compoundHash) {
                p3.c_2.n(compoundHash, composer, compoundHash, setHash)
            }
            P.d.M(A0.i.c, composer, rowModifier)
            val textColor = i0.w_2.c
            L.u1_2.b(
                "Today", null, i0.w_2.b(0.55f, textColor), E4.b_2.J(12), null, null, 0L, null, 0L, 0, false, 0, 0,
                null, composer, 3462, 0, 131058,
            )
            composer.Y(-88110941)
            val absChange = Math.abs(todayChangePct)
            // Changes smaller than 0.02 in magnitude show no badge, so a rounded "+0.00%" or
            // "-0.00%" never appears.
            if (absChange >= 0.02) {
                // Zero and negative values both take "-", but only values of at least 0.02 in
                // magnitude reach this line.
                val sign = if (todayChangePct > 0.0) "+" else "-"
                // Two decimals: a change of 1.234 renders as "+1.23%", and -0.5 renders as
                // "-0.50%".
                val absText = String.format("%.2f", Math.abs(todayChangePct))
                val changeText = "$sign$absText" + "%"
                // The badge background at line 68 uses the same two colours at 0.14 alpha, so the
                // two choices must stay in step.
                val changeColor = if (todayChangePct > 0.0) i0.O_2.e(4283096704L) else i0.O_2.e(4294472049L)
                val changeSize = E4.b_2.J(11)
                val changeWeight = O0.t_2.j0
                val badgeInset = 8f
                L.u1_2.b(
                    changeText,
                    androidx.compose.foundation.layout.c_2.g(
                        androidx.compose.foundation.a_2.b(
                            androidx.compose.foundation.layout.c_2.j(modifier, badgeInset, 0f, 0f, 0f, 14),
                            i0.w_2.b(
                                0.14f,
                                if (todayChangePct > 0.0) i0.O_2.e(4283096704L) else i0.O_2.e(4294472049L),
                            ),
                            E.e_2.a(badgeInset),
                        ),
                        7f,
                        3f,
                    ),
                    changeColor, changeSize, changeWeight, null, 0L, null, 0L, 0, false, 0, 0, null, composer,
                    199680, 0, 131024,
                )
            }
            // Closes the group opened at line 52, then the row node opened at line 34.
            composer.r(false)
            composer.r(true)
            // Branches are checked in order: the loading test comes first, then the connected
            // test, and only otherwise is the balance formatted.
            val displayText = when {
                !state.isLoading() -> "…"
                state.isConnected() -> "••••"
                else -> formatBalance(state, balanceObs.value)
            }
            val totalWeight = O0.t_2.j0
            val totalSize = E4.b_2.J(34)
            L.u1_2.b(
                displayText,
                androidx.compose.ui.platform.a_2.a(
                    androidx.compose.foundation.layout.c_2.j(modifier, 0f, 6f, 0f, 0f, 13),
                    "total-balance",
                ),
                textColor, totalSize, totalWeight, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 200112, 0,
                131024,
            )
        }
    }
}
