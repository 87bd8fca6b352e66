/*
 * Two callbacks for a token picked with a network string: each passes the token on, hides via a
 * false flag, then empties a text state. ActionDispatcher forwards network before token;
 * TokenSelectDispatcher ignores the network.
 */
package app.wallet

import androidx.compose.runtime.MutableState

internal class ActionDispatcher(
    private val onWatch: (String, SwapToken) -> Unit,
    private val state: (Boolean) -> Unit,
    private val manageVisible: MutableState<String>,
) : (SwapToken, String) -> Unit {
    override fun invoke(token: SwapToken, chain: String) {
        onWatch(chain, token)
        state(false)
        TokenCatalog.solanaTokens.also { manageVisible.value = "" }
    }
}

internal class TokenSelectDispatcher(
    private val onSelect: (SwapToken) -> Unit,
    private val setShown: (Boolean) -> Unit,
    private val queryState: MutableState<String>,
) : (SwapToken, String) -> Unit {
    override fun invoke(token: SwapToken, network: String) {
        onSelect(token)
        setShown(false)
        TokenCatalog.solanaTokens.also { queryState.value = "" }
    }
}
