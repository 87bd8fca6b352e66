package app.wallet

import android.content.Context
import com.google.protobuf.ByteString
import com.valtatix.walletkit.client.Wallet
import wallet.core.java.AnySigner
import wallet.core.jni.CoinType
import wallet.core.jni.HDWallet
import wallet.core.jni.proto.Common
import wallet.core.jni.proto.Ethereum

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

    // Wallet connections job: the answers SignRequestContent gives.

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

    private fun personalSign(vault: VaultStore, address: String, payload: String): String {
        val h = vault.unlockWallet()
        val accountWallet = HDWallet(h.phrase, "")
        val coin = CoinType.ETHEREUM
        val data = WalletTransactions.privateKeyFor(accountWallet, coin, h.account)
        val derivedAddress: String = coin.deriveAddress(data)
        // The key is re-derived from the current wallet, and signing stops if its address no
        // longer matches the one the request is bound to.
        if (!WalletUtils.sameAddress(address, derivedAddress)) {
            throw WalletChangedException()
        }
        val input = Ethereum.MessageSigningInput.newBuilder()
            .setPrivateKey(ByteString.copyFrom(data.data()))
            .setMessage(payload)
            .setMessageType(Ethereum.MessageType.MessageType_legacy)
            .build()
        val output: Ethereum.MessageSigningOutput =
            AnySigner.sign(input, coin, Ethereum.MessageSigningOutput.parser())
        if (output.getError() != Common.SigningError.OK) {
            throw IllegalStateException(
                if (output.getErrorMessage().isBlank()) output.getError().name else output.getErrorMessage(),
            )
        }
        val sig: String = output.getSignature()
        return if (sig.startsWith("0x")) sig else "0x" + sig
    }
}
