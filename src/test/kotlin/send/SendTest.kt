package send

import androidx.biometric.BiometricPrompt
import app.wallet.receive.CameraRig
import backend.LocalBackend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import space.pulzz.app.Launcher
import space.pulzz.app.MainActivity
import space.pulzz.app.SceneDriver

/**
 * An EVM send from the main activity: ETH > Send refuses a bad address, then signs and broadcasts
 * 0.5 ETH to another address; the chain stand-in accepts it and Home shows the lowered balance.
 * Each send waits for the device's "Confirm send" prompt: a cancelled prompt sends nothing.
 * Then Send's asset picker switches to USDT on Ethereum, MAX fills its 100, and 10 are sent (ERC-20).
 * Then Home's scan of a QR that holds no address opens Send with its note.
 * A Bitcoin send spends the address's unspent outputs: 0.05 of 0.3 BTC to the phrase's second account.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xhdpi", shadows = [CameraRig.FrameReaderShadow::class, CameraRig.StreamingSessionShadow::class])
class SendTest {
    private val USDT = "0xdac17f958d2ee523a2206206994597c13d831ec7"

    @Test
    fun sendsEthFromAssetDetail() {
        Launcher.prepare("wallet")
        val backend = LocalBackend.start()
        System.setProperty("biometric", "ask")
        CameraRig.install()
        try {
            Launcher.seed(backend, "eth:1.5,sol:2", "ETH:3000,SOL:150")
            backend.addToken("eth", USDT, "USDT", "Tether", 6)
            // 100 USDT at the wallet's own ETH address, for MAX and the token send.
            backend.setTokenBalance("eth", USDT, Launcher.address("eth"), "100")
            val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
            val driver = SceneDriver(controller.get())
            driver.settle()
            for (key in "1234") driver.tap("unlock-$key")
            assertTrue(driver.describe(), driver.waitFor("100.00 USDT"))
            driver.tap("asset-ETH")
            driver.tap("asset-send")
            // Too short for an EVM address, so the error shows and review is refused.
            driver.type("send-to", "0x12345")
            driver.type("send-amount", "0.5")
            assertTrue(driver.describe(), driver.has("Address doesn't look right for Ethereum"))
            driver.tap("review-send")
            assertTrue(driver.describe(), driver.has("send-to"))
            driver.type("send-to", "0x1111111111111111111111111111111111111111")
            driver.tap("review-send")
            driver.settle(10)
            BiometricPrompt.open!!.fail()
            driver.settle(10)
            assertTrue(driver.describe(), driver.has("send-to") && backend.transactions().isEmpty())
            driver.tap("review-send")
            driver.confirmSend()
            // 0.5 ETH and the fee (21000 gas) leave 0.99998 ETH: $2,999.93 at $3,000.
            assertTrue(driver.describe(), driver.waitFor("$2,999.93"))
            driver.tap("asset-send")
            // The picker's ▾ opens the asset list.
            driver.tap("\u25be")
            driver.tap("USDT")
            driver.tap("USDT Ethereum")
            // A token's MAX is its whole balance: its fee is paid in ETH.
            driver.tap("send-max")
            assertTrue(driver.describe(), driver.has("[send-amount]", "100"))
            driver.type("send-to", "0x1111111111111111111111111111111111111111")
            driver.type("send-amount", "10")
            driver.tap("review-send")
            driver.confirmSend()
            assertTrue(driver.describe(), driver.waitFor("[activity-row]", "10USDT"))
            driver.back()
            // 100 - 10 = 90 USDT left.
            assertTrue(driver.describe(), driver.waitFor("[asset-USDT]", "90.00 USDT"))
            // The token transfer (65000 gas) paid its fee in ETH: 0.99992 ETH left.
            assertTrue(driver.describe(), driver.has("[asset-ETH]", "$2,999.76"))
            // The camera rig shows this text before the scan starts, so the scanner reads it at
            // once.
            CameraRig.showCode("hello pulzz 42 not an address")
            driver.tap("go-scan")
            assertTrue(driver.describe(), driver.waitFor("[send-error]", "Scanned QR is not a valid wallet address."))
            controller.pause().stop().destroy()
        } finally {
            System.clearProperty("biometric")
            backend.stop()
        }
    }

    @Test
    fun sendsBtcToSecondAccount() {
        Launcher.prepare("wallet")
        val backend = LocalBackend.start()
        System.setProperty("biometric", "ask")
        try {
            // 0.3 BTC at $60,000 is $18,000.
            Launcher.seed(backend, "btc:0.3", "BTC:60000")
            val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
            val driver = SceneDriver(controller.get())
            driver.settle()
            for (key in "1234") driver.tap("unlock-$key")
            assertTrue(driver.describe(), driver.waitFor("[asset-BTC]", "$18,000.00"))
            driver.tap("asset-BTC")
            driver.tap("asset-send")
            // The test phrase's second account (m/84'/0'/0'/0/1).
            driver.type("send-to", "bc1qnjg0jd8228aq7egyzacy8cys3knf9xvrerkf9g")
            driver.type("send-amount", "0.000001")
            // 0.000001 BTC is below the 0.00001 BTC minimum, so a note shows.
            assertTrue(driver.describe(), driver.has("Minimum amount is 0.00001 BTC"))
            driver.type("send-amount", "0.05")
            driver.tap("review-send")
            driver.confirmSend()
            assertTrue(driver.describe(), driver.waitFor("[activity-row]", "0.05BTC"))
            driver.back()
            // The fee is 10 sat/vB for the 141-vbyte transaction: 0.2499859 BTC left, $14,999.15.
            assertTrue(driver.describe(), driver.waitFor("[asset-BTC]", "$14,999.15"))
            // The recipient gets exactly 0.05. The fee comes out of the sender's change.
            assertEquals("0.05", backend.balance("btc", "bc1qnjg0jd8228aq7egyzacy8cys3knf9xvrerkf9g").toPlainString())
            controller.pause().stop().destroy()
        } finally {
            System.clearProperty("biometric")
            backend.stop()
        }
    }
}
