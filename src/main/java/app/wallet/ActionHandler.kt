/*
 * Runs one action on a Session, chosen by the integer code fixed at construction. Most codes
 * change the session's screen or a state value and return Unit. Codes 2, 3, 6 and 13 return a
 * value instead: the current screen, an asset list, a boolean or the holdings. Code 1 starts
 * StartupCoroutine on AppScope.scope and does not wait for it.
 */
package app.wallet

import kotlinx.coroutines.launch

class ActionHandler(@JvmField val viewModel: Session, @JvmField val action: Int) : Function0<Any> {
    override final fun invoke(): Any {
        val viewModel = this.viewModel
        // Any code not listed, negative ones included, reaches the else branch and opens the
        // Invite screen.
        when (action) {
            0 -> {
                val screen: Screen
                // A mode of "wc" is used up here: it is cleared before Connect opens, so a later
                // action 0 goes to Send unless the mode is set again.
                if (viewModel.mode.value == "wc") {
                    viewModel.mode.value = ""
                    screen = Screen.Connect
                } else {
                    screen = Screen.Send
                }
                viewModel.setScreen(screen)
            }
            // The coroutine is only launched, so invoke returns Unit before it runs.
            1 -> AppScope.scope.launch { StartupCoroutine(viewModel).run(this) }
            2 -> return viewModel.screen
            3 -> {
                val candidates = AssetUtils.defaultAssets()
                // Custom assets come first in the combined list, followed by the defaults.
                return viewModel.customAssets() + candidates
            }
            4 -> viewModel.setScreen(Screen.DeleteData)
            5, 28 -> viewModel.setScreen(Screen.Phrase)
            6 -> {
                // True when any tracked balance is above zero
                return viewModel.tok.value.values.any { it.toDouble() > 0.0 } ||
                    viewModel.cbBals.value.values.any { it.toDouble() > 0.0 } ||
                    viewModel.bals.value.values.any { it.toDouble() > 0.0 }
            }
            7, 11, 21 -> viewModel.setScreen(Screen.History)
            8, 14, 16, 17, 19, 22, 26, 27 -> viewModel.openHome()
            9 -> {
                viewModel.setInput("")
                viewModel.setScreen(Screen.Receive)
            }
            10, 18 -> {
                viewModel.mode.value = "send"
                viewModel.setScreen(Screen.Scan)
            }
            12 -> viewModel.setScreen(Screen.Support)
            13 -> {
                val candidates = AssetUtils.defaultAssets()
                // The lambda maps a chain id to its label from supportedChains and falls back to
                // the raw id when no chain matches; ActionDispatcher3 with code 3 is passed as a
                // callback.
                return AssetUtils.buildHoldings(candidates, viewModel.bals.value, viewModel.accPrices.value, AssetUtils.stablecoins, { chain -> AssetUtils.supportedChains().firstOrNull { it.id == chain }?.label ?: chain }, ActionDispatcher3(viewModel, 3), viewModel.contractsState.value, viewModel.tokDecState.value, viewModel.verSet.value)
            }
            15 -> viewModel.setScreen(Screen.Unlock)
            20 -> viewModel.setScreen(Screen.Home)
            // The new value is the negation of isBalanceHidden, not a direct read of
            // balanceHidden.value.
            23 -> viewModel.balanceHidden.value = !viewModel.isBalanceHidden
            24 -> viewModel.request.value = WalletRequest.Add
            25 -> viewModel.setScreen(Screen.Wallets)
            else -> viewModel.setScreen(Screen.Invite)
        }
        // Every branch that does not return early ends here and yields Unit.
        return Unit
    }

}
