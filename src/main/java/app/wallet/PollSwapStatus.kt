package app.wallet

/** Refreshes the swap state on the main network for the token picked from the given chain. */
internal suspend fun pollSwapStatus(
    pairs: CosmosPairs, state: P.Y_2<String?>, address: String, mainnet: Boolean,
    refresh: Boolean, amend: Boolean, fromChain: String, wallet: String, fallback: String, pairKey: String,
    onError: P.Y_2<String?>, onSettled: P.Y_2<String?>, swap: P.Y_2<String?>, fromRaw: String,
) {
    // The number 7 is passed through to WalletAction unchanged; the same error, settled and swap
    // states receive its progress.
    val progress = WalletAction(onError, onSettled, swap, 7)
    val handles = TokenCatalog.pickByChain(fromChain, pairKey, fromRaw, fallback)
    WalletActionRequest.refreshSwapState(
        pairs, progress, state, address, mainnet, refresh, amend,
        fromChain, handles, wallet, "main")
}
