package deletedata

import android.content.Context
import app.wallet.ApiClient
import app.wallet.DeletionStore
import app.wallet.VaultStore
import backend.LocalBackend
import org.json.JSONObject
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import space.pulzz.app.Launcher
import space.pulzz.app.MainActivity
import space.pulzz.app.SceneDriver
import java.io.File

/**
 * A user with a wallet opens Delete data from the profile, approves the website's request with its
 * code (a wrong code is refused first), the deletion runs to the end and the app is back on Welcome
 * with nothing stored.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class DeleteDataTest {

    @Test
    fun deletesEverythingWithTheWebsitesCode() {
        val backend = LocalBackend.start()
        val context: Context = RuntimeEnvironment.getApplication()
        Launcher.prepare("wallet")
        // Writing a value makes the prefs file exist on disk, so the later check that it is gone
        // proves the deletion removed it.
        context.getSharedPreferences("pulzz-ui", Context.MODE_PRIVATE).edit().putString("currency", "EUR").commit()
        // A cached logo file, checked at the end to prove the cache directory is cleared as well.
        val cached = File(context.cacheDir, "logos/eth.png").apply { parentFile!!.mkdirs(); writeText("png") }
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val driver = SceneDriver(controller.get())
        driver.settle()
        "1234".forEach { driver.tap("unlock-$it") }
        driver.tap("nav-settings")
        driver.tap("Delete my data")

        // The delete-data website's request, which waits for the code the website shows.
        val nonce = JSONObject(ApiClient.post(ApiClient.baseUrl() + "/deletion/prepare", "{}")).getString("nonce")
        // The request reuses the nonce that prepare just returned; the backend issues its approval
        // code only after this call.
        ApiClient.post(ApiClient.baseUrl() + "/deletion/request", JSONObject().put("request_id", "web-1")
            .put("token", "web-token").put("nonce", nonce).put("confirm", "DELETE").toString())
        // The code exists only once the request above is in; `!!` fails the test if it is missing.
        val code = backend.deletionCode()!!
        driver.tap("delete-approve-toggle")
        waitFor(driver) { driver.has("delete-code") }
        // Always a wrong code: if the real code is 000000, 000001 is typed instead.
        driver.type("delete-code", if (code == "000000") "000001" else "000000")
        driver.type("delete-word", "DELETE")
        driver.tap("delete-confirm")
        waitFor(driver) { driver.has("That approval code is not valid") }

        // After the refusal the form must be started again before the real code can be entered.
        driver.tap("delete-start-over")
        waitFor(driver) { driver.has("delete-code") }
        driver.type("delete-code", code)
        driver.type("delete-word", "DELETE")
        driver.tap("delete-confirm")
        waitFor(driver) { driver.has("Support messages") }
        // A status look-up that times out (a loaded machine) is tried again, as the user would.
        waitFor(driver) { driver.has("restore-entry").also { if (!it && driver.has("delete-retry")) driver.tap("delete-retry") } }
        assertTrue(driver.describe(), driver.has("Crypto Made Simple"))
        assertTrue(VaultStore(context).isEmpty())
        assertNull(DeletionStore.load(context))
        assertFalse(File(context.applicationInfo.dataDir, "shared_prefs/pulzz-ui.xml").exists())
        assertFalse(cached.exists())
        controller.pause().stop().destroy()
        backend.stop()
    }

    /** The deletion runs off the main thread: frames are rendered until [done] holds. */
    private fun waitFor(driver: SceneDriver, done: () -> Boolean) {
        // A 90 s limit, because the deletion runs network calls on a background thread.
        val until = System.currentTimeMillis() + 90_000
        while (!done() && System.currentTimeMillis() < until) {
            Thread.sleep(50)
            driver.settle(5)
        }
        // Checked once more so a timeout fails with the whole scene description.
        assertTrue(driver.describe(), done())
    }
}
