package swap

import backend.LocalBackend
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
 * A swap from the main activity: 0.5 ETH for USDC at the stand-in's quote (0.3% fee), verified,
 * signed and followed to its final status, with Home showing both balances moved; picking USDC to
 * pay, as received, turns the pair around; then 5 ETH, above the balance, at a 12% fee: the
 * high-cost warning, the chain's refusal, and Activity listing the order as Processing.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class SwapTest {

    @Test
    fun swapsEthForUsdc() {
        Launcher.prepare("wallet")
        // Prepared before the backend and the activity start, so the app opens with a stored
        // wallet.
        val backend = LocalBackend.start()
        try {
            Launcher.seed(backend, "eth:1.5", "ETH:3000,USDC:1")
            // USDC has 6 decimals.
            backend.addToken("eth", "0xA0b86991c6218b36c1d19D4a2e9Eb0cE3606eB48", "USDC", "USDC", 6)
            val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
            val driver = SceneDriver(controller.get())
            driver.settle()
            for (key in "1234") driver.tap("unlock-$key")
            // 1.5 ETH at 3000 USD is $4,500.00.
            assertTrue(driver.describe(), driver.waitFor("$4,500.00", tries = 200))
            driver.tap("nav-swap")
            driver.tap("swap-to-USDC")
            driver.type("swap-amount", "0.5")
            // 0.5 ETH at 3000 is 1500 USDC. The 0.3% fee takes 4.5, leaving 1495.5.
            assertTrue(driver.describe(), driver.waitFor("1495.5 USDC", tries = 200) && driver.has("Best route: uniswap"))
            driver.tap("swap-confirm")
            assertTrue(driver.describe(), driver.waitFor("Swap complete", tries = 200))
            driver.tap("swap-done")
            // Home shows the same amount with a thousands separator and two decimals.
            assertTrue(driver.describe(), driver.waitFor("1,495.50 USDC", tries = 200))
            backend.swapFeeBps = 1200
            driver.tap("nav-swap")
            driver.tap("swap-to-USDC")
            // Paying with the token to receive turns the pair around and a quote comes; ETH to pay turns it back.
            driver.tap("swap-from-USDC")
            driver.type("swap-amount", "100")
            // The bracketed tag matches describe's line form, and the receive amount must be in
            // ETH.
            assertTrue(driver.describe(), driver.waitFor("[swap-recv-amount]", "ETH", tries = 200) && driver.has("the pair flipped instead"))
            driver.tap("swap-from-ETH")
            // 5 ETH at 3000 is 15,000 USD.
            driver.type("swap-amount", "5")
            assertTrue(driver.describe(), driver.waitFor("swap-confirm", tries = 200))
            driver.tap("swap-confirm")
            // A 12% fee asks first; swapping anyway, the chain refuses 5 ETH from a 0.9998 ETH balance.
            assertTrue(driver.describe(), driver.has("High cost swap"))
            driver.tap("high-cost-confirm")
            assertTrue(driver.describe(), driver.waitFor("insufficient funds for gas * price + value", tries = 200))
            // Activity lists the refused swap's order with the backend's status: still open.
            driver.tap("nav-history")
            // One line tagged activity-row must hold the pair, and one must hold the status.
            assertTrue(driver.describe(), driver.waitFor("[activity-row]", "ETH \u2192 USDC", tries = 200) && driver.has("[activity-row]", "Processing"))
            controller.pause().stop().destroy()
        } finally {
            backend.stop()
        }
    }
}
