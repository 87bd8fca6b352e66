package send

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
 * An EVM send from the main activity: ETH > Send refuses a bad address, then signs and broadcasts
 * 0.5 ETH to another address; the chain stand-in accepts it and Home shows the lowered balance.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class SendTest {

    private fun SceneDriver.waitFor(text: String): Boolean {
        repeat(100) {
            if (has(text)) return true
            Thread.sleep(50)
            settle(10)
        }
        return false
    }

    @Test
    fun sendsEthFromAssetDetail() {
        Launcher.prepare("wallet")
        val backend = LocalBackend.start()
        try {
            Launcher.seed(backend, "eth:1.5,sol:2", "ETH:3000,SOL:150")
            val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
            val driver = SceneDriver(controller.get())
            driver.settle()
            for (key in "1234") driver.tap("unlock-$key")
            assertTrue(driver.describe(), driver.waitFor("$4,800.00"))
            driver.tap("asset-ETH")
            driver.tap("asset-send")
            driver.type("send-to", "0x12345")
            driver.type("send-amount", "0.5")
            assertTrue(driver.describe(), driver.has("Address doesn't look right for Ethereum"))
            driver.tap("review-send")
            assertTrue(driver.describe(), driver.has("send-to"))
            driver.type("send-to", "0x1111111111111111111111111111111111111111")
            driver.tap("review-send")
            // 0.5 ETH and the fee (21000 gas) leave 0.99998 ETH: $2,999.93 at $3,000.
            assertTrue(driver.describe(), driver.waitFor("$2,999.93"))
            controller.pause().stop().destroy()
        } finally {
            backend.stop()
        }
    }
}
