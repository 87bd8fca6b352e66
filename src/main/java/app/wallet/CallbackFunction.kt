/*
 * Provides a single function object whose behaviour is chosen by opcode, with source and target
 * cast to different types in each branch. Opcodes 0 and any unlisted value register a
 * LifecycleObserverImpl on the owner's lifecycle and return a DisposableEffectResult that removes
 * it. Opcode 1 unlocks the vault, checks that the derived Ethereum address matches the expected
 * one, and returns a legacy-format message signature. Opcode 2, the one the secondary constructor
 * builds, selects an entry on the Session and clears a pending state. The argument passed to
 * invoke is read only by opcodes 1 and 2.
 */
package app.wallet

import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleOwner
import com.google.protobuf.ByteString
import androidx.compose.runtime.DisposableEffectResult
import wallet.core.java.AnySigner
import wallet.core.jni.CoinType
import wallet.core.jni.HDWallet
import wallet.core.jni.PrivateKey
import wallet.core.jni.proto.Common
import wallet.core.jni.proto.Ethereum

class CallbackFunction(val opcode: Int, val source: Any?, val target: Any?) : (Any?) -> Any? {
    /**
     * Fixes opcode 2, with the MutableState as source and the Session as target.
     */
    constructor(model: Session, selected: MutableState<String?>) : this(2, selected, model)

    override operator fun invoke(sd: Any?): Any? {
        val result: Any?
        when (opcode) {
            0 -> {
                val owner: LifecycleOwner? = this.source as LifecycleOwner?
                val model: Session = this.target as Session
                result = if (owner == null) {
                    // With no lifecycle owner, nothing is registered and SlotHandle(0) is returned
                    // instead.
                    SlotHandle(0)
                } else {
                    val observer = LifecycleObserverImpl(model, 0)
                    owner.lifecycle.addObserver(observer)
                    // dispose removes the same observer instance that was added, so every
                    // registration is undone when the effect leaves composition.
                    object : DisposableEffectResult { override fun dispose() = owner.lifecycle.removeObserver(observer) }
                }
            }
            1 -> {
                val p: VaultStore = this.source as VaultStore
                val address: String? = this.target as String?
                val payload: String = sd as String
                val h = p.unlockWallet()
                // The wallet is rebuilt from the unlocked phrase with an empty passphrase, and the
                // key is derived for the stored account.
                val accountWallet = HDWallet(h.phrase, "")
                val coin = CoinType.ETHEREUM
                val data: PrivateKey =
                    WalletTransactions.privateKeyFor(accountWallet, coin, h.account)
                val derivedAddress: String = coin.deriveAddress(data)
                // A null expected address is compared as an empty string; any mismatch aborts with
                // WalletChangedException before anything is signed.
                if (!WalletUtils.sameAddress(address.orEmpty(), derivedAddress)) {
                    throw WalletChangedException()
                }
                val input = Ethereum.MessageSigningInput.newBuilder()
                    .setPrivateKey(ByteString.copyFrom(data.data()))
                    .setMessage(payload)
                    .setMessageType(Ethereum.MessageType.MessageType_legacy)
                    .build()
                val output: Ethereum.MessageSigningOutput =
                    AnySigner.sign(input, coin, Ethereum.MessageSigningOutput.parser())
                // On a signing error, the thrown message is the error text, or the enum name when
                // that text is blank.
                if (output.getError() != Common.SigningError.OK) {
                    throw IllegalStateException(
                        if (output.getErrorMessage().isBlank()) output.getError().name else output.getErrorMessage(),
                    )
                }
                val sig: String = output.getSignature()
                // The result always carries a 0x prefix, so "ab12" becomes "0xab12", while
                // "0xab12" is returned unchanged.
                result = if (sig.startsWith("0x")) sig else "0x" + sig
            }
            2 -> {
                val model: Session = this.target as Session
                @Suppress("UNCHECKED_CAST")
                val selected: MutableState<String?> = this.source as MutableState<String?>
                model.select(sd as String)
                // The selection is handed to the Session first, and only then is the pending value
                // cleared.
                selected.value = null
                result = Unit
            }
            else -> {
                // Any opcode other than 0, 1 or 2 ends up here and observes into a MutableState
                // instead of a Session.
                val owner: LifecycleOwner? = this.source as LifecycleOwner?
                @Suppress("UNCHECKED_CAST")
                val destination: MutableState<String?> = this.target as MutableState<String?>
                val lifecycle = owner?.lifecycle
                result = if (lifecycle == null) {
                    // Without a lifecycle, SlotHandle(1) is returned and no observer is added.
                    SlotHandle(1)
                } else {
                    val observer = LifecycleObserverImpl(destination, 1)
                    lifecycle.addObserver(observer)
                    object : DisposableEffectResult { override fun dispose() = lifecycle.removeObserver(observer) }
                }
            }
        }
        return result
    }
}
