package app.wallet

import androidx.compose.ui.semantics.ClearAndSetSemanticsElement
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

/**
 * Total-balance card body: wallet header, a "Today" caption and the formatted total.
 */
internal class TotalBalanceContent(
    private val index: Int,
    private val walletCount: Int,
    private val state: Session,
    private val todayFiatDelta: Double?,
) : (y.v_2, P.q_2, Int) -> Unit {
    override fun invoke(scope: y.v_2, composer: P.q_2, changed: Int) {
        if ((changed and 0x11) == 16 && composer.E()) {
            composer.S()
        } else {
            val walletLabel = walletLabel(index)
            val walletPosition = walletPositionLabel(index, walletCount)
            BalanceRow(
                walletLabel = walletLabel,
                walletPosition = walletPosition,
                state = state,
                composer = composer,
                changed = 0,
            )
            val captionColor = i0.w_2.f
            val captionSize = E4.b_2.J(12)
            val modifier = b0.n_2.e
            val captionModifier = androidx.compose.foundation.layout.c_2.j(modifier, 0f, 4f, 0f, 0f, 13)
            // The semantics lambda is remembered once and never rebuilt, because it has no inputs.
            composer.Y(-514303349)
            var remembered = composer.N()
            val empty = P.l_2.a
            if (remembered === empty) {
                remembered = SemanticsLambda(5)
                composer.i0(remembered)
            }
            @Suppress("UNCHECKED_CAST")
            val semantics = remembered as SemanticsPropertyReceiver.() -> Unit
            composer.r(false)
            L.u1_2.b(
                "Today", captionModifier.h(ClearAndSetSemanticsElement(semantics)), captionColor, captionSize, null,
                null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3462, 0, 131056,
            )
            val hidden = state.isConnected()
            composer.Y(-514300387)
            // The formatter is rebuilt when state changes identity, so it never formats with an
            // old session.
            val stateChanged = composer.i(state)
            var textS = composer.N()
            if (stateChanged || textS === empty) {
                // Handler 10 falls through to the else branch and formats value as fiat.
                textS = WalletEventHandler(state, 10)
                composer.i0(textS)
            }
            @Suppress("UNCHECKED_CAST")
            val fmtTotal = textS as (Double) -> String
            composer.r(false)
            // The hidden check comes first, so a null delta still shows the mask when hidden is
            // true; a null delta otherwise shows a dash.
            val text = when {
                hidden -> "••••"
                todayFiatDelta == null -> "—"
                else -> fmtTotal(todayFiatDelta)
            }
            val totalColor = i0.w_2.c
            val totalWeight = O0.t_2.j0
            val totalSize = E4.b_2.J(34)
            L.u1_2.b(
                text, androidx.compose.foundation.layout.c_2.j(modifier, 0f, 6f, 0f, 0f, 13), totalColor, totalSize,
                totalWeight, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 200112, 0, 131024,
            )
        }
    }
}
