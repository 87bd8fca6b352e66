package space.pulzz.app

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.biometric.BiometricPrompt
import android.provider.Settings
import app.wallet.ApiClient
import app.wallet.VaultStore
import app.wallet.WalletTransactions
import app.wallet.receive.CameraRig
import backend.LocalBackend
import history.HistorySeed
import com.valtatix.walletkit.client.Relay
import org.json.JSONObject
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import java.io.File

/**
 * The device's stand-in: starts the app in its host and shows it as PNG files.
 *
 *     mvn -B -q test -Dtest=Launcher -Dstate=wallet -Dsteps='tap:restore-entry;back'
 *
 * state: nothing (first start), "wallet" (a wallet is stored), "passkey" (one that unlocks with its
 * passkey; -Dpasskey=success|cancel answers the sign-in), "deletion" (a deletion receipt at
 * SERVER_DONE is stored). steps, separated by ';': tap:KEY, type:KEY=TEXT, back, wait; a KEY is a
 * test tag or a text on screen. link:URI opens a link (a new wc: pairing link when URI is empty);
 * peer:propose, peer:sign=TEXT, peer:request=METHOD and peer:disconnect act as the paired web app.
 * target/screens/NN-*.png is written at the start and after each step, and what the screen shows
 * is printed. stop sends the activity to the background, start brings it back.
 * -Dbiometric=success|fail|cancel enrols a fingerprint whose prompt the device answers that way;
 * -Dbiometric=ask leaves each prompt open for a step prompt:success|fail|cancel.
 * balance:CHAIN=AMOUNT has the backend stand-in set the stored wallet's balance.
 *
 * The local backend and chain stand-in (LocalBackend) is started first. -Dbalances=eth:1.5,sol:2
 * gives the stored wallet's addresses those balances, -Dprices=ETH:3000,SOL:150 sets USD prices,
 * -Dtokens=eth:0xCONTRACT:SYMBOL:DECIMALS:AMOUNT lists a token on the chain with that balance
 * (trx:CONTRACT:SYMBOL:DECIMALS:AMOUNT a TRC-20 token).
 * web:request acts as the delete-data website: a deletion request that waits for its approval code,
 * which {code} in a typed TEXT stands for.
 * -Dhistory=send:0.05,receive:0.2@base gives the stored wallet those transfers (HistorySeed).
 * -Dfx=EUR:0.9 sets fx rates (units per US dollar); -Dreferrals=CODE:3 sets an invite code's count.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w411dp-h891dp-xhdpi", shadows = [CameraRig.FrameReaderShadow::class, CameraRig.StreamingSessionShadow::class])
class Launcher {

    /**
     * Order matters: prepare writes the device id and stored state before the backend starts and
     * the activity is built, and every seed comes before the first render.
     */
    @Test
    fun run() {
        // Missing properties become empty strings, which every parser below skips.
        prepare(System.getProperty("state").orEmpty())
        val backend = LocalBackend.start()
        seed(backend, System.getProperty("balances").orEmpty(), System.getProperty("prices").orEmpty())
        // Entries without all five fields are skipped. The symbol is used as both name and symbol,
        // and decimals must parse as an integer or the run stops. For example, eth:0xC:USDC:6:250
        // lists USDC with 6 decimals and gives the eth address 250.
        for (t in System.getProperty("tokens").orEmpty().split(',').map { it.split(':') }.filter { it.size == 5 }) {
            backend.addToken(t[0], t[1], t[2], t[2], t[3].toInt())
            backend.setTokenBalance(t[0], t[1], address(t[0]), t[4])
        }
        // -Dfx=EUR:0.92,GBP:0.79 sets the backend stand-in's fx rates (units per US dollar).
        for (e in System.getProperty("fx").orEmpty().split(',').filter { it.contains(':') }) backend.setFx(e.substringBefore(':'), e.substringAfter(':').toDouble())
        // -Dreferrals=CODE:COUNT,... sets how many friends joined with an invite code.
        for (e in System.getProperty("referrals").orEmpty().split(',').filter { it.contains(':') }) backend.setReferralCount(e.substringBefore(':'), e.substringAfter(':').toInt())
        // -DswapFeeBps=1200 sets the swap fee, in basis points, that the stand-in's quotes and swaps take.
        System.getProperty("swapFeeBps")?.let { backend.swapFeeBps = it.toInt() }
        // -Dreceipts=held leaves sent transactions without a receipt, as before they are mined.
        backend.receiptsHeld = System.getProperty("receipts") == "held"
        // -DgasPrices=eth:2000,... sets a chain's base fee in gwei (1 gwei unless set).
        for (e in System.getProperty("gasPrices").orEmpty().split(',').filter { it.contains(':') }) backend.setGasPrice(e.substringBefore(':'), java.math.BigInteger.valueOf(e.substringAfter(':').toLong() * 1_000_000_000L))
        CameraRig.install()
        HistorySeed.seed(backend, System.getProperty("history").orEmpty())
        var controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        var driver = SceneDriver(controller.get())
        // -Dout changes where the frames are written.
        val out = File(System.getProperty("out") ?: "target/screens")
        // Old PNGs are deleted so frames from a longer earlier run don't mix with this run's
        // numbering.
        out.listFiles { f -> f.name.endsWith(".png") }?.forEach { it.delete() }
        driver.settle()
        show(driver, out, 0, "start")
        // Blank steps, as from a trailing ';', are dropped.
        val steps = System.getProperty("steps").orEmpty().split(';').map { it.trim() }.filter { it.isNotEmpty() }
        steps.forEachIndexed { i, step ->
            val verb = step.substringBefore(':')
            // A step without ':' gets an empty argument, so back and wait need none. A bare wait
            // renders 120 frames, about 1.9 s of device time.
            val arg = step.substringAfter(':', "")
            when (verb) {
                "tap" -> driver.tap(arg)
                "type" -> driver.type(arg.substringBefore('='), arg.substringAfter('=', "").replace("{code}", backend.deletionCode().orEmpty()))
                "back" -> driver.back()
                // swipe:KEY drags leftwards across KEY, swipe:KEY=right rightwards.
                "swipe" -> driver.swipe(arg.substringBefore('='), arg.endsWith("=right"))
                "wait" -> driver.settle(arg.toIntOrNull() ?: 120)
                "balance" -> {
                    // balance:eth=2 becomes "eth:2" for seed, and no prices are changed.
                    seed(backend, arg.replace('=', ':'), "")
                    driver.settle()
                }
                "link" -> controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse(arg.ifEmpty { Relay.newUri() }))).also { driver.settle() }
                "peer" -> peer(arg).also { driver.settle() }
                "stop" -> controller.pause().stop().also { driver.settle() }
                "start" -> controller.restart().start().resume().also { driver.settle() }
                "prompt" -> answerPrompt(arg).also { driver.settle() }
                "recreate" -> controller = controller.recreate().also { driver = SceneDriver(it.get()); driver.settle() }
                // frame:PNG and qr:TEXT are what the camera sees from then on.
                "frame" -> CameraRig.show(File(arg)).also { Thread.sleep(300); driver.settle() }
                "qr" -> CameraRig.showCode(arg).also { Thread.sleep(300); driver.settle() }
                "web" -> website(arg)
                else -> error("unknown step '$step' (tap:KEY, type:KEY=TEXT, swipe:KEY[=right], back, wait, balance:CHAIN=AMOUNT, link:URI, peer:..., stop, start, prompt:ANSWER, recreate, frame:PNG, qr:TEXT, web:request)")
            }
            // Frame 0 is the start, so step i is written as i + 1; for example, the third step
            // writes 03-tap.png.
            show(driver, out, i + 1, verb)
        }
        // Real time, which settle does not advance, before the backend's push tokens and events
        // are printed.
        Thread.sleep(1500)
        println("-- backend push tokens: " + backend.pushTokens())
        println("-- backend analytics events: " + backend.events().map { it.getString("name") + " (install " + it.getString("install_id") + ")" })
        controller.pause().stop().destroy()
        backend.stop()
    }

    /** The delete-data website: request sends a visitor's deletion request, which waits for its code. */
    private fun website(arg: String) {
        // Any other argument fails the run.
        check(arg == "request") { "unknown web step '$arg' (request)" }
        // The nonce from prepare must come back with the request. The nanoTime suffix makes each
        // request id new.
        val nonce = JSONObject(ApiClient.post(ApiClient.baseUrl() + "/deletion/prepare", "{}")).getString("nonce")
        ApiClient.post(ApiClient.baseUrl() + "/deletion/request", JSONObject().put("request_id", "web-" + System.nanoTime())
            .put("token", "web-token").put("nonce", nonce).put("confirm", "DELETE").toString())
    }

    private fun answerPrompt(answer: String) {
        // Answering needs a prompt left open, as -Dbiometric=ask does.
        val prompt = BiometricPrompt.open ?: error("no device prompt is open")
        when (answer) {
            "success" -> prompt.succeed()
            "fail" -> prompt.fail(BiometricPrompt.ERROR_LOCKOUT, "Too many attempts. Try again later.")
            "cancel" -> prompt.fail()
            else -> error("unknown answer '$answer' (success, fail, cancel)")
        }
    }

    private fun show(driver: SceneDriver, out: File, n: Int, what: String) {
        // Two-digit numbering keeps files in step order when sorted by name, up to 99 steps.
        val file = File(out, "%02d-%s.png".format(n, what))
        driver.png(file)
        println("== $file\n${driver.describe()}")
        // Printed after every frame while the relay holds answers.
        if (Relay.answers.isNotEmpty()) println("-- the peer web app received:\n" + Relay.answers.joinToString("\n"))
    }

    /** The peer web app, through the relay stand-in: propose, sign=TEXT, request=METHOD, disconnect. */
    private fun peer(arg: String) {
        // An argument without '=' gives an empty value, so sign falls back to its default text and
        // request sends an empty params list.
        val value = arg.substringAfter('=', "")
        when (arg.substringBefore('=')) {
            "propose" -> Relay.propose()
            "sign" -> Relay.personalSign(value.ifEmpty { "Hello from Example dApp" })
            "request" -> Relay.request(value, "[]")
            "disconnect" -> Relay.disconnect()
            else -> error("unknown peer step '$arg' (propose, sign=TEXT, request=METHOD, disconnect)")
        }
    }

    companion object {
        /** A BIP-39 test phrase and PIN for the stored wallet. */
        private const val PHRASE = "abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon about"

        /** The stored wallet's address on [chain] (account 0 of the test phrase). */
        fun address(chain: String): String {
            // Derived on every call from the fixed phrase, so a chain always gets the same
            // address.
            val a = WalletTransactions.deriveAddresses(0, PHRASE)
            // eth and any chain not listed here share the ethereum address.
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
            // Entries are trimmed and those without ':' are skipped. The amount is passed on as
            // text.
            for (entry in balances.split(',').map { it.trim() }.filter { it.contains(':') }) {
                val chain = entry.substringBefore(':')
                backend.setBalance(chain, address(chain), entry.substringAfter(':'))
            }
            for (entry in prices.split(',').map { it.trim() }.filter { it.contains(':') }) {
                // A price that isn't a number stops the run with an exception.
                backend.setPrice(entry.substringBefore(':'), entry.substringAfter(':').toDouble())
            }
        }

        /**
         * Must run before the activity is created, since the app reads the device id and stored
         * state when it starts. An empty state still sets the device id.
         */
        fun prepare(state: String) {
            // The device's id, which the app's install identity starts from, there before the app is created.
            Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, "4f2a9c1e7b3d5a60")
            val context: Context = RuntimeEnvironment.getApplication()
            when (state) {
                "" -> Unit
                "wallet" -> VaultStore.createVault(VaultStore(context), PHRASE, "1234")
                // A wallet that opens with its passkey (credential "cred-1") instead of a PIN.
                "passkey" -> VaultStore(context).let { VaultStore.createVault(it, PHRASE, "1234"); it.prefs.edit().putBoolean("seedless", true).putString("passkey", "cred-1").commit() }
                // The receipt form that the deletion flow writes: version|requestId|proof|stage|time.
                "deletion" -> context.getSharedPreferences("pulzz-deletion", Context.MODE_PRIVATE).edit()
                    .putString("receipt", "1|req-1||SERVER_DONE|${System.currentTimeMillis()}").commit()
                else -> error("unknown state '$state' (wallet, passkey, deletion)")
            }
        }
    }
}
