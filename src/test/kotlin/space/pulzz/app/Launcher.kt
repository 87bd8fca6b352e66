package space.pulzz.app

import android.content.Context
import app.wallet.Screen
import app.wallet.VaultStore
import app.wallet.WalletTransactions
import app.wallet.receive.CameraRig
import app.wallet.receive.SessionProbe
import backend.LocalBackend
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
 * SERVER_DONE is stored). steps, separated by ';': tap:KEY, type:KEY=TEXT, back, wait,
 * balance:CHAIN=AMOUNT (the backend stand-in sets the stored wallet's balance); a KEY is a test
 * tag or a text on screen. target/screens/NN-*.png is written at the start and after each step,
 * and what the screen shows is printed.
 *
 * The local backend and chain stand-in (LocalBackend) is started first. -Dbalances=eth:1.5,sol:2
 * gives the stored wallet's addresses those balances, -Dprices=ETH:3000,SOL:150 sets USD prices.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xhdpi", shadows = [CameraRig.FrameReaderShadow::class, CameraRig.StreamingSessionShadow::class])
class Launcher {

    @Test
    fun run() {
        prepare(System.getProperty("state").orEmpty())
        val backend = LocalBackend.start()
        seed(backend, System.getProperty("balances").orEmpty(), System.getProperty("prices").orEmpty())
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
                "balance" -> {
                    seed(backend, arg.replace('=', ':'), "")
                    driver.settle()
                }
                // Receive and scan job: nav:SCREEN is the session's own navigation call, for screens no
                // button reaches yet; frame:PNG and qr:TEXT are what the camera sees from then on.
                "nav" -> SessionProbe.session(driver.scene).navigate(Screen.valueOf(arg)).also { driver.settle() }
                "frame" -> CameraRig.show(File(arg)).also { Thread.sleep(300); driver.settle() }
                "qr" -> CameraRig.showCode(arg).also { Thread.sleep(300); driver.settle() }
                else -> error("unknown step '$step' (tap:KEY, type:KEY=TEXT, back, wait, balance:CHAIN=AMOUNT)")
            }
            show(driver, out, i + 1, verb)
        }
        controller.pause().stop().destroy()
        backend.stop()
    }

    private fun show(driver: SceneDriver, out: File, n: Int, what: String) {
        val file = File(out, "%02d-%s.png".format(n, what))
        driver.png(file)
        println("== $file\n${driver.describe()}")
    }

    companion object {
        /** A BIP-39 test phrase and PIN for the stored wallet. */
        private const val PHRASE = "abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon about"

        /** The stored wallet's address on [chain] (account 0 of the test phrase). */
        fun address(chain: String): String {
            val a = WalletTransactions.deriveAddresses(0, PHRASE)
            return when (chain) {
                "sol" -> a.solana
                "btc" -> a.bitcoin
                "ton" -> a.ton
                "trx" -> a.tron
                else -> a.ethereum
            }
        }

        /** Seeds "chain:amount,..." balances of the stored wallet and "SYMBOL:usd,..." prices. */
        fun seed(backend: LocalBackend, balances: String, prices: String) {
            for (entry in balances.split(',').map { it.trim() }.filter { it.contains(':') }) {
                val chain = entry.substringBefore(':')
                backend.setBalance(chain, address(chain), entry.substringAfter(':'))
            }
            for (entry in prices.split(',').map { it.trim() }.filter { it.contains(':') }) {
                backend.setPrice(entry.substringBefore(':'), entry.substringAfter(':').toDouble())
            }
        }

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
