/*
 * Talks to the swap backend over HttpURLConnection and keeps the install identity that
 * authenticates those calls. loadInstallIdentity fills the shared volatile id, secret and
 * readiness fields, ensureInstallRegistered starts at most one background registration whose reply
 * applyInstallReply applies, and waitForInstallReady or waitForInstallId let callers block or
 * suspend until that settles. Each connection opened here goes through openConnection and
 * addApiHeaders, and readResponse turns the reply into a Body that fetchQuote, fetchOrders,
 * requestSwapAttempt and parseSwapStatus map to Result values. Push-token registration, status
 * polling, PIN hashing, passkey checks and haptic feedback build on the same state.
 */
package app.wallet

import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.provider.Settings
import android.util.Base64
import androidx.credentials.CredentialManager
import androidx.credentials.GetCredentialRequest
import androidx.credentials.GetPublicKeyCredentialOption
import androidx.credentials.PublicKeyCredential
import androidx.credentials.exceptions.GetCredentialException
import app.swap.FeeLine
import app.swap.InstallAction
import app.swap.SwapQuoteModel
import app.swap.SwapState
import app.swap.SwapStatus
import com.google.firebase.messaging.FirebaseMessaging
import java.io.IOException
import java.math.BigDecimal
import java.math.BigInteger
import java.math.RoundingMode
import java.net.HttpURLConnection
import java.net.URL
import java.security.SecureRandom
import java.util.Locale
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.PBEKeySpec
import kotlin.math.min
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import org.json.JSONObject

/**
 * All behaviour lives in the companion object; the class body declares no members of its own.
 */
internal class SwapApi {
    companion object {
        /**
         * Ten separate instances are created eagerly; because the class has no members, none of
         * them holds any state.
         */
        val instanceL: SwapApi = SwapApi()
        val instanceM: SwapApi = SwapApi()
        val instanceN: SwapApi = SwapApi()
        val instanceO: SwapApi = SwapApi()
        val instanceP: SwapApi = SwapApi()
        val instanceQ: SwapApi = SwapApi()
        val defaultInstance: SwapApi = SwapApi()
        val instanceR: SwapApi = SwapApi()
        val instanceS: SwapApi = SwapApi()
        val instanceT: SwapApi = SwapApi()

        // Time of the last vibration; another one within 1.5 s is skipped.
        private var lastVibrateTime = 0L

        /**
         * Pads to a multiple of four characters. For example, a 10-character value gets "=="
         * appended, and a 12-character value is returned unchanged.
         */
        internal fun padBase64(value: String): String {
            val mod = value.length % 4
            return if (mod == 0) value else value + "=".repeat(4 - mod)
        }

        // Application context captured by loadInstallIdentity.
        @Volatile
        var appContext: Context? = null

        /**
         * Sent as X-Install-Id only to the API origin. It is empty until loadInstallIdentity runs,
         * and applyInstallReply replaces it when it rotates the id.
         */
        @Volatile
        var installId = ""

        /**
         * Secret paired with installId. Blank means none has been loaded from preferences or
         * adopted from a registration reply.
         */
        @Volatile
        var installSecret = ""

        /**
         * Set from a stored secret in loadInstallIdentity, or by any applied registration reply,
         * even one that carried no secret.
         */
        @Volatile
        var installReady = false

        /**
         * Only cleared in the shown code, together with registrationSecret, when the install id
         * rotates.
         */
        @Volatile
        var registrationToken = ""

        @Volatile
        var registrationSecret = ""

        /**
         * Completion signal of the latest registration. ensureInstallRegistered replaces it only
         * once the previous one is no longer active.
         */
        @Volatile
        var installDeferred: CompletableDeferred<Boolean>? = null

        /**
         * True when the server accepted the install without returning a secret. The readiness
         * checks then stop demanding one.
         */
        @Volatile
        var secretPending = false

        /**
         * Guards the check-then-write updates of the id, secret, flags and deferred, which happen
         * on different threads.
         */
        internal val installLock = Any()
        /**
         * Produces four $-separated fields: scheme, iteration count, unpadded Base64 salt and
         * unpadded Base64 key. A 16-byte salt encodes to 22 characters and the 32-byte key to 43,
         * so the output has the shape pbkdf2-sha256$120000$<22>$<43>.
         */
        internal fun formatPinHash(pin: String, salt: ByteArray): String {
            // This literal must match the count written into the output below; otherwise the
            // stored string would describe a key derived differently.
            val key =
                deriveKey(
                    pin,
                    salt,
                    /* iterations = */
                    120000,
                )
            val s =
                java.util.Base64.getEncoder()
                    .withoutPadding()
                    .encodeToString(salt)
            val k =
                java.util.Base64.getEncoder()
                    .withoutPadding()
                    .encodeToString(key)
            return listOf("pbkdf2-sha256", 120000.toString(), s, k).joinToString("\$")
        }

        /**
         * Each call draws a fresh 16-byte salt, so the same PIN hashes to a different string every
         * time. To compare a PIN, call formatPinHash again with the salt decoded from a stored
         * value.
         */
        internal fun hashPin(pin: String): String {
            val salt = ByteArray(16).also { SecureRandom().nextBytes(it) }
            return formatPinHash(pin, salt)
        }

        /**
         * Blocks the calling thread for up to timeoutMs while the current registration runs. It
         * returns at once if a secret is present or marked pending, or if no registration was ever
         * started. Timeouts and errors are swallowed, so callers must read the fields again
         * afterwards.
         */
        internal fun waitForInstallReady(timeoutMs: Long) {
            // && binds tighter than ||: the wait happens when not ready, or when the secret is
            // blank and not pending. This is the same predicate ensureInstallRegistered uses.
            if (!installReady || installSecret.isBlank() && !secretPending) {
                val deferred = installDeferred ?: return
                try {
                    runBlocking { withTimeoutOrNull(timeoutMs) { deferred.await() } }
                } catch (error: Throwable) {
                    // best-effort bounded wait
                }
            }
        }

        /**
         * For "decimal" or "human" units, the value is scaled by decimals and truncated toward
         * zero: "1.239" with 2 decimals becomes 123.9 and then 123. Other units are treated as an
         * integer in decimal or 0x hex. Any parse failure yields null rather than an exception.
         */
        internal fun parseAmount(raw: String, decimals: Int, units: String): BigInteger? =
            runCatching {
                if (units.equals("decimal", ignoreCase = true) || units.equals("human", ignoreCase = true)) {
                    BigDecimal(raw.trim())
                        .movePointRight(decimals)
                        .setScale(0, RoundingMode.DOWN)
                        .toBigIntegerExact()
                } else {
                    val value = raw.trim()
                    if (value.startsWith("0x", ignoreCase = true))
                        // A bare "0x" parses as zero instead of failing.
                        BigInteger(value.drop(2).ifEmpty { "0" }, 16)
                    else BigInteger(value)
                }
            }.getOrNull()

        /**
         * The install id and secret are added only when the connection's URL has the same origin
         * as ApiClient.root(). A connection to any other host gets only the User-Agent header.
         */
        internal fun addApiHeaders(conn: HttpURLConnection) {
            val root = ApiClient.root()
            // The local names shadow the companion fields, so each volatile field is read once
            // here.
            val installId = installId
            val secret = installSecret
            val headers =
                linkedMapOf(
                    "User-Agent" to "nimbo",
                )
            val urlRoot = conn.url
            if (isSameOrigin(urlRoot, root)) {
                if (installId.isNotBlank()) headers["X-Install-Id"] = installId
                if (secret.isNotBlank()) headers["X-Install-Secret"] = secret
            }
            headers.forEach { (key, value) -> conn.setRequestProperty(key, value) }
        }

        /**
         * Same integer rules as the raw branch of parseAmount, but null or unparsable input gives
         * zero. For example, " 0x1f " becomes 31 and "abc" becomes 0.
         */
        internal fun parseBigInteger(s: String?): BigInteger {
            val v = s ?: return BigInteger.ZERO
            return runCatching {
                val value = v.trim()
                if (value.startsWith("0x", ignoreCase = true))
                    BigInteger(value.drop(2).ifEmpty { "0" }, 16)
                else BigInteger(value)
            }
                .getOrElse { BigInteger.ZERO }
        }

        /**
         * Carries the error text, HTTP code and server error code into a Result without a value.
         * fetchQuote, fetchOrders and requestSwapAttempt each return it directly for their own
         * Result types.
         */
        internal fun errorFromResponse(response: Body): Result<Nothing> =
            Result(error = response.error, code = response.code, errorCode = response.errorCode)

        /**
         * Appends path to the API root. The timeouts override openConnection's defaults: connect
         * goes from 10 s to 15 s. Any exception, including openConnection's pause IOException,
         * becomes a Body with only an error, so callers test text for null.
         */
        internal fun getJson(path: String): Body {
            var conn: HttpURLConnection? = null
            return try {
                conn = openConnection("${ApiClient.root()}$path")
                conn.requestMethod = "GET"
                conn.setRequestProperty("Accept", "application/json")
                addApiHeaders(conn)
                conn.connectTimeout = 15000
                conn.readTimeout = 20000
                readResponse(conn)
            } catch (e: Exception) {
                // Some exceptions have no message; the fallback keeps error non-null.
                Body(error = e.message ?: "network error")
            } finally {
                // Disconnects even after a failure. runCatching keeps a disconnect error from
                // replacing the returned Body.
                conn?.let { runCatching { it.disconnect() } }
            }
        }

        /**
         * Asks the Credential Manager for a WebAuthn assertion limited to the one credential id,
         * with user verification required. The result is true when the manager returns a
         * PublicKeyCredential. A blank id or any GetCredentialException, which includes user
         * cancellation, gives false.
         */
        @JvmStatic suspend fun verifyPasskeyAssertion(context: Context, credId: String?): Boolean {
            if (credId == null || credId.isBlank()) return false
            // JSONObject.quote escapes the id, so quotes or backslashes in it cannot break the
            // request JSON.
            val allowCreds = """[{"type":"public-key","id":${JSONObject.quote(credId)}}]"""
            val nonce = ByteArray(32).also { SecureRandom().nextBytes(it) }
            // Base64url without padding or line breaks is the encoding WebAuthn request JSON uses
            // for challenges. The 32 random bytes give a fresh challenge on every call.
            val challengeB64 = Base64.encodeToString(nonce, Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
            // The timeout is in milliseconds: 600000 ms is ten minutes.
            val json =
                """{
            "rpId": "nimbo-production.example",
            "challenge": "$challengeB64",
            "timeout": 600000,
            "userVerification": "required",
            "allowCredentials": $allowCreds
        }"""
            return try {
                val request = GetCredentialRequest(listOf(GetPublicKeyCredentialOption(requestJson = json)))
                val response = CredentialManager.create(context).getCredential(context, request)
                response.credential is PublicKeyCredential
            } catch (e: GetCredentialException) {
                false
            }
        }

        /**
         * Each round first runs OrderStatusStream on the IO dispatcher. If it reports true,
         * polling ends with the last polled status, which is null if no poll has succeeded yet.
         * Otherwise one SwapStatusFetch runs, and COMPLETED, REFUNDED or FAILED end the loop with
         * that status. Only polled statuses update latest; the stream reports through callback
         * directly.
         */
        suspend fun pollSwapStatus(swapId: String, orderId: String, callback: (SwapStatus) -> Unit): SwapStatus? {
            // The deadline is 30 minutes (1,800,000 ms). It is checked only at the top of each
            // round, so the final round can run past it.
            val deadline = System.currentTimeMillis() + 1L * 30 * 60 * 1000
            var intervalMs = 5_000L
            var latest: SwapStatus? = null
            while (System.currentTimeMillis() < deadline) {
                val streamFinal = withContext(Dispatchers.IO) {
                    OrderStatusStream(orderId, swapId, callback).run()
                }
                if (streamFinal) return latest
                val polled = withContext(Dispatchers.IO) {
                    SwapStatusFetch(swapId)
                }
                if (polled.hasValue) {
                    polled.value?.let { status ->
                        latest = status
                        callback(status)
                        if (status.state == SwapState.COMPLETED ||
                            status.state == SwapState.REFUNDED ||
                            status.state == SwapState.FAILED
                        ) {
                            return status
                        }
                    }
                }
                // The waits back off as 5 s, 10 s, 20 s, then stay at 30 s.
                delay(intervalMs)
                intervalMs = min(intervalMs * 2, 30_000L)
            }
            return latest
        }

        /**
         * Rate-limits haptics: a call within 1.5 s of the last accepted one returns without
         * vibrating. The timestamp is stored before the vibrator is looked up, so a call that then
         * fails still starts a new window.
         */
        fun vibrate(context: Context, strong: Boolean) {
            val debounceNow = System.currentTimeMillis()
            // Locking on the companion makes the check-and-set atomic when two threads vibrate
            // together.
            synchronized(this) {
                if (debounceNow - lastVibrateTime < 1_500L) return
                lastVibrateTime = debounceNow
            }
            try {
                val vibrator = context.getSystemService("vibrator") as? Vibrator ?: return
                // Predefined effects require API 29 (Q). Older devices fall back to a fixed
                // duration of 90 ms or 30 ms.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    vibrator.vibrate(VibrationEffect.createPredefined(
                        if (strong) VibrationEffect.EFFECT_DOUBLE_CLICK
                        else VibrationEffect.EFFECT_CLICK
                    ))
                } else {
                    @Suppress("DEPRECATION")
                    vibrator.vibrate(if (strong) 90L else 30L)
                }
            } catch (error: Throwable) {
                // vibration is best effort
            }
        }

        /**
         * Shares the same 1.5 s debounce window as strong vibrations.
         */
        internal fun vibrateLight(context: Context) = vibrate(context, false)

        /**
         * Loads the identity, starts registration, then checks installReady every 200 ms for up to
         * 5 s, which is at most 25 checks. It returns installId whether or not registration
         * finished. The result is blank if no stored id or ANDROID_ID was found.
         */
        @JvmStatic suspend fun waitForInstallId(context: Context): String {
            loadInstallIdentity(context)
            ensureInstallRegistered()
            val deadline = System.currentTimeMillis() + 5000
            while (!installReady && System.currentTimeMillis() < deadline) {
                delay(200)
            }
            return installId
        }

        // Starts a single background registration of the install id unless one is running.
        internal fun ensureInstallRegistered() {
            // Nothing can run until loadInstallIdentity has captured a context.
            val context = appContext ?: return
            if (installId.isBlank()) loadInstallIdentity(context)
            val id = installId
            // Registration is skipped when there is no id, or when the install is ready with a
            // secret present or pending.
            if (id.isNotBlank() && (!installReady || installSecret.isBlank() && !secretPending)) {
                val deferred = CompletableDeferred<Boolean>()
                synchronized(installLock) {
                    val running = installDeferred
                    // An active deferred means a registration is already in flight. Returning here
                    // keeps at most one running; the newly created deferred is simply dropped.
                    if (running != null && running.isActive) return
                    installDeferred = deferred
                }
                // Any exception from the reply handling, network or JSON parsing, completes
                // the wait with false rather than leaving waiters hanging (InstallReplyCoroutine).
                AppScope.scope.launch(block = InstallReplyCoroutine(deferred, context, id, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
            }
        }

        /**
         * Trims trailing slashes from the root so a path that starts with "/" does not produce
         * "//". The reply is read fully and discarded. A non-2xx status makes inputStream throw
         * IOException, which propagates to the caller as declared.
         */
        @Throws(IOException::class)
        internal fun postFirstOpen(path: String, body: String) {
            val conn =
                openConnection("${ApiClient.root().trimEnd('/')}$path")
                    .also {
                        it.requestMethod = "POST"
                        it.doOutput = true
                        it.connectTimeout = 8000
                        it.readTimeout = 8000
                        it.setRequestProperty("Content-Type", "application/json")
                        addApiHeaders(it)
                    }
            conn.outputStream.use { output -> output.write(body.toByteArray(Charsets.UTF_8)) }
            conn.inputStream.use { input ->
                input.bufferedReader(Charsets.UTF_8).use { reader -> reader.readText() }
            }
        }

        /**
         * Registers the current id and picks one of three outcomes. ADOPT applies when the reply
         * carries a secret. ROTATE applies when the server already knew the id, requires a secret,
         * and none is held. KEEP covers everything else. Exceptions from registerInstall or JSON
         * parsing propagate to the caller.
         */
        @JvmStatic fun applyInstallReply(context: Context, installId: String): Boolean {
            val root = ApiClient.root()
            val data = JSONObject(registerInstall(root, installId))
            val reportedSecret = data.optString("secret").trim()
            val installCreated = data.optBoolean("created", false)
            val secretRequired = data.optBoolean("secret_required", false)
            val needsSecret = installSecret.isBlank()
            val action =
                when {
                    reportedSecret.isNotBlank() -> InstallAction.ADOPT
                    !installCreated && secretRequired && needsSecret -> InstallAction.ROTATE
                    else -> InstallAction.KEEP
                }
            when (action) {
                InstallAction.ADOPT ->
                    synchronized(installLock) {
                        // If installId changed while the request was in flight, the reply belongs
                        // to an old id. It is dropped and false is returned.
                        if (this.installId != installId) return false
                        installSecret = reportedSecret
                        installReady = true
                        secretPending = false
                        context
                            .getSharedPreferences("pulzz-install", Context.MODE_PRIVATE)
                            .edit()
                            .putString("install_secret", reportedSecret)
                            .apply()
                    }

                InstallAction.KEEP ->
                    synchronized(installLock) {
                        if (this.installId != installId) return false
                        installReady = true
                        // A KEEP reply without any secret marks it pending, so readiness checks
                        // and ensureInstallRegistered stop asking for one.
                        secretPending = installSecret.isBlank()
                    }

                InstallAction.ROTATE -> {
                    val bytes = ByteArray(16).also { SecureRandom().nextBytes(it) }
                    // 16 random bytes are rendered as 32 lowercase hex digits, giving an id like
                    // "pz-" plus 32 characters. %02x formats each byte as its unsigned two-digit
                    // value.
                    val rotatedId = "pz-${bytes.joinToString("") { "%02x".format(it) }}"
                    val rotated = JSONObject(registerInstall(root, rotatedId))
                    val rotatedSecret = rotated.optString("secret").trim()
                    // If the new id gets no secret, no state changes and the current id stays in
                    // use.
                    if (rotatedSecret.isBlank()) return false
                    synchronized(installLock) {
                        this.installId = rotatedId
                        installSecret = rotatedSecret
                        installReady = true
                        secretPending = false
                        // The registration token and secret are cleared together with the old id.
                        registrationToken = ""
                        registrationSecret = ""
                        context
                            .getSharedPreferences("pulzz-install", Context.MODE_PRIVATE)
                            .edit()
                            .putString("install_id", rotatedId)
                            .putBoolean("install_id_rotated", true)
                            .putString("install_secret", rotatedSecret)
                            .apply()
                    }
                    return true
                }
            }
            // With the fields just set, this is true after both ADOPT and KEEP, unless another
            // thread changed them in between.
            return installSecret.isNotBlank() || secretPending
        }

        /**
         * Same flow as getJson, but writes the UTF-8 JSON body before reading the reply. Failures
         * come back as a Body with only an error.
         */
        internal fun postRequest(path: String, body: String): Body {
            var conn: HttpURLConnection? = null
            return try {
                conn = openConnection("${ApiClient.root()}$path")
                conn.requestMethod = "POST"
                conn.doOutput = true
                conn.setRequestProperty("Content-Type", "application/json")
                conn.setRequestProperty("Accept", "application/json")
                addApiHeaders(conn)
                conn.connectTimeout = 15000
                conn.readTimeout = 20000
                conn.outputStream.use { output -> output.write(body.toByteArray(Charsets.UTF_8)) }
                readResponse(conn)
            } catch (e: Exception) {
                Body(error = e.message ?: "network error")
            } finally {
                conn?.let { runCatching { it.disconnect() } }
            }
        }

        /**
         * Skips null, blank and already-listed values, so the list keeps first-seen order without
         * duplicates. The comparison is exact, so the same address in different letter case is
         * kept twice. optString returns "" for missing keys, and those are skipped here.
         */
        internal fun addAddressIfValid(address: String?, list: ArrayList<String>) {
            if (address != null && !address.isBlank() && !list.contains(address)) {
                list.add(address)
            }
        }

        /**
         * Requests a 256-bit key, so 32 bytes are returned. clearPassword runs in finally, so the
         * spec's char copy is wiped even if the algorithm lookup throws.
         */
        internal fun deriveKey(password: String, salt: ByteArray, iterations: Int): ByteArray {
            val spec = PBEKeySpec(password.toCharArray(), salt, iterations, 256)
            return try {
                val factory = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256")
                factory.generateSecret(spec).encoded
            } finally {
                spec.clearPassword()
            }
        }

        @JvmStatic
        fun fetchQuote(request: QuoteRequest): Result<SwapQuoteModel> {
            // Destructuring follows QuoteRequest's component order. Reordering its properties
            // would silently swap these values.
            val (
                srcChain,
                dstChain,
                sellToken,
                buyToken,
                amountIn,
                wallet,
                slippageBps,
                net,
                sellAssetSymbol,
                buyAssetSymbol,
                dstWallet,
            ) = request

            // Form encoding turns spaces into '+' and escapes '&' and '=', so the values cannot
            // split the query.
            val qfmt: (String) -> String = { s -> java.net.URLEncoder.encode(s, "UTF-8") }
            val parts = mutableListOf<Pair<String, String>>(
                "src_chain" to srcChain, "dst_chain" to dstChain,
                "sell_token" to sellToken, "buy_token" to buyToken,
                "sell_amount" to amountIn, "wallet" to wallet,
                "slippage_bps" to slippageBps.toString(), "net" to net,
                "mode" to "indicative", "exact_out" to "0",
            )
            // Optional parameters are left out entirely when blank rather than sent empty.
            if (!sellAssetSymbol.isBlank()) parts.add("symbol_in" to sellAssetSymbol)
            if (!buyAssetSymbol.isBlank()) parts.add("symbol_out" to buyAssetSymbol)
            if (!dstWallet.isBlank()) parts.add("dst_wallet" to dstWallet)
            val query = parts.joinToString("&") {
                "${it.first}=${qfmt(it.second)}"
            }
            val response = getJson("/swap/v2/quote?$query")
            val text = response.text
            if (text != null) {
                // A 2xx reply with an empty or non-JSON body, such as "", ends here as "bad quote
                // reply".
                var data = runCatching { JSONObject(text) }.getOrNull()
                    ?: return Result(error = "bad quote reply")
                // An error key inside a 2xx body still counts as a failure.
                if (data.has("error")) return Result(error = data.optString("error"))
                // Accepts the quote either nested under "quote" or at the top level.
                data = data.optJSONObject("quote") ?: data
                // amountOut takes the first sell-side key and normalizedAmountIn the first
                // buy-side key. Both are required, and they are passed to the model in this order.
                val amountOut =
                    data.firstNonBlankString("sell_amount", "amount_in", "fromAmount", "amount")
                val normalizedAmountIn =
                    data.firstNonBlankString("amount_out", "buy_amount", "amountOut", "toAmount")
                if (amountOut.isBlank() || normalizedAmountIn.isBlank()) {
                    return Result(error = "quote is missing amounts")
                }
                val verify = data.optJSONObject("verify")
                val route = data.optJSONObject("route")
                val operation = data.firstNonBlankString("quote_id", "quoteId", "id")
                // Without a provider or source, a fixed default name is used.
                val source = data.firstNonBlankString("provider", "source").ifBlank { "0x" }
                // Inside this block srcChain, sellToken and buyToken shadow the request's values.
                // The model therefore carries the reply's fields, which are blank when the reply
                // lacks them.
                val srcChain =
                    data.firstNonBlankString("src_chain", "from_chain", "fromChain", "sell_chain")
                val resolvedDstChain =
                    data.firstNonBlankString("dst_chain", "to_chain", "toChain", "buy_chain")
                val sellToken =
                    data.firstNonBlankString("sell_token", "sellToken", "fromToken")
                val buyToken = data.firstNonBlankString("buy_token", "buyToken", "toToken")
                // When no minimum is given, it falls back to the buy amount itself.
                val minAmountOut =
                    data.firstNonBlankString("min_amount_out", "min_buy_amount", "amountOutMin")
                        .ifBlank { normalizedAmountIn }
                // "raw" matches parseAmount's integer branch; "decimal" or "human" would select
                // scaling there.
                val amountUnits = data.firstNonBlankString("amount_units", "amountUnits")
                    .ifBlank { "raw" }
                val estimatedGas =
                    data.firstNonBlankString("estimated_gas", "gas", "gasLimit")
                // optString already returns "" for a missing key; the elvis operator only covers a
                // missing route object.
                val priceRoute =
                    route?.optString("value")
                        ?: ""
                // A positive expires_at wins and is truncated, so 1234.9 becomes 1234. Otherwise
                // the reply's expiry is used, or 0 when neither key is present.
                val expiresAt =
                    data.optDouble(
                        "expires_at",
                        0.0,
                    )
                        .takeIf { it > 0 }
                        ?.toLong()
                        ?: data.optLong(
                            "expiry",
                            0
                        )
                // Collects every address the reply names as a transaction target or allowance
                // spender. It checks verify actions first, then route fields, then top-level
                // fields, in first-seen order.
                val allowTargets = ArrayList<String>()
                verify?.optJSONArray("actions")?.let { actions ->
                    for (i in 0 until actions.length()) {
                        val action = actions.optJSONObject(i) ?: continue
                        addAddressIfValid(action.optString("to"), allowTargets)
                        addAddressIfValid(action.optJSONObject("checks")
                            ?.optJSONObject("allowance")?.optString("spender"), allowTargets)
                    }
                }
                route?.let {
                    addAddressIfValid(it.optString("spender"),allowTargets)
                    addAddressIfValid(it.optString("router"),allowTargets)
                    addAddressIfValid(it.optString("receiver"),allowTargets)
                    addAddressIfValid(it.optString("allowance_target"),allowTargets)
                    addAddressIfValid(it.optString("to"),allowTargets)
                    it.optJSONArray("targets")?.let { arr ->
                        for (i in 0 until arr.length())addAddressIfValid(arr.optString(i),allowTargets)
                    }
                    it.optJSONArray("steps")?.let { arr ->
                        for (i in 0 until arr.length())addAddressIfValid(arr.optJSONObject(i)?.optString("to"),allowTargets)
                    }
                    it.optJSONObject("via")?.let { via ->
                        addAddressIfValid(via.optString("spender"),allowTargets)
                        addAddressIfValid(via.optString("router"),allowTargets)
                        addAddressIfValid(via.optString("to"),allowTargets)
                    }
                }
                addAddressIfValid(data.optString("spender"), allowTargets)
                addAddressIfValid(data.optString("approval_address"), allowTargets)
                data.optJSONObject("issues")?.optJSONObject("allowance")?.let {
                    addAddressIfValid(it.optString("spender"),allowTargets)
                }
                addAddressIfValid(data.optString("to"),allowTargets)
                addAddressIfValid(data.optString("router"),allowTargets)
                val recipient =
                    data.firstNonBlankString(
                        "recipient",
                        "dst_recipient",
                        "toAddress",
                        "to_address",
                    ).ifBlank { verify?.optString("recipient") ?: "" }
                // Each nonzero basis-point component becomes one labelled line. total_bps is shown
                // only when no component is present. For example, provider 20 with total 35 gives
                // one "Provider fee" line of 20, while all components at 0 with total 35 give a
                // single "Total" line of 35. A missing fees object gives an empty list.
                val fees =
                    data.optJSONObject("fees")?.let { f ->
                        val total = f.optInt("total_bps", 0)
                        val out = ArrayList<FeeLine>(4)
                        f.optInt("provider_fee_bps", 0).takeIf { it != 0 }?.let {
                            out.add(FeeLine("Provider fee", it))
                        }
                        f.optInt(
                            "integrator_fee_bps", 0
                        ).takeIf { it != 0 }?.let { out.add(FeeLine("Nimbo fee", it)) }
                        f.optInt("network_cost_bps", 0).takeIf { it != 0 }
                            ?.let { out.add(FeeLine("Network cost", it)) }
                        f.optInt("solver_cost_bps", 0).takeIf { it != 0 }
                            ?.let { out.add(FeeLine("Solver cost", it)) }
                        f.optInt("other_bps", 0).takeIf { it != 0 }
                            ?.let { out.add(FeeLine("Other", it)) }
                        if (out.isEmpty() && total != 0) out.add(FeeLine("Total", total))
                        out
                    }
                        ?: emptyList()
                // Prefers a numeric price_impact_pct, then the price_impact.percentage string,
                // then price_impact_bps divided by 100. For example, 45 bps becomes 0.45. A
                // non-numeric pct also reads as NaN and falls through.
                val priceImpactPct =
                    data.optDouble(
                        "price_impact_pct",
                        Double.NaN
                    ).let { pct ->
                        if (!pct.isNaN()) {
                            pct
                        } else {
                            data.optJSONObject("price_impact")?.let {
                                it.optString("percentage").toDoubleOrNull()
                                    ?: (data.optDouble(
                                        "price_impact_bps",
                                        0.0
                                    ) / 100.0)
                            }
                                ?: (data.optDouble(
                                    "price_impact_bps",
                                    0.0
                                ) / 100.0)
                        }
                    }
                // The id is checked after everything else is parsed; a blank id rejects the whole
                // quote.
                if (operation.isBlank()) return Result(error = "quote has no id")
                return Result(
                    SwapQuoteModel(
                        operation,
                        source,
                        srcChain,
                        resolvedDstChain,
                        sellToken,
                        buyToken,
                        amountOut,
                        normalizedAmountIn,
                        minAmountOut,
                        amountUnits,
                        estimatedGas,
                        expiresAt,
                        priceRoute,
                        allowTargets,
                        recipient,
                        fees,
                        priceImpactPct,
                    )
                )
            }
            // No text means a transport failure or a non-2xx status; readResponse sets text only
            // for 2xx.
            return errorFromResponse(response)
        }

        /**
         * Reads the enabled, wallet-present and unregistered flags once. If push is disabled or no
         * wallet is present, and no unregistration has completed, it starts one. It then fetches
         * the messaging token and, in the callback, runs a retry loop that registers the token
         * when enabled and unregisters otherwise.
         */
        fun registerPushToken(context: Context) {
            val app = context.applicationContext
        val enabled = app.getSharedPreferences("pulzz-watch", Context.MODE_PRIVATE).getBoolean("enabled", true)
        val earlyUnreg = app.getSharedPreferences("pulzz-watch", Context.MODE_PRIVATE).getBoolean("push-unregistered", false)
                val walletPresent = app.getSharedPreferences("pulzz-watch", Context.MODE_PRIVATE).getBoolean("wallet-present",true)
        // push-unregistered set to true means a previous reset finished, so it is not repeated.
        if ((!enabled || !walletPresent) && !earlyUnreg) resetPushRegistration(app)
            runCatching {
                FirebaseMessaging.getInstance()
                    .getToken()
                    .addOnCompleteListener { completed ->
                        if (!completed.isSuccessful) return@addOnCompleteListener
                        val token = completed.result ?: return@addOnCompleteListener
                        // Starts registration so waitForInstallId has something to wait for inside
                        // the loop.
                        ensureInstallRegistered()
                        val savedUnregistered = app.getSharedPreferences("pulzz-watch", Context.MODE_PRIVATE).getBoolean("push-unregistered", false)
                        val walletPresentNow = app.getSharedPreferences("pulzz-watch", Context.MODE_PRIVATE).getBoolean("wallet-present",true)
                        // enabled is the value captured at call time. Only the wallet-present and
                        // unregistered flags are read again here.
                        if ((!enabled || !walletPresentNow) && !savedUnregistered) {
                            resetPushRegistration(app)
                            return@addOnCompleteListener
                        }
                        AppScope.scope.launch {
            // Up to 30 attempts. A missing install id waits 5 s, and a failed call waits 10 s
            // before the next attempt.
            for (c in 1..30) {
                // A registration stops once no wallet is stored (a deletion erased it meanwhile).
                if (enabled && !VaultStore(app).haveWallet()) break
                val net = waitForInstallId(app)
                if (net.isBlank()) { delay(5_000); continue }
                val res = if (enabled) SwapOps.registerPushToken(net, token) else SwapOps.unregisterPushToken(net)
                if (res.hasValue) break else delay(10_000)
            }
        }
                    }
            }
        }

        /**
         * Accepts the status nested under a "status" object or flat at the top level. The status
         * text is normalised before mapping: "Refund-Pending" becomes "refund_pending" and maps to
         * REFUND_PENDING. A top-level error key fails early, so a payload's own "error" is read as
         * the reason only when the status is nested.
         */
        internal fun parseSwapStatus(swapId: String, text: String): Result<SwapStatus> {
            val original =
                runCatching { JSONObject(text) }.getOrNull()
                    ?: return Result(error = "bad status reply")
            if (original.has("error")) return Result(error = original.optString("error"))
            // When "status" is a plain string, optJSONObject returns null and the top-level object
            // is used.
            val payload = if (original.has("status") && original.optJSONObject("status") != null) original.optJSONObject("status")!! else original
            val statusStr =
                payload
                    .firstNonBlankString("status", "state", "phase")
                    .trim()
                    .lowercase(Locale.ROOT)
                    .replace('-', '_')
            // Unrecognised or blank status text maps to UNKNOWN. pollSwapStatus does not treat
            // UNKNOWN as final, so it keeps polling.
            val state =
                when (statusStr) {
                    "quoted", "created", "awaiting_approval", "awaiting_signature" -> SwapState.CREATED
                    "source_submitted", "pending", "submitted" -> SwapState.SOURCE_SUBMITTED
                    "source_confirmed", "origin_tx_confirmed", "origin_tx_succeeded" -> SwapState.SOURCE_CONFIRMED
                    "destination_submitted" -> SwapState.DESTINATION_SUBMITTED
                    "completed", "success", "done", "bridge_filled" -> SwapState.COMPLETED
                    "fallback",
                    "bridging",
                    "in_flight",
                    "manual_action_required",
                    "depositing",
                    "origin_tx_pending",
                    "bridge_pending",
                    "bridge_failed",
                    "delayed",
                    -> SwapState.IN_FLIGHT
                    "refund_pending", "refund_in_progress" -> SwapState.REFUND_PENDING
                    "refunded", "refund", "refund_succeeded" -> SwapState.REFUNDED
                    "expired",
                    "failed",
                    "failure",
                    "partial",
                    "cancelled",
                    "origin_tx_reverted",
                    "no_actions_required",
                    -> SwapState.FAILED
                    else -> SwapState.UNKNOWN
                }
            // Falls back to the caller's swapId when the reply names no order.
            val resolvedId = payload.firstNonBlankString("order_id", "id", "orderId")
            return Result(
                SwapStatus(
                    id = resolvedId.ifBlank { swapId },
                    state = state,
                    toAmount =
                        payload
                            .firstNonBlankString(
                                "actual_out",
                                "to_amount",
                                "toAmount",
                                "actual_to_amount",
                            )
                            .ifBlank { payload.firstNonBlankString("amount_out", "amountOut") }
                            .ifBlank { null },
                    reason =
                        payload.firstNonBlankString("reason", "fail_reason", "error")
                            .ifBlank { null }
                            ?: if (state == SwapState.FAILED) {
                                // Only FAILED statuses fall back to provider sub-status text when
                                // no explicit reason is given.
                                payload.firstNonBlankString("provider_raw_status", "substatus")
                                    .ifBlank { null }
                            } else {
                                null
                            },
                ),
            )
        }

        /**
         * Reads the success stream for 2xx and the error stream otherwise; a null error stream
         * reads as "". For errors, the message is the JSON "message", else the JSON "error", else
         * "http <code>". For example, a 503 with a plain-text body gives "http 503" and an empty
         * errorCode.
         */
        internal fun readResponse(conn: HttpURLConnection): Body {
            val status = conn.responseCode
            val body =
                (if (status in 200..299) conn.inputStream else conn.errorStream)
                    ?.bufferedReader(Charsets.UTF_8)
                    ?.use { it.readText() }
                    .orEmpty()
            if (status in 200..299) return Body(code = status, text = body)
            val reqId = runCatching { JSONObject(body) }.getOrNull()
            val errCode = reqId?.optString("error").orEmpty()
            val message = reqId?.optString("message").orEmpty()
            return Body(
                code = status,
                error = message.ifBlank { errCode }.ifBlank { "http $status" },
                errorCode = errCode,
            )
        }

        /**
         * optString turns numbers into text, so 123 becomes "123". A JSON null becomes the string
         * "null", which is why that value is skipped too. Returns "" when no key yields text.
         */
        internal fun JSONObject.firstNonBlankString(vararg keys: String): String {
            for (key in keys) {
                val value = optString(key)
                if (!value.isBlank() && value != "null") return value
            }
            return ""
        }

        // The same read called with the object first, as SwapBuildTask does.
        @JvmName("firstNonBlankStringOf") internal fun firstNonBlankString(json: JSONObject, vararg keys: String): String = json.firstNonBlankString(*keys)

        /**
         * Sets the unregistered flag to false first and to true only after a successful
         * unregister. Failed or unfinished attempts therefore leave it false, and
         * registerPushToken will reset again. It makes up to 15 attempts, 2 s apart.
         */
        fun resetPushRegistration(context: Context) {
            val ao = context.applicationContext
        ao.getSharedPreferences("pulzz-watch", Context.MODE_PRIVATE).edit().putBoolean("push-unregistered", false).apply()
            AppScope.scope.launch {
                for (c in 1..15) {
                    val net = waitForInstallId(ao)
                    if (net.isBlank()) { delay(2_000); continue }
                    val r = SwapOps.unregisterPushToken(net)
                    if (r.hasValue) {
                        ao.getSharedPreferences("pulzz-watch", Context.MODE_PRIVATE).edit().putBoolean("push-unregistered", true).apply()
                        break
                    }
                    delay(2_000)
                }
            }
    }

        /**
         * Always records the application context, even when the id is already loaded. The id is
         * chosen under the lock with a second blank check, so concurrent callers load it only
         * once.
         */
        internal fun loadInstallIdentity(context: Context) {
            appContext = context.applicationContext
            if (installId.isNotBlank()) return
            val appId =
                runCatching {
                    Settings.Secure.getString(
                        context.applicationContext.contentResolver,
                        Settings.Secure.ANDROID_ID,
                    )
                }.getOrNull() ?: ""
            synchronized(installLock) {
                if (installId.isBlank()) {
                    val prefs =
                        context.applicationContext.getSharedPreferences("pulzz-install", Context.MODE_PRIVATE)
                    val stored = prefs.getString("install_id", "") ?: ""
                    val rotated = prefs.getBoolean("install_id_rotated", false)
                    // A rotated stored id is kept. Otherwise ANDROID_ID is preferred, with the
                    // stored id as fallback. For example, stored "abc" not rotated with ANDROID_ID
                    // "def" gives "def": the preferences are rewritten, the old secret is removed,
                    // and the install starts not ready.
                    val id = if (stored.isBlank() || !rotated) appId.ifBlank { stored } else stored
                    if (id.isNotBlank() && id != stored) {
                        prefs.edit().putString("install_id", id).remove("install_secret").apply()
                    }
                    installId = id
                    installSecret =
                        if (id == stored) (prefs.getString("install_secret", "") ?: "") else ""
                    installReady = installSecret.isNotBlank()
                }
            }
        }

        /**
         * Refuses any URL on the API origin while SwapHelpers.initialized is set; other origins
         * still open. The timeouts set here are defaults that getJson, postRequest and
         * postFirstOpen override.
         */
        @Throws(IOException::class)
        internal fun openConnection(url: String): HttpURLConnection {
            val target = URL(url)
            if (SwapHelpers.initialized && isSameOrigin(target, ApiClient.root())) {
                throw IOException("paused while data is deleted")
            }
            return (target.openConnection() as HttpURLConnection).apply {
                connectTimeout = 10000
                readTimeout = 20000
            }
        }

        /**
         * Adds install_id to the query only once it is known. Entries without an order_id are
         * skipped, a missing status defaults to "pending", and timestamps are truncated to whole
         * numbers.
         */
        @JvmStatic fun fetchOrders(wallet: String): Result<List<OrderInfo>> {
            val enc = { s: String -> java.net.URLEncoder.encode(s, "UTF-8") }
            val path =
                "/swap/v2/orders?wallet=${enc(wallet)}${if (installId.isBlank()) "" else "&install_id=${enc(installId)}"}"
            val r = getJson(path)
            val txt = r.text
            if (txt != null) {
                val data =
                    runCatching { JSONObject(txt).optJSONArray("orders") }.getOrNull()
                        ?: return Result(error = "bad orders reply")
                val out = ArrayList<OrderInfo>()
                for (i in 0 until data.length()) {
                    val o = data.optJSONObject(i) ?: continue
                    val id = o.optString("order_id")
                    if (id.isBlank()) continue
                    out.add(
                        OrderInfo(
                            id = id,
                            status = o.optString("status").ifBlank { "pending" },
                            terminal = o.optBoolean("terminal"),
                            provider = o.optString("provider"),
                            srcChain = o.optString("src_chain"),
                            dstChain = o.optString("dst_chain"),
                            sellToken = o.optString("sell_token"),
                            buyToken = o.optString("buy_token"),
                            sellSymbol = o.optString("sell_symbol"),
                            buySymbol = o.optString("buy_symbol"),
                            sellAmount = o.optString("sell_amount"),
                            amountUnits = o.optString("amount_units", "raw"),
                            actualOut = o.optString("actual_out"),
                            srcTx = o.optString("source_tx_hash"),
                            dstTx = o.optString("destination_tx_hash"),
                            createdAt = o.optDouble("created_at", 0.0).toLong(),
                            updatedAt = o.optDouble("updated_at", 0.0).toLong(),
                            costUsd = o.optJSONObject("settle")?.optDouble("cost_usd") ?: Double.NaN,
                            soldUsd = o.optJSONObject("settle")?.optDouble("sold_usd") ?: Double.NaN,
                            recvUsd = o.optJSONObject("settle")?.optDouble("recv_usd") ?: Double.NaN,
                            amountOut = o.optString("amount_out"),
                            recvEstimated = o.optBoolean("recv_estimated", false),
                        ),
                    )
                }
                return Result(out)
            }
            return errorFromResponse(r)
        }

        // Stored clipboard hash with its time, or null unless it is 64 lowercase hex digits.
        internal fun loadClipRecord(context: Context): ClipRecord? =
            runCatching {
                // runCatching also turns preference type mismatches, such as "at" stored as
                // another type, into null.
                val prefs = context.applicationContext.getSharedPreferences("pulzz-clip", Context.MODE_PRIVATE)
                val at = prefs.getLong("at", 0L)
                val hash = prefs.getString("hash", null)
                if (at > 0L && hash != null && hash.length == 64 &&
                    hash.all { it in '0'..'9' || it in 'a'..'f' }
                ) {
                    ClipRecord(at, hash)
                } else {
                    null
                }
            }.getOrNull()

        /**
         * Fire-and-forget: makes one immediate attempt. Success or a non-retryable failure ends
         * it. Otherwise SwapRecordJob is launched with the failed result. Exceptions from the
         * attempt become an error Result so RetryPolicy can judge them too.
         */
        fun submitGiftSwap(
            orderId: String,
            sourceTxHash: String,
            wallet: String,
        ) {
            val result = try { requestSwapAttempt(orderId, sourceTxHash, wallet) }
                        catch (e2: Exception) { Result(error = e2.message ?: "attempt failed") }
            if (result.hasValue) return
            if (!RetryPolicy.isRetryable(result)) return
            AppScope.scope.launch { SwapRecordJob(orderId, result, sourceTxHash, wallet).run() }
        }

        /**
         * Sends the order id under both "order_id" and "id". The reply's order_id is preferred,
         * and the request id is used when it is missing or blank, so a reply of {} returns
         * orderId. A non-JSON 2xx body fails as "bad attempt reply".
         */
        internal fun requestSwapAttempt(orderId: String, sourceTxHash: String, wallet: String): Result<String> {
            val body = JSONObject().put("order_id", orderId).put("id", orderId)
                .put("source_tx_hash", sourceTxHash).put("wallet", wallet).toString()
            val response = postRequest("/swap/v2/attempt", body)
            val text = response.text
            if (text != null) {
                val data = runCatching { JSONObject(text) }.getOrNull()
                    ?: return Result(error = "bad attempt reply")
                val resolvedId = data.optString("order_id", orderId).ifBlank { orderId }
                return Result(resolvedId)
            }
            return errorFromResponse(response)
        }

    }

}
