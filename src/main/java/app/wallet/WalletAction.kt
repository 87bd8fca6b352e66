/*
 * Holds two button actions for wallet screens. WalletAction clears setup fields, moves to Home or
 * Seed, refreshes data and, when addresses are known, starts a backend session sync.
 * CopyTextAction copies the recovery phrase and raises a copied flag.
 */
package app.wallet

import android.content.Context
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.launch

class WalletAction(
    val session: Session,
    val addresses: MutableState<Addresses?>,
    val context: Context,
) : () -> Unit {

    override fun invoke() {
        val hadAccount = session.hasWallet.value
        // The mnemonic is wiped only when a wallet already exists. Without one, the flow continues
        // to Seed and still needs the phrase.
        if (hadAccount) session.setMnemonic("")
        session.pin = ""; session.pinConfirm = ""; session.setImporting(false)
        session.routeLoading.value = false
        session.navigate(if (hadAccount) Screen.Home else Screen.Seed)
        ApiClient.refresh(session)
        addresses.value?.let { a ->
            val address = a.ethereum
            SwapApi.registerPushToken(context)
            val root = ApiClient.backendRoot()
            // The backend root and Ethereum address are read before launch, so the coroutine keeps
            // using them even if the addresses state changes later.
            AppScope.launch(block = MainSessionLauncher(root, address) { ApiClient.syncSession(session, false) })
        }
    }

}

class CopyTextAction(
    val context: Context,
    val session: Session,
    val copied: MutableState<Boolean>,
) : () -> Unit {

    override fun invoke() {
        val text = session.phrase()
        copySensitive(context, text)
        copied.value = true
    }

}
