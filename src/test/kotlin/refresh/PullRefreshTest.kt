package refresh

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.input.pointer.PointerType
import backend.LocalBackend
import org.junit.Assert.assertFalse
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
 * Pull to refresh on Home (SessionAction kind 1, StartupCoroutine): a price the backend changed
 * without telling the app shows once the user pulls Home down.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class PullRefreshTest {

    @Test
    fun pullingHomeDownLoadsNewPrices() {
        Launcher.prepare("wallet")
        val backend = LocalBackend.start()
        try {
            Launcher.seed(backend, "eth:1.5", "ETH:3000")
            val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
            val driver = SceneDriver(controller.get())
            driver.settle()
            for (key in "1234") driver.tap("unlock-$key")
            assertTrue(driver.describe(), driver.waitFor("$4,500.00"))
            // Prices change on the backend without a wallet event: Home keeps the old value.
            backend.setPrice("ETH", 4000.0)
            // 30 frames give an event time to arrive, so the old value proves none did.
            driver.settle(30)
            // 1.5 × 4,000 = $6,000, the total after a refresh.
            assertFalse(driver.describe(), driver.has("$6,000.00"))
            // A finger drags Home down from near the top.
            driver.scene.sendPointerEvent(PointerEventType.Press, Offset(400f, 300f), type = PointerType.Touch)
            for (step in 1..20) {
                // 20 moves of 50 px each drag 1,000 px, from y 300 to y 1300, with frames between
                // so the gesture is tracked.
                driver.scene.sendPointerEvent(PointerEventType.Move, Offset(400f, 300f + step * 50f), type = PointerType.Touch)
                driver.settle(2)
            }
            // Released where the last move ended.
            driver.scene.sendPointerEvent(PointerEventType.Release, Offset(400f, 1300f), type = PointerType.Touch)
            assertTrue(driver.describe(), driver.waitFor("$6,000.00"))
            controller.pause().stop().destroy()
        } finally {
            backend.stop()
        }
    }
}
