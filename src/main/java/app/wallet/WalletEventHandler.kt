/*
 * Dispatches many callbacks through one class, picking the behaviour from the handler number fixed
 * at construction. Each branch casts the incoming value to the type it expects, so a value of the
 * wrong type throws ClassCastException. Setter branches return Unit, and the others return a
 * formatted string, a price or a dispose result. Branch 0 routes scanned text either to pairing or
 * to the Send screen.
 */
package app.wallet

import androidx.compose.runtime.DisposableEffectScope

internal class WalletEventHandler(
    private val state: Session,
    private val handler: Int,
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        return when (handler) {
            0 -> {
                val vStr = value as String
                val source = state.mode
                // Mode is cleared before pairing, so the next scan takes the payment path unless
                // mode is set to "wc" again.
                if (source.value == "wc") {
                    source.value = ""
                    WalletConnectManager.pair(vStr)
                    state.setScreen(Screen.Connect)
                } else {
                    // The chain of the selected asset is passed to the parser along with the
                    // scanned text.
                    val spSym = AssetUtils.resolveSelection(state, state.selectedAsset()).second
                    val pq = parsePaymentUri(vStr, spSym.chainId)
                    if (pq == null) {
                        // An unparseable scan still falls through to the Send screen below, with
                        // only this hint set.
                        state.hint = "Scanned QR is not a valid wallet address."
                    } else {
                        val chain = pq.chain
                        state.recipient.value = pq.address
                        val sameChain = spSym.chainId == chain
                        // On a chain mismatch, both the symbol and the "symbol@chain" key move to
                        // that chain's native asset, so they stay consistent.
                        if (!sameChain) { state.selectedSymbol = AssetUtils.nativeSymbol(chain); state.selectedAssetKey.value = AssetUtils.nativeSymbol(chain) + "@" + chain }
                        var hint = ""
                        // The switch notice appears only when the URI named its chain; otherwise
                        // the switch is silent.
                        if (pq.chainNamed && !sameChain) {
                            // An unsupported chain id is shown as the raw id.
                            val chainName = AssetUtils.supportedChains().firstOrNull { it.id == chain }?.name
                                ?: chain
                            hint = "The QR is for $chainName — Send switched to ${AssetUtils.nativeSymbol(chain)} there. "
                        }
                        val amount = pq.amount
                        val amountHint = if (amount != null) {
                            "The QR asks for $amount ${AssetUtils.nativeSymbol(chain)} — check the amount."
                        } else {
                            null
                        }
                        // Either part may be empty, so the hint can be blank, a single notice, or
                        // the switch notice followed by the amount warning.
                        state.hint = hint + (amountHint ?: "")
                    }
                    state.setScreen(Screen.Send)
                }
                Unit
            }
            1 -> {
                state.hint = value as String
                Unit
            }
            // Handlers 3 and 6 below are identical; both set navHidden.
            2 -> {
                state.recipient.value = value as String
                Unit
            }
            3 -> {
                state.navHidden.value = value as Boolean
                Unit
            }
            // Handler 4 returns a price from balanceMap; handlers 5, 7 and any number not listed
            // format a Double through Formatters, while 8 uses the Session's own formatter.
            4 -> {
                val t = value as SwapToken
                TokenCatalog.priceInUsd(t.symbol, state.balanceMap)
            }
            5 -> {
                Formatters.formatFiat(state, value as Double)
            }
            6 -> {
                state.navHidden.value = value as Boolean
                Unit
            }
            7 -> {
                Formatters.formatFiat(state, value as Double)
            }
            8 -> {
                state.formatFiatValue(value as Double)
            }
            9 -> {
                (value as DisposableEffectScope).onDispose { state.navHidden.value = false }
            }
            else -> {
                Formatters.formatFiat(state, value as Double)
            }
        }
    }
}
