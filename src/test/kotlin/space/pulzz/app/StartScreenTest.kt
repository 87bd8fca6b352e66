/*
 * Starts MainActivity under Robolectric and reads its first screen through SceneDriver's merged
 * semantics tree. With nothing stored, it shows Welcome with create and restore entries. With a
 * vault stored by Launcher.prepare("wallet"), it shows the PIN pad instead. Each test builds,
 * settles and destroys its own controller.
 */
package space.pulzz.app

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The app starts in its host: the main activity shows Welcome, and its restore entry moves on. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class StartScreenTest {

    @Test
    fun firstStartShowsWelcome() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val driver = SceneDriver(controller.get())
        // Sixty 16 ms frames let the first composition and its effects finish before the tree is
        // read.
        driver.settle()
        assertTrue(driver.describe(), driver.has("Crypto Made Simple") && driver.has("create") && driver.has("restore-entry"))
        driver.tap("restore-entry")
        // Once the restore tap has moved on, the create entry is no longer in the tree.
        assertFalse(driver.describe(), driver.has("create"))
        controller.pause().stop().destroy()
    }

    @Test
    fun storedWalletOpensUnlock() {
        // This runs before the activity is built, so the stored vault is already in place when
        // MainActivity starts.
        Launcher.prepare("wallet")
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val driver = SceneDriver(controller.get())
        driver.settle()
        assertTrue(driver.describe(), driver.has("Enter PIN to unlock") && driver.has("unlock-1"))
        controller.pause().stop().destroy()
    }
}
