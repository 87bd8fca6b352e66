/*
 * Handles a token picked for the pay side on a network, keeping the pair token, a warning message
 * and the loading flag in step through shared states.
 */
package app.wallet

import androidx.compose.runtime.MutableState

internal class PairSwapper(
    private val payFlag: MutableState<String>,
    private val lastCoin: MutableState<String>,
    private val flipped: MutableState<Boolean>,
    private val pairHolder: MutableState<SwapToken>,
    private val previousToken: MutableState<SwapToken>,
    private val messageState: MutableState<String>,
    private val loadingState: MutableState<Boolean>,
) : (String, SwapToken) -> Unit {
    override fun invoke(chain: String, t: SwapToken) {
        payFlag.value = "pay"
        // On a network change, an unflipped pair takes that network's first token with a different
        // address, or t when none exists.
        if (chain != lastCoin.value) {
            lastCoin.value = chain
            if (!flipped.value) {
                pairHolder.value = TokenCatalog.tokensForChain(chain).firstOrNull { it.address != t.address }
                    ?: t
            }
        }
        // When flipped and the pick equals the pair, the pair reverts to the previous pick with a
        // message; otherwise the message clears.
        if (flipped.value && t == pairHolder.value) {
            pairHolder.value = previousToken.value
            messageState.value = "${t.symbol} → ${t.symbol} isn't a trade on the same network - the pair flipped instead."
        } else {
            messageState.value = ""
        }
        // Written after the check, which therefore still saw the earlier pick.
        previousToken.value = t
        loadingState.value = true
    }
}
