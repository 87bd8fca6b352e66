package space.pulzz.app

import android.content.Context
import app.wallet.Screen
import app.wallet.VaultStore
import app.wallet.openSession
import app.wallet.receive.CameraRig
import app.wallet.receive.SessionProbe
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.io.File

/**
 * The device's stand-in: starts the app in its host and shows it as PNG files.
 *
 *     mvn -B -q test -Dtest=Launcher -Dstate=wallet -Dsteps='tap:restore-entry;back'
 *
 * state: nothing (first start), "wallet" (a wallet is stored), "deletion" (a deletion receipt at
 * SERVER_DONE is stored). steps, separated by ';': tap:KEY, type:KEY=TEXT, back, wait; a KEY is a
 * test tag or a text on screen. target/screens/NN-*.png is written at the start and after each
 * step, and what the screen shows is printed.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xhdpi", shadows = [CameraRig.FrameReaderShadow::class, CameraRig.StreamingSessionShadow::class])
class Launcher {

    @Test
    fun run() {
        prepare(System.getProperty("state").orEmpty())
        CameraRig.install()
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val driver = SceneDriver(controller.get())
        val out = File(System.getProperty("out") ?: "target/screens")
        out.listFiles { f -> f.name.endsWith(".png") }?.forEach { it.delete() }
        driver.settle()
        show(driver, out, 0, "start")
        val steps = System.getProperty("steps").orEmpty().split(';').map { it.trim() }.filter { it.isNotEmpty() }
        steps.forEachIndexed { i, step ->
            val verb = step.substringBefore(':')
            val arg = step.substringAfter(':', "")
            when (verb) {
                "tap" -> driver.tap(arg)
                "type" -> driver.type(arg.substringBefore('='), arg.substringAfter('=', ""))
                "back" -> driver.back()
                "wait" -> driver.settle(arg.toIntOrNull() ?: 120)
                // Receive and scan job: nav:SCREEN is the session's own navigation call, for screens no
                // button reaches yet (the open wallet is opened first if unlock has not); frame:PNG and
                // qr:TEXT are what the camera sees from then on.
                "nav" -> SessionProbe.session(driver.scene).let {
                    if (it.activeWallet() == null) openSession(it, VaultStore(controller.get()))
                    it.navigate(Screen.valueOf(arg))
                    driver.settle()
                }
                "frame" -> CameraRig.show(File(arg)).also { Thread.sleep(300); driver.settle() }
                "qr" -> CameraRig.showCode(arg).also { Thread.sleep(300); driver.settle() }
                else -> error("unknown step '$step' (tap:KEY, type:KEY=TEXT, back, wait)")
            }
            show(driver, out, i + 1, verb)
        }
        controller.pause().stop().destroy()
    }

    private fun show(driver: SceneDriver, out: File, n: Int, what: String) {
        val file = File(out, "%02d-%s.png".format(n, what))
        driver.png(file)
        println("== $file\n${driver.describe()}")
    }

    companion object {
        /** A BIP-39 test phrase and PIN for the stored wallet. */
        private const val PHRASE = "abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon about"

        fun prepare(state: String) {
            val context: Context = RuntimeEnvironment.getApplication()
            when (state) {
                "" -> Unit
                "wallet" -> VaultStore.createVault(VaultStore(context), PHRASE, "1234")
                // The receipt form that the deletion flow writes: version|requestId|proof|stage|time.
                "deletion" -> context.getSharedPreferences("pulzz-deletion", Context.MODE_PRIVATE).edit()
                    .putString("receipt", "1|req-1||SERVER_DONE|${System.currentTimeMillis()}").commit()
                else -> error("unknown state '$state' (wallet, deletion)")
            }
        }
    }
}
