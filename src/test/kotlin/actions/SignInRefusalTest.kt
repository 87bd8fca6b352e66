/*
 * Robolectric test that the wallet delegate's sign-in handler answers request 7 with one
 * auth-rejected reply carrying an error note, and sets a status message that points the user to
 * Connect.
 */
package actions

import app.wallet.WalletConnectManager
import app.wallet.WalletDelegateImpl
import com.valtatix.walletkit.client.Relay
import com.valtatix.walletkit.client.Wallet
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A site's sign-in request (eth_authenticate) is refused through WalletCallbackFn kind 6, with a note. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class SignInRefusalTest {
    @Test
    fun signInIsRefused() {
        // Clears answers recorded earlier so single() sees only the reply this call sends.
        Relay.reset()
        WalletDelegateImpl().onSessionAuthenticate!!.invoke(
            Wallet.Model.SessionAuthenticate(7, "topic"),
            Wallet.Model.VerifyContext(1, "https://app.example.org", Wallet.Model.Validation.VALID, false),
        )
        assertEquals(Relay.Answer("auth-rejected", "", 7, error = "Lumen does not support eth_authenticate"), Relay.answers.single())
        assertEquals("Lumen does not sign in to sites. Use Connect instead.", WalletConnectManager.statusMessage)
    }
}
