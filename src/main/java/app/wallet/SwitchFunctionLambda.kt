/*
 * Maps one argument to a result by selector. The branches cover hex formatting of bytes, setting
 * semantics properties, building query and token keys, USD display text, and WalletConnect
 * callbacks. Those callbacks compute proposal fingerprints, clear a pending proposal or request
 * only when it is the same instance, or report an error message with a fixed fallback text.
 * Several selectors only cast their argument and return Unit. Selector 27 blocks the calling
 * thread.
 */
package app.wallet

import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.semantics.SemanticsConfiguration
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.testTagsAsResourceId
import com.valtatix.android.Core
import com.valtatix.walletkit.client.Wallet
import java.net.URLEncoder

/** Small formatting, semantics and WalletConnect callback lambdas chosen by [selector]. */
class SwitchFunctionLambda(val selector: Int) : (Any?) -> Any? {
    override fun invoke(o: Any?): Any? {
        return when (selector) {
            // %02x gives two lowercase hex digits, and a negative byte is formatted as unsigned:
            // 10 → "0a", -1 → "ff".
            0 -> String.format("%02x", o as Byte)
            1 -> String.format("%02x", o as Byte)
            2 -> { (o as SemanticsConfiguration).contentDescription = "Back"; Unit }
            // Builds key=value with the value URL-encoded as UTF-8; for example ("q", "a b") →
            // "q=a+b".
            3 -> { val pair = o as Pair<*, *>; "${pair.first as String}=${URLEncoder.encode(pair.second as String, "UTF-8")}" }
            4 -> { val pair = o as Pair<*, *>; pair.first }
            5 -> { o as SemanticsConfiguration; Unit }
            6 -> { o as String; Unit }
            7 -> {
                (o as SemanticsConfiguration).testTagsAsResourceId = false
                Unit
            }
            // The address is uppercased, so keys match regardless of the address's letter case.
            8 -> { "a|${(o as SwapToken).address.uppercase()}" }
            // The key joins the string, chain id and address with colons.
            9 -> { val pair = o as Pair<*, *>; val token = pair.second as SwapToken; "${pair.first as String}:${token.chainId}:${token.address}" }
            10 -> {
                SwapBackground.drawBackground(o as DrawScope)
                Unit
            }
            // The cast to Double? lets a null amount reach formatUsd, which is given "" as its
            // second argument.
            11 -> { val pair = o as Pair<*, *>; DisplayText.of("${pair.first} ${WalletUtils2.formatUsd(pair.second as Double?, "")}") }
            12 -> {
                (o as SemanticsConfiguration).heading()
                Unit
            }
            13 -> { val info = o as SessionProposalInfo; WalletConnectManager.proposalFingerprint(info.proposal, info.origin, info.dappName, info.wallet) }
            14 -> {
                val info = o as SessionProposalInfo
                // The identity check means only this exact proposal is cleared; a different
                // proposal stored since is left in place.
                if (WalletConnectManager.pendingProposal === info) WalletConnectManager.pendingProposal = null
                Unit
            }
            15 -> { o as Wallet.Model.Error; Unit }
            16 -> { WalletConnectManager.reportError((o as Core.Model.Error).toString()); Unit }
            // The fixed text is reported only when the throwable carries no message.
            17 -> { WalletConnectManager.reportError((o as Wallet.Model.Error).throwable.message ?: "WalletConnect failed to start."); Unit }
            18 -> { WalletConnectManager.reportError((o as Wallet.Model.Error).throwable.message ?: "Could not pair."); Unit }
            19 -> { val info = o as SessionProposalInfo; WalletConnectManager.proposalFingerprint(info.proposal, info.origin, info.dappName, info.wallet) }
            20 -> {
                val info = o as SessionProposalInfo
                if (WalletConnectManager.pendingProposal === info) { WalletConnectManager.pendingProposal = null }
                Unit
            }
            21 -> {
                val request = o as SessionRequestInfo
                // As with proposals, the pending request is cleared only if it is still this same
                // object.
                if (WalletConnectManager.pendingRequest === request) { WalletConnectManager.pendingRequest = null }
                Unit
            }
            22 -> { WalletConnectManager.reportError((o as Wallet.Model.Error).throwable.message ?: "Could not disconnect."); Unit }
            23 -> { (o as SessionProposalInfo).proposal.proposerPublicKey }
            24 -> { o as Wallet.Params.RejectSessionAuthenticate; Unit }
            25 -> {
                val error = o as Wallet.Model.Error
                // Unlike the other error branches, this one tolerates a null throwable and falls
                // back to defaultErrorMessage().
                WalletConnectManager.reportError(error.throwable?.message ?: WalletConnectManager.defaultErrorMessage())
                Unit
            }
            26 -> String.format("%02x", o as Byte)
            // Sleeps o × 300 ms on the calling thread; for example 3 → 900 ms.
            27 -> { Thread.sleep((o as Int) * 300L); Unit }
            28 -> String.format("%02x", o as Byte)
            else -> String.format("%02x", o as Byte)
        }
    }
}
