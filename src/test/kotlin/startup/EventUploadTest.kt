package startup

import androidx.biometric.BiometricPrompt
import backend.LocalBackend
import java.time.Instant
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import space.pulzz.app.Launcher
import space.pulzz.app.MainActivity
import space.pulzz.app.SceneDriver

/**
 * The app is started and unlocked with its PIN, and 0.1 ETH is sent; the event the broadcast send
 * records is uploaded by the flush 30 seconds of device time later to the backend's /events, under
 * the install id the app took from the device at start.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
@LazyApplication(LazyApplication.LazyLoad.ON)
class EventUploadTest {

    @Test
    fun recordedEventReachesTheBackend() {
        val backend = LocalBackend.start()
        // "ask" leaves the send confirmation open so the test answers it. The property is cleared
        // in finally for later tests.
        System.setProperty("biometric", "ask")
        try {
            Launcher.prepare("wallet")
            Launcher.seed(backend, "eth:1.5", "ETH:3000")
            val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
            val driver = SceneDriver(controller.get())
            driver.settle()
            "1234".forEach { driver.tap("unlock-$it") }
            // Up to 100 rounds of 10 frames, until the balance row shows.
            repeat(100) { if (!driver.has("asset-ETH")) driver.settle(10) }
            driver.tap("asset-ETH")
            driver.tap("asset-send")
            driver.type("send-to", "0x1111111111111111111111111111111111111111")
            driver.type("send-amount", "0.1")
            driver.tap("review-send")
            driver.settle(10)
            // Succeeding the open prompt broadcasts the send.
            BiometricPrompt.open!!.succeed()
            // Up to 100 rounds until the backend holds the transaction.
            repeat(100) { if (backend.transactions().isEmpty()) { Thread.sleep(50); driver.settle(10) } }
            assertTrue(driver.describe(), backend.transactions().isNotEmpty())

            // 2000 frames: 32 s of device time, past the flush 30 s after the event.
            driver.settle(2000)
            val deadline = System.currentTimeMillis() + 10_000
            // Device time has passed; up to 10 s of real time lets the upload reach the backend.
            while (backend.events().isEmpty() && System.currentTimeMillis() < deadline) Thread.sleep(50)

            // Exactly one event must arrive, so an extra one fails here.
            val event = backend.events().single()
            assertEquals("send_broadcast", event.getString("name"))
            // The install identity is loaded once per process, from the device id the first start saw.
            assertEquals(app.wallet.SwapApi.installId, event.getString("install_id"))
            assertTrue(event.getString("install_id").isNotBlank())
            // Compared as text, so the props must hold only that one key.
            assertEquals("{\"chain\":\"eth\"}", event.getJSONObject("props").toString())
            // The event's time must not be later than now.
            assertTrue(Instant.parse(event.getString("at")) <= Instant.now())
            controller.pause().stop().destroy()
        } finally {
            System.clearProperty("biometric")
            backend.stop()
        }
    }
}
