/*
 * Checks the wallet library against the standard all-abandon BIP39 mnemonic: it validates the
 * phrase, derives Ethereum and Bitcoin addresses from one HDWallet, and signs a legacy message
 * with the derived Ethereum key, then uses web3j to recover the signer and compare it with that
 * address.
 */
package wallet.core

import com.google.protobuf.ByteString
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.web3j.crypto.Keys
import org.web3j.crypto.Sign
import org.web3j.utils.Numeric
import wallet.core.java.AnySigner
import wallet.core.jni.CoinType
import wallet.core.jni.HDWallet
import wallet.core.jni.Mnemonic
import wallet.core.jni.proto.Ethereum

/** The Wallet Core stand-in derives BIP39/BIP44 test-vector addresses and signs recoverable messages. */
class WalletCoreStandInTest {
    private val phrase = "abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon about"

    @Test
    fun derivesKnownAddressesAndSignsPersonalMessage() {
        assertTrue(Mnemonic.isValid(phrase))
        // Replacing the last word breaks the mnemonic checksum, so validation must reject the
        // phrase.
        assertFalse(Mnemonic.isValid(phrase.replace("about", "abandon")))
        // 128 bits of entropy give a 12-word phrase, and the empty string is the passphrase.
        assertEquals(12, HDWallet(128, "").mnemonic().split(" ").size)

        val wallet = HDWallet(phrase, "")
        val eth = wallet.getAddressForCoin(CoinType.ETHEREUM)
        assertEquals("0x9858EfFD232B4033E47d90003D41EC34EcaEda94", eth)
        assertEquals("bc1qcr8te4kr609gcawutmrza0j4xv80jy8z306fyu", wallet.getAddressForCoin(CoinType.BITCOIN))

        val message = "Sign in to Security"
        val input = Ethereum.MessageSigningInput.newBuilder()
            .setPrivateKey(ByteString.copyFrom(wallet.getKeyForCoin(CoinType.ETHEREUM).data()))
            .setMessage(message)
            .setMessageType(Ethereum.MessageType.MessageType_legacy)
            .build()
        val sig = Numeric.hexStringToByteArray(
            AnySigner.sign(input, CoinType.ETHEREUM, Ethereum.MessageSigningOutput.parser()).signature,
        )
        // The 65-byte signature is split into r (bytes 0–31), s (bytes 32–63) and v (byte 64), the
        // order SignatureData takes.
        val data = Sign.SignatureData(sig[64], sig.copyOfRange(0, 32), sig.copyOfRange(32, 64))
        // Recovery hashes the message with the Ethereum signed-message prefix, so it gives the
        // derived address only if legacy signing used that same prefix.
        val signer = Keys.toChecksumAddress(Keys.getAddress(Sign.signedPrefixedMessageToKey(message.toByteArray(), data)))
        assertEquals(eth, signer)
    }
}
