/*
 * Four Robolectric tests of the Profile screen. Each test gets its own LocalBackend, created in
 * @Before and stopped in @After. openProfile unlocks with PIN 1234 and opens settings. waitFor
 * polls by rendering frames, because profile actions such as push-token changes, currency totals
 * and support replies finish off the main thread.
 */
package settings

import androidx.biometric.BiometricPrompt
import backend.LocalBackend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import space.pulzz.app.Launcher
import space.pulzz.app.MainActivity
import space.pulzz.app.SceneDriver

/** From the main activity: unlock, open Profile, then change the currency, use the support chat or log out. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class SettingsTest {
    private lateinit var backend: LocalBackend

    @Before
    fun start() {
        // The backend is started before Launcher.prepare, so it exists before any app state is
        // prepared.
        backend = LocalBackend.start()
        Launcher.prepare("wallet")
    }

    @After
    fun stop() = backend.stop()

    /**
     * The default argument builds a fresh activity. Tests that later call recreate pass their
     * controller's activity, so the restart uses the same controller.
     */
    private fun openProfile(activity: MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()): SceneDriver {
        val driver = SceneDriver(activity)
        driver.settle()
        "1234".forEach { driver.tap("unlock-$it") }
        driver.settle()
        driver.tap("nav-settings")
        return driver
    }

    @Test
    fun currencyChangeIsShownAndKept() {
        Launcher.seed(backend, "eth:1.5", "ETH:3000")
        // 1.5 ETH × $3000 = $4,500, and × 0.9 gives the €4,050.00 checked on Home.
        backend.setFx("EUR", 0.9)
        val driver = openProfile()
        assertTrue(driver.describe(), driver.has("Currency USD"))
        driver.tap("Currency")
        driver.tap("currency-EUR")
        assertTrue(driver.describe(), driver.has("Currency EUR"))
        // The choice must be persisted in the "currency" preference, not just shown.
        assertEquals("EUR", app.wallet.VaultStore(RuntimeEnvironment.getApplication()).prefs.getString("currency", null))
        driver.tap("nav-home")
        waitFor(driver) { driver.find("total-balance")?.let(driver::textOf) == "€4,050.00" }
    }

    @Test
    fun alertsOffDropsThePushTokenAndSurvivesARestart() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val driver = openProfile(controller.get())
        // The push token is registered after unlock without blocking, so the test waits before
        // turning alerts off.
        waitFor(driver) { backend.pushTokens().isNotEmpty() }
        driver.tap("Notifications")
        driver.tap("balance-alerts")
        waitFor(driver) { backend.pushTokens().isEmpty() }
        // After recreate the activity must read the Off setting back from storage.
        val again = openProfile(controller.recreate().get())
        assertTrue(again.describe(), again.has("Notifications Off"))
    }

    @Test
    fun logOutTakesTheWalletOffThisPhone() {
        // The previous biometric property is saved here and restored in finally, so other tests
        // keep their setting.
        val device = System.getProperty("biometric")
        System.setProperty("biometric", "ask")
        try {
            val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
            val driver = openProfile(controller.get())
            waitFor(driver) { backend.pushTokens().isNotEmpty() }
            val vault = app.wallet.VaultStore(RuntimeEnvironment.getApplication())
            driver.tap("Log out")
            // Log out must first pass a prompt titled "Log out" before any confirmation shows.
            assertEquals("Log out", BiometricPrompt.open?.info?.title)
            BiometricPrompt.open!!.succeed()
            driver.settle()
            // Cancelling after the prompt keeps both the wallet and the profile screen.
            driver.tap("logout-cancel")
            assertTrue(driver.describe(), vault.haveWallet() && driver.has("nav-settings"))
            driver.tap("Log out")
            BiometricPrompt.open!!.succeed()
            driver.settle()
            assertTrue(driver.describe(), driver.has("Only its recovery phrase brings it back"))
            driver.tap("logout-confirm")
            // Confirmed logout must remove the push token from the server.
            waitFor(driver) { backend.pushTokens().isEmpty() }
            assertTrue(driver.describe(), driver.has("I already have a phrase") && !vault.haveWallet())
            val again = SceneDriver(controller.recreate().get())
            again.settle()
            // The pause gives any late re-registration time to run, so the check below can catch a
            // token that returns after the restart.
            Thread.sleep(1000)
            again.settle()
            assertTrue(again.describe() + backend.pushTokens(), again.has("I already have a phrase") && backend.pushTokens().isEmpty())
        } finally {
            if (device == null) System.clearProperty("biometric") else System.setProperty("biometric", device)
        }
    }

    /**
     * Checks every 200 ms for up to 15 s, rendering 10 frames each time. The final assertTrue
     * fails with the scene description if done never held.
     */
    private fun waitFor(driver: SceneDriver, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 15_000
        while (!done() && System.currentTimeMillis() < deadline) {
            Thread.sleep(200)
            driver.settle(10)
        }
        assertTrue(driver.describe(), done())
    }

    @Test
    fun supportMessageGetsAReplyAndBlankIsNotSent() {
        val driver = openProfile()
        driver.tap("Support chat")
        // The input is still empty here, so this send must be ignored.
        driver.tap("support-send")
        // The pause gives a wrongly sent blank message time to reach the server before the check.
        Thread.sleep(300)
        driver.settle()
        assertTrue(backend.supportMessages("4f2a9c1e7b3d5a60").isEmpty())
        driver.type("support-input", "My swap is stuck")
        driver.tap("support-send")
        val deadline = System.currentTimeMillis() + 15_000
        // The check is written inline here because it waits on support-reply and then asserts on
        // other text.
        while (!driver.has("support-reply") && System.currentTimeMillis() < deadline) {
            Thread.sleep(200)
            driver.settle(10)
        }
        assertTrue(driver.describe(), driver.has("My swap is stuck") && driver.has("Support received your message"))
        // Filtering ignores any other messages under this id but requires exactly one copy of this
        // text.
        assertEquals(listOf("My swap is stuck"), backend.supportMessages("4f2a9c1e7b3d5a60").filter { it == "My swap is stuck" })
    }
}
