package startup

import android.os.Looper
import android.provider.Settings
import app.wallet.Analytics
import backend.LocalBackend
import java.time.Duration
import java.time.Instant
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import space.pulzz.app.Launcher
import space.pulzz.app.MainActivity
import space.pulzz.app.SceneDriver

/**
 * The app is started and unlocked with its PIN; an event it records (the one a broadcast send
 * records) is uploaded by the 30-second flush to the backend's /events, under the install id the
 * app took from the device at start.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
@LazyApplication(LazyApplication.LazyLoad.ON)
class EventUploadTest {

    @Test
    fun recordedEventReachesTheBackend() {
        val backend = LocalBackend.start()
        try {
            // The device's ANDROID_ID, there before the app is created (on first use, below).
            Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, "5e1f0c2a9b7d4e36")
            Launcher.prepare("wallet")
            val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
            val driver = SceneDriver(controller.get())
            driver.settle()
            "1234".forEach { driver.tap("unlock-$it") }
            assertTrue(driver.describe(), driver.has("nav-home"))

            // What SendStatusRunnable records once a send is broadcast.
            Analytics.track("send_broadcast", mapOf("chain" to "eth", "note" to null))
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30))
            val deadline = System.currentTimeMillis() + 10_000
            while (backend.events().isEmpty() && System.currentTimeMillis() < deadline) Thread.sleep(50)

            val event = backend.events().single()
            assertEquals("send_broadcast", event.getString("name"))
            // The install identity is loaded once per process, from the device id the first start saw.
            assertEquals(app.wallet.SwapApi.installId, event.getString("install_id"))
            assertTrue(event.getString("install_id").isNotBlank())
            assertEquals("{\"chain\":\"eth\"}", event.getJSONObject("props").toString())
            assertTrue(Instant.parse(event.getString("at")) <= Instant.now())
            controller.pause().stop().destroy()
        } finally {
            backend.stop()
        }
    }
}
