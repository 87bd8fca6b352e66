package app.wallet

import androidx.compose.runtime.MutableState

/** Refreshes the swap state on the main network for the token picked from the given chain. */
internal suspend fun pollSwapStatus(
    pairs: SwapQuoteHandles, state: MutableState<Boolean>, address: String, mainnet: Boolean,
    refresh: Boolean, amend: Boolean, fromChain: String, wallet: String, fallback: String, pairKey: String,
    onError: MutableState<Boolean>, onSettled: MutableState<Boolean>, swap: MutableState<String?>, fromRaw: String,
) {
    // The number 7 is passed through to WalletAction unchanged; the same error, settled and swap
    // states receive its progress.
    // (a lambda group's kind 7, written in place: the new quote is wanted while
    // no swap runs and none awaits its approval.)
    val progress = { onError.value != true && onSettled.value != true }
    val handles = TokenCatalog.pickByChain(fromChain, pairKey, fromRaw, fallback)
    DetailTextFormatter.refreshQuote(
        pairs, progress, state, address, mainnet, refresh, amend,
        fromChain, handles, wallet, "main")
}
