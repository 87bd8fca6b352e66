package app.wallet

import app.effects.ObserverHandle

internal class WalletEventHandler(
    private val state: Session,
    private val handler: Int,
) : (Any?) -> Any? {
    /**
     * Each handler number picks one callback; value must have the type cast for that branch, or a
     * ClassCastException is thrown.
     */
    override fun invoke(value: Any?): Any? {
        return when (handler) {
            0 -> {
                val vStr = value as String
                val source = state.source
                // The "wc" source is consumed once: it is cleared before pairing so that a later
                // scan goes to the Send path.
                if (source.value == "wc") {
                    source.value = ""
                    WalletConnectManager.pair(vStr)
                    state.setScreen(Screen.Connect)
                } else {
                    val spSym = resolveSelection(state, state.selectedCoin()).second
                    // The URI is parsed against the chain of the current selection, passed as the
                    // fallback chain.
                    val pq = parsePaymentUri(vStr, spSym.chain)
                    if (pq == null) {
                        state.setHint("Scanned QR is not a valid wallet address.")
                    } else {
                        val chain = pq.chain
                        state.setHintText(pq.address)
                        val sameChain = spSym.chain == chain
                        // The balance label changes only when the scanned chain differs from the
                        // current one, as "symbol@chain".
                        if (!sameChain) state.setBalanceLabel(nativeSymbol(chain) + "@" + chain)
                        var hint = ""
                        if (pq.chainNamed && !sameChain) {
                            // When the chain has no catalog name, the raw chain id is shown
                            // instead.
                            val chainName = AssetUtils.supportedChains().firstOrNull { it.id == chain }?.name
                                ?: chain
                            hint = "The QR is for $chainName — Send switched to ${nativeSymbol(chain)} there. "
                        }
                        val amount = pq.amount
                        val amountHint = if (amount != null) {
                            "The QR asks for $amount ${nativeSymbol(chain)} — check the amount."
                        } else {
                            null
                        }
                        // Both hints are joined; an empty string is set when neither applies.
                        state.setHint(hint + (amountHint ?: ""))
                    }
                    // Send is opened for both valid and invalid scans, so the error hint shows
                    // there.
                    state.setScreen(Screen.Send)
                }
                Unit
            }
            1 -> {
                state.setHint(value as String)
                Unit
            }
            2 -> {
                state.setHintText(value as String)
                Unit
            }
            3 -> {
                state.scanVisible.value = value as Boolean
                Unit
            }
            4 -> {
                val t = value as SwapToken
                TokenCatalog.priceInUsd(t.symbol, state.getBalanceMap())
            }
            5 -> {
                formatFiat(state, value as Double?)
            }
            6 -> {
                state.scanVisible.value = value as Boolean
                Unit
            }
            7 -> {
                formatFiat(state, value as Double?)
            }
            8 -> {
                formatFiatValue(state, value as Double?)
            }
            9 -> {
                ObserverHandle(state, 7)
            }
            else -> {
                formatFiat(state, value as Double?)
            }
        }
    }
}
