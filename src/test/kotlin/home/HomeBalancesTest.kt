/*
 * Robolectric tests drive MainActivity through SceneDriver, using test tags and visible text. Each
 * test prepares a "wallet" profile, starts LocalBackend, and taps unlock keys 1, 2, 3 and 4. It
 * then checks Home's totals, the wallet switching on the balance card, or the result of a
 * custom-token add. The backend is stopped in finally, so a failed assertion does not leave it
 * running.
 */
package home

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
 * Home's balances from the main activity: after unlock the app reads the stored wallet's balances
 * from the chain stand-in and its prices from the backend stand-in (LocalBackend), and shows them
 * valued; a balance change reaches Home through the event stream.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class HomeBalancesTest {

    @Test
    fun homeShowsChainBalancesAtBackendPrices() {
        Launcher.prepare("wallet")
        val backend = LocalBackend.start()
        try {
            // Balances are given as lowercase "chain:amount" pairs and prices as uppercase
            // "SYMBOL:usd" pairs.
            Launcher.seed(backend, "eth:1.5,sol:2", "ETH:3000,SOL:150")
            val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
            val driver = SceneDriver(controller.get())
            driver.settle()
            for (key in "1234") driver.tap("unlock-$key")
            // 1.5 ETH at $3,000 and 2 SOL at $150.
            assertTrue(driver.describe(), driver.waitFor("$4,800.00"))
            // $4,500.00 is the ETH row (1.5 × 3000), and amounts show with two decimals.
            assertTrue(driver.describe(), driver.has("$4,500.00") && driver.has("1.50 ETH") && driver.has("2.00 SOL"))
            // Only ETH is reseeded, to 2.5. The expected 2.5 × 3000 + 2 × 150 = 7,800 shows that
            // the SOL balance and the prices carry over.
            Launcher.seed(backend, "eth:2.5", "")
            assertTrue(driver.describe(), driver.waitFor("$7,800.00"))
            controller.pause().stop().destroy()
        } finally {
            backend.stop()
        }
    }

    /**
     * Returns the first described line tagged total-balance, or empty if there is none, so
     * endsWith checks the amount on the card.
     */
    private fun SceneDriver.card(): String = describe().lines().firstOrNull { it.startsWith("[total-balance]") }.orEmpty()

    @Test
    fun balanceCardFollowsTheActiveWallet() {
        Launcher.prepare("wallet")
        val backend = LocalBackend.start()
        try {
            Launcher.seed(backend, "eth:1.5,sol:2", "ETH:3000,SOL:150")
            val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
            val driver = SceneDriver(controller.get())
            driver.settle()
            for (key in "1234") driver.tap("unlock-$key")
            assertTrue(driver.describe(), driver.waitFor("$4,800.00"))
            driver.tap("home-wallet-switch")
            driver.tap("wallet-add")
            driver.tap("wallet-add-account")
            // The newly added account becomes page 1, named "Wallet 2", with a $0.00 card.
            assertTrue(driver.describe(), driver.until { driver.has("wallet-page-1") && driver.has("Wallet 2") && driver.card().endsWith("$0.00") })
            driver.tap("home-wallet-switch")
            driver.tap("wallet-row-main")
            assertTrue(driver.describe(), driver.until { driver.has("wallet-page-0") && driver.has("Wallet 1") && driver.card().endsWith("$4,800.00") })
            // A swipe on the card switches Home to the other wallet.
            driver.swipe("wallet-pager")
            assertTrue(driver.describe(), driver.until { driver.has("wallet-page-1") && driver.card().endsWith("$0.00") && !driver.has("1.50 ETH") })
            // While a send is in flight, a swipe back is refused: the note shows and the card goes back.
            val hold = app.wallet.PendingTransactions.Item(app.wallet.PendingTransaction("eth", "ETH", "0.1", 0L))
            app.wallet.PendingTransactions.items.add(hold)
            driver.swipe("wallet-pager", right = true)
            assertTrue(driver.describe(), driver.until { driver.has("Finish the transaction first.") })
            // Marking the hold finished does not replay the refused swipe, so Home stays on page
            // 1.
            hold.isFinished = true
            assertTrue(driver.describe(), driver.until { driver.has("wallet-page-1") && driver.card().endsWith("$0.00") && !driver.has("1.50 ETH") })
            controller.pause().stop().destroy()
        } finally {
            backend.stop()
        }
    }

    @Test
    fun customTokenAddEndsInTheSheet() {
        Launcher.prepare("wallet")
        val backend = LocalBackend.start()
        try {
            val contract = "0x2222222222222222222222222222222222222222"
            val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
            val driver = SceneDriver(controller.get())
            driver.settle()
            for (key in "1234") driver.tap("unlock-$key")
            assertTrue(driver.describe(), driver.waitFor("home-search-toggle"))
            driver.tap("home-search-toggle")
            // Typing the full contract into search prefills the sheet's address field, so the test
            // never types it there.
            driver.type("home-search", contract)
            driver.tap("custom-token-open")
            driver.tap("custom-chain-eth")
            // No token at the contract yet: the message shows and the sheet stays for another try.
            driver.tap("add-custom-token")
            assertTrue(driver.describe(), driver.waitFor("No ERC-20 token was found at this address on this network."))
            backend.addToken("eth", contract, "FOO", "FOO", 18)
            driver.tap("add-custom-token")
            // A successful add closes the sheet, which removes its button, and the new token's
            // symbol FOO appears.
            assertTrue(driver.describe(), driver.until { !driver.has("add-custom-token") && driver.has("FOO") })
            controller.pause().stop().destroy()
        } finally {
            backend.stop()
        }
    }
}
