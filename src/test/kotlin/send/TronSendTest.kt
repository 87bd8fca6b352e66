/*
 * Drives TRON sends through the UI against LocalBackend. First it sends 25 TRX to the phrase's
 * second account. It then sends 40 USDT (TRC-20) and checks the exact balances on both the server
 * and the screen. A 448 TRX send then drains TRX so far that a further token send shows the
 * network-fee note. The send extension only fills and confirms the form, so each caller must open
 * Send and pick the asset first.
 */
package send

import app.wallet.WalletTransactions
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
 * TRON sends from the main activity: 25 of 500 TRX, then 40 of 120 USDT (TRC-20) to the phrase's
 * second account, each confirmed on the device prompt; the node stand-in burns 1 TRX for the new
 * account and 13.49985 TRX of energy for the token transfer. With under 13 TRX left after a third
 * send, a token send shows the network-fee note.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class TronSendTest {
    private val USDT = "TR7NHqjeKQxGTCi8q8ZY4pL8otSzgjLj6t"

    /**
     * Types the address and amount, opens review and confirms the device prompt. It does not wait
     * for the result, so callers wait for the activity row themselves.
     */
    private fun SceneDriver.send(to: String, amount: String) {
        type("send-to", to)
        type("send-amount", amount)
        tap("review-send")
        confirmSend()
    }

    @Test
    fun sendsTrxAndUsdtOnTron() {
        Launcher.prepare("wallet")
        val backend = LocalBackend.start()
        System.setProperty("biometric", "ask")
        try {
            // The wallet's own TRON address, used to seed the token balance and to read back the
            // TRX left.
            val me = Launcher.address("trx")
            // Account index 1 of the test phrase, which the first send makes into a new account on
            // the node.
            val second = WalletTransactions.deriveAddresses(1, "abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon about").tron
            // Seeds 500 TRX at prices of 0.25 for TRX and 1 for USDT.
            Launcher.seed(backend, "trx:500", "TRX:0.25,USDT:1")
            // The token is registered on "trx" under its contract address with 6 decimals before a
            // balance can be set.
            backend.addToken("trx", USDT, "USDT", "Tether USD", 6)
            backend.setTokenBalance("trx", USDT, me, "120")
            val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
            val driver = SceneDriver(controller.get())
            driver.settle()
            for (key in "1234") driver.tap("unlock-$key")
            assertTrue(driver.describe(), driver.waitFor("[asset-USDT]", "120.00 USDT"))
            driver.tap("favorite-TRX")
            driver.tap("asset-send")
            driver.send(second, "25")
            assertTrue(driver.describe(), driver.waitFor("[activity-row]", "25TRX"))
            driver.tap("asset-send")
            // Opens the asset picker, whose handle is the ▾ character.
            driver.tap("\u25be")
            driver.tap("USDT")
            // USDT is listed per network, so the Tron entry has to be chosen explicitly.
            driver.tap("USDT Tron (TRC20)")
            driver.send(second, "40")
            assertTrue(driver.describe(), driver.waitFor("[activity-row]", "40USDT"))
            // 500 − 25 − 1 (new account) − 13.49985 (token energy) = 460.50015 TRX.
            assertEquals("460.50015", backend.balance("trx", me).toPlainString())
            assertEquals("25", backend.balance("trx", second).toPlainString())
            assertEquals("40", backend.tokenBalance("trx", USDT, second).toPlainString())
            driver.back()
            assertTrue(driver.describe(), driver.waitFor("[asset-USDT]", "80.00 USDT"))
            // The same frame already shows TRX, so has is enough and no further wait is needed.
            assertTrue(driver.describe(), driver.has("[asset-TRX]", "460.50 TRX"))
            // 448 TRX more leave 12.50015 TRX: too little for a token transfer's energy.
            driver.tap("favorite-TRX")
            driver.tap("asset-send")
            // The second account already exists, so no 1 TRX burn applies: 460.50015 − 448 =
            // 12.50015.
            driver.send(second, "448")
            assertTrue(driver.describe(), driver.waitFor("[activity-row]", "448TRX"))
            driver.back()
            assertTrue(driver.describe(), driver.waitFor("[asset-TRX]", "12.50 TRX"))
            driver.tap("favorite-TRX")
            driver.tap("asset-send")
            driver.tap("\u25be")
            driver.tap("USDT")
            driver.tap("USDT Tron (TRC20)")
            // Only the amount is typed: the fee check shows before any address or review.
            driver.type("send-amount", "1")
            assertTrue(driver.describe(), driver.waitFor("Not enough TRX for the network fee"))
            controller.pause().stop().destroy()
        } finally {
            System.clearProperty("biometric")
            // Runs even on failure, so the next test starts without this test's backend or
            // biometric setting.
            backend.stop()
        }
    }
}
