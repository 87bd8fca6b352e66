package history

import android.content.ClipboardManager
import android.content.Intent
import backend.LocalBackend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import space.pulzz.app.Launcher
import space.pulzz.app.MainActivity
import space.pulzz.app.SceneDriver

/**
 * After a send on Ethereum and a receive on Base through the backend stand-in, the Activity tab
 * lists both with their amounts, the network filter narrows the list to Base, and the row opens
 * its transaction with status, explorer link and hash copy. A send before its receipt shows as
 * Processing.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class HistoryTest {

    @Test
    fun listsFiltersAndOpensATransaction() {
        Launcher.prepare("wallet")
        val backend = LocalBackend.start()
        try {
            // 1 ETH at $3,000 for the wallet, seeded before the activity starts.
            Launcher.seed(backend, "eth:1", "ETH:3000")
            // "ask" makes each send wait for the device prompt. The property is process-wide, so
            // finally clears it.
            System.setProperty("biometric", "ask")
            // Seeded before the activity is built, so the first Activity load already has both
            // transfers.
            HistorySeed.seed(backend, "send:0.05,receive:0.2@base")
            // The receive is the only transfer on base; single throws if there are none or
            // several.
            val received = backend.transactions().single { it.chain == "base" }.hash
            val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
            val driver = SceneDriver(controller.get())
            driver.settle()
            "1234".forEach { driver.tap("unlock-$it") }
            await(driver) { driver.has("nav-history") }
            driver.tap("nav-history")
            await(driver) { driver.has("0.05") && driver.has("0.2") }

            driver.tap("history-chain")
            driver.tap("chain-base")
            // Waiting for the ETH send to disappear proves the filter applied before the receive
            // is checked.
            await(driver) { !driver.has("0.05") }
            assertTrue(driver.describe(), driver.has("0.2"))

            driver.tap("activity-row")
            assertTrue(driver.describe(), driver.has("tx-title") && driver.has("Completed") && driver.has("Base"))
            driver.tap("tx-explorer")
            val opened = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, opened.action)
            // The explorer link ends with the hash of the seeded receive.
            assertEquals("https://basescan.org/tx/$received", opened.dataString)
            driver.tap("tx-copy")
            assertEquals(received, controller.get().getSystemService(ClipboardManager::class.java)!!.primaryClip!!.getItemAt(0).text.toString())
            driver.back()
            assertFalse(driver.describe(), driver.has("tx-explorer"))
            // Two sends whose receipts have not come yet lead Activity as Processing.
            backend.receiptsHeld = true
            driver.tap("nav-home")
            driver.tap("asset-ETH")
            for (amount in listOf("0.1", "0.2")) {
                driver.tap("asset-send")
                driver.type("send-to", HistorySeed.peer.address)
                driver.type("send-amount", amount)
                driver.tap("review-send")
                driver.confirmSend()
                // Back on the asset screen before the next send starts.
                await(driver) { driver.has("asset-send") }
            }
            driver.back()
            driver.tap("nav-history")
            await(driver) { driver.has("Processing") }
            controller.pause().stop().destroy()
        } finally {
            System.clearProperty("biometric")
            backend.stop()
        }
    }

    /** Renders frames until [done] holds; loads run off the main thread. */
    private fun await(driver: SceneDriver, done: () -> Boolean) {
        // 150 tries with a 20 ms sleep, about 3 s plus render time, then a failing check with the
        // scene description.
        repeat(150) { if (!done()) { Thread.sleep(20); driver.settle(5) } }
        assertTrue(driver.describe(), done())
    }
}
