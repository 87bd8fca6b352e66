package app.wallet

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
        WalletConnectManager.decodePersonalSignMessage(request.request.params)
    }.getOrElse { request.request.params }
}
