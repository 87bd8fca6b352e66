package unlock

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import space.pulzz.app.Launcher
import space.pulzz.app.MainActivity
import space.pulzz.app.SceneDriver

/** A returning user unlocks with the PIN; wrong PINs lead to the lockout; leaving the app locks it. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class UnlockTest {

    /**
     * Taps each digit, then settles at most 100 rounds until expect shows; on failure the message
     * is the scene description.
     */
    private fun SceneDriver.enter(pin: String, expect: String) {
        pin.forEach { tap("unlock-$it") }
        // The PIN hash runs off the main thread: frames go on until the answer shows.
        repeat(100) { if (!has(expect)) settle(10) }
        assertTrue(describe(), has(expect))
    }

    @Test
    fun pinUnlocksAndStopLocks() {
        Launcher.prepare("wallet")
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val driver = SceneDriver(controller.get())
        driver.settle()
        driver.enter("1234", "nav-home")
        // Leaving the app, by pause then stop, must bring back the lock screen.
        controller.pause().stop()
        driver.settle()
        assertTrue(driver.describe(), driver.has("Enter PIN to unlock"))
        controller.destroy()
    }

    @Test
    fun wrongPinsLockOut() {
        Launcher.prepare("wallet")
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val driver = SceneDriver(controller.get())
        driver.settle()
        // The first two wrong PINs only show the mismatch; the third starts the lockout.
        driver.enter("9999", "PIN does not match.")
        driver.enter("9999", "PIN does not match.")
        driver.enter("9999", "after 3 wrong tries")
        // Locked out: the right PIN is not taken.
        "1234".forEach { driver.tap("unlock-$it") }
        assertTrue(driver.describe(), driver.has("Enter PIN to unlock") && !driver.has("nav-home"))
        // Once the lock is over, its "Too many tries" line goes and the right PIN opens the wallet.
        driver.settle(400)
        assertTrue(driver.describe(), !driver.has("Too many tries") && !driver.has("after 3 wrong tries"))
        driver.enter("1234", "nav-home")
        controller.pause().stop().destroy()
    }

    @Test
    fun passkeyWalletUnlocksWithItsPasskey() {
        Launcher.prepare("passkey")
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val driver = SceneDriver(controller.get())
        driver.settle()
        // The user closes the sign-in sheet: the wallet stays locked.
        System.setProperty("passkey", "cancel")
        driver.tap("seedless-unlock")
        driver.settle()
        assertTrue(driver.describe(), driver.has("seedless-unlock") && !driver.has("nav-home"))
        // From here the sign-in sheet succeeds; the property is cleared in finally so it can't
        // leak into later tests.
        System.setProperty("passkey", "success")
        try {
            driver.tap("seedless-unlock")
            repeat(100) { if (!driver.has("nav-home")) driver.settle(10) }
            assertTrue(driver.describe(), driver.has("nav-home"))
        } finally {
            System.clearProperty("passkey")
        }
        controller.pause().stop().destroy()
    }
}
