/*
 * Starts sending an asset. It unlocks the wallet from the vault, marks the send as in progress,
 * records the signing, then hands the transfer to a TransactionSender coroutine on the app-wide
 * scope. If unlocking throws WalletUnreadableException or returns null, only the hint is set and
 * sendingState is left untouched.
 */
package app.wallet

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.launch
import java.math.BigDecimal
import java.math.BigInteger

class SendTransaction(
    private val wallet: Session,
    private val symbol: String,
    private val context: Context,
    private val request: AssetVariant,
    private val recipient: String,
    private val network: String,
    private val payload: String,
    private val account: VaultStore,
    private val sendingState: MutableState<Boolean>,
    private val amount: BigDecimal,
    private val gasLimit: BigInteger?,
    private val gasPrice: BigInteger?,
    private val errorState: MutableState<String>,
    private val resultState: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        var unlockedWallet: WalletHandle?
        try {
            unlockedWallet = account.unlockWallet()
        } catch (e: WalletUnreadableException) {
            unlockedWallet = null
        }
        if (unlockedWallet == null) {
            wallet.hint = "This wallet cannot be read. Nothing was sent."
            return
        }
        val client = wallet.addresses()
        // The main-thread Handler is passed to TransactionSender together with errorState,
        // sendingState and resultState.
        val mainHandler = Handler(Looper.getMainLooper())
        sendingState.value = true
        wallet.hint = "Sending on ${symbol}…"
        val chainId = request.chainId
        // The signing record is made before the launch and handed to the sender.
        val signingRecord = recordSigning(context, chainId, recipient, network, payload)
        AppScope.scope.launch(block = TransactionSender(client, unlockedWallet, request, network, payload, amount, gasLimit, gasPrice, context, signingRecord, account, recipient, mainHandler, wallet, errorState, sendingState, resultState))
    }
}
