/*
 * Handles callbacks by kind. Kinds 0 and 1 take a Wallet.Model.Error and, when showErrors is set,
 * copy the error's throwable message into WalletConnectManager.statusMessage, keeping the previous
 * status if the message is null. Any other kind sets the semantics receiver's selected property to
 * showErrors.
 */
package app.wallet

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.selected
import com.valtatix.walletkit.client.Wallet

class WalletCallback(
    private val kind: Int,
    private val showErrors: Boolean
) : (Any?) -> Unit {
    /**
     * Always builds a kind-0 error handler.
     */
    constructor(showErrors: Boolean, manager: WalletConnectManager) : this(0, showErrors)

    override fun invoke(arg: Any?) {
        when (kind) {
            0 -> {
                val error = arg as Wallet.Model.Error
                if (showErrors) {
                    val message = error.throwable.message
                    WalletConnectManager.statusMessage = message ?: WalletConnectManager.statusMessage
                }
            }
            1 -> {
                val error = arg as Wallet.Model.Error
                if (showErrors) {
                    val message = error.throwable.message
                    WalletConnectManager.statusMessage = message ?: WalletConnectManager.statusMessage
                }
            }
            else -> {
                (arg as SemanticsPropertyReceiver).selected = showErrors
            }
        }
    }
}
