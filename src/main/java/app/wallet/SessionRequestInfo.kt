package app.wallet

import android.content.Context
import com.valtatix.walletkit.client.Wallet

class SessionRequestInfo(
    val request: Wallet.Model.SessionRequest,
    origin: String,
    wallet: String,
    val chainId: Int?
) {
    val origin = origin
    val wallet = wallet
    /**
     * Params are shown as decoded personal-sign text when decoding succeeds. On any failure the
     * raw params string is kept.
     */
    val params: String = runCatching {
        WalletConnectManager.decodePersonalSign(request.request.params)
    }.getOrElse { request.request.params }

    // The answers SignRequestContent gives.

    /**
     * Signs [params] with the wallet this request is bound to and sends the signature, if this is
     * still the pending request; a signing failure is sent as an error instead.
     */
    fun sign(context: Context) {
        val claimed = synchronized(WalletConnectManager.lock) {
            WalletUtils.checkApproval(
                WalletConnectManager.requestFingerprint(this),
                WalletConnectManager.pendingRequest,
                { WalletConnectManager.requestFingerprint(it) },
                // Only this same request is cleared, so a newer one stays pending.
                { if (WalletConnectManager.pendingRequest === it) WalletConnectManager.pendingRequest = null },
            )
        }.second ?: return
        val signature = runCatching { personalSign(VaultStore(context), claimed.wallet, claimed.params) }
        WalletConnectManager.respond(
            claimed.request,
            claimed.request.request,
            signature.getOrNull(),
            signature.exceptionOrNull()?.let { it.message ?: "Could not sign." },
        )
    }

    fun reject() {
        WalletConnectManager.rejectRequest(this)
    }

    // personal_sign's steps are CallbackFunction kind 1's (the key re-derived and checked against
    // [address], then the message signed).
    private fun personalSign(vault: VaultStore, address: String, payload: String): String =
        CallbackFunction(1, vault, address).invoke(payload) as String
}
