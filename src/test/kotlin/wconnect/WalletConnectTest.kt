package wconnect

import android.content.Intent
import android.net.Uri
import androidx.activity.compose.setContent
import app.wallet.Screen
import app.wallet.ScreenContainer
import app.wallet.Session
import app.wallet.VaultStore
import app.wallet.WalletConnectManager
import com.valtatix.walletkit.client.Relay
import com.valtatix.walletkit.client.WalletKit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.web3j.crypto.Keys
import org.web3j.crypto.Sign
import org.web3j.utils.Numeric
import space.pulzz.app.Launcher
import space.pulzz.app.MainActivity
import space.pulzz.app.SceneDriver

/**
 * A wc: link opens the app, unlocking pairs it; a site's proposal is approved on its sheet, and a
 * personal_sign request is signed by the wallet's key, another one is rejected, and the Connect
 * screen lists the session and disconnects it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class WalletConnectTest {

    @Test
    fun approveAndSign() {
        // Clears the relay first, so answers.last() and single() below see only this test's
        // answers.
        Relay.reset()
        Launcher.prepare("wallet")
        // The wc: pairing link arrives as the launch intent.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse(Relay.newUri()))
        val controller = Robolectric.buildActivity(MainActivity::class.java, link).setup()
        val driver = SceneDriver(controller.get())
        driver.settle()
        "1234".forEach { driver.tap("unlock-$it") }
        // The PIN is checked off the main thread; frames run until the pairing is answered.
        repeat(100) { if (Relay.answers.isEmpty()) { Thread.sleep(20); driver.settle(5) } }
        assertEquals("paired", Relay.answers.last().kind)

        Relay.propose()
        driver.settle()
        driver.tap("wc-approve")
        // single() requires exactly one active session after the approval.
        val account = WalletKit.getListOfActiveSessions().single().namespaces.getValue("eip155").accounts.single()
        // CAIP-10 form: chain eip155:1, then the checksummed address.
        assertEquals("eip155:1:0x9858EfFD232B4033E47d90003D41EC34EcaEda94", account)

        val signId = Relay.personalSign("Sign in to Example")
        driver.settle()
        assertTrue(driver.describe(), driver.has("Sign in to Example"))
        driver.tap("wc-sign")
        val signature = Numeric.hexStringToByteArray(Relay.answers.single { it.id == signId }.result)
        val signer = Sign.signedPrefixedMessageToKey(
            "Sign in to Example".toByteArray(),
            Sign.SignatureData(signature[64], signature.copyOfRange(0, 32), signature.copyOfRange(32, 64)),
        )
        // Keys.getAddress gives lowercase hex without 0x, so the account's address is lowercased
        // to match.
        assertEquals(account.substringAfterLast(':').lowercase(), "0x" + Keys.getAddress(signer))

        val rejectId = Relay.personalSign("Second")
        driver.settle()
        driver.tap("wc-sign-reject")
        // A rejected request is answered with an error, not a result.
        assertEquals("error", Relay.answers.single { it.id == rejectId }.kind)

        // The Connect screen in the app's frame, in the same host: the site is listed, and
        // Disconnect ends it.
        val session = Session().apply { navigate(Screen.Connect) }
        // A second setContent on this activity replaces the content of the scene it already holds.
        controller.get().setContent { ScreenContainer(session, VaultStore(controller.get())) }
        driver.settle()
        assertTrue(driver.describe(), driver.has("Example dApp") && driver.has("Ready to pair"))
        driver.tap("wc-disconnect")
        assertEquals("disconnected", Relay.answers.last().kind)
        assertFalse(driver.describe(), driver.has("wc-disconnect") || WalletKit.getListOfActiveSessions().isNotEmpty())
        controller.pause().stop().destroy()
        // Runs after destroy, so later tests start with no manager state.
        WalletConnectManager.reset()
    }
}
