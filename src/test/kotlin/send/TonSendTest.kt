package send

import app.wallet.WalletTransactions
import backend.LocalBackend
import java.math.BigDecimal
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
 * TON sends from the main activity: TON > Send refuses a mistyped address, then signs 2.5 TON from
 * the wallet contract to the phrase's second account and, with the next seqno, 1 TON more; the
 * chain stand-in checks and carries out both, and the second account, added from Home's wallet
 * sheet, holds 3.5 TON.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class TonSendTest {
    /**
     * Account 1 of the test phrase, which the wallet later adds as its second account.
     */
    private val second = WalletTransactions.deriveAddresses(1, "abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon about").ton

    private fun SceneDriver.send(to: String, amount: String) {
        tap("asset-TON")
        tap("asset-send")
        // A changed last character makes the address invalid; the error must show before the real
        // one is typed.
        type("send-to", to.dropLast(1) + "Q")
        type("send-amount", amount)
        assertTrue(describe(), describe().contains("Address doesn't look right for TON"))
        type("send-to", to)
        tap("review-send")
        confirmSend()
        // The send is done once its row shows with amount and symbol.
        assertTrue(describe(), waitFor("[activity-row]", amount + "TON"))
        back()
    }

    @Test
    fun sendsTonToTheSecondAccount() {
        Launcher.prepare("wallet")
        val backend = LocalBackend.start()
        System.setProperty("biometric", "ask")
        try {
            Launcher.seed(backend, "ton:12", "TON:3")
            val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
            val driver = SceneDriver(controller.get())
            driver.settle()
            for (key in "1234") driver.tap("unlock-$key")
            assertTrue(driver.describe(), driver.waitFor("[asset-TON]", "12.00 TON"))
            driver.send(second, "2.5")
            // The first send deploys the wallet contract: 12 - 2.5 - 0.006011 (its fees).
            assertTrue(driver.describe(), driver.waitFor("[asset-TON]", "9.49 TON"))
            driver.send(second, "1")
            // 2.5 + 1 = 3.5 TON reached the second account.
            assertEquals(BigDecimal("3.5"), backend.balance("ton", second))
            val fees = backend.transactions().filter { it.chain == "ton" }.sumOf { it.fee }
            assertEquals((BigDecimal("8.5") - fees).stripTrailingZeros(), backend.balance("ton", Launcher.address("ton")))
            driver.tap("home-wallet-switch")
            driver.tap("wallet-add")
            driver.tap("wallet-add-account")
            // The added account is account 1, the one the sends went to.
            assertTrue(driver.describe(), driver.waitFor("[asset-TON]", "3.50 TON"))
            controller.pause().stop().destroy()
        } finally {
            System.clearProperty("biometric")
            backend.stop()
        }
    }
}
