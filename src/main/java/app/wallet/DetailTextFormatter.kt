/*
 * Gathers helpers and a few Compose renderers for the wallet's swap, history and setup screens.
 * For swaps, refreshQuote quotes into a draft through fetchQuote, sorts failures with
 * classifyFailure and classifyBuildError, and copies the draft onto the live handles with
 * copyStateFrom only when hasQuote holds and the caller still wants the result. Address labels
 * flow from renderFromRow through walletNumber and shortAddressLabel into renderLabelLine. History
 * rows are stored as JSON in a shared preferences file under historyLock, the same lock
 * clearCaches takes when wiping that file. Most other functions are small parsers and classifiers
 * that touch no shared state.
 */
package app.wallet

import android.animation.ValueAnimator
import android.content.Context
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.storage.KeyValueStore
import app.swap.SwapQuoteModel
import app.swap.SwapVerify
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import wallet.core.jni.Mnemonic
import java.math.BigDecimal
import java.math.BigInteger
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlin.coroutines.coroutineContext

object DetailTextFormatter {

    /**
     * Volatile so that a write from one thread is seen by readers on other threads without extra
     * locking.
     */
    @Volatile
    var initialized: Boolean = false
    @Volatile
    var pendingText: String = ""
    /**
     * Replaceable callback that switches Firebase Analytics collection on or off for the
     * application context; runCatching swallows any failure, so calling it never throws.
     */
    @Volatile
    var cache: (Boolean) -> Unit = { enabled -> runCatching { com.google.firebase.analytics.FirebaseAnalytics.getInstance(space.pulzz.app.PulzzApp.appContext).setAnalyticsCollectionEnabled(enabled) } }
    /**
     * Four waits that grow from 5 to 30 seconds, in milliseconds.
     */
    val retryDelaysMs = longArrayOf(5_000, 10_000, 20_000, 30_000)
    // The one lock of the history preferences, shared with OrderHistoryAction and
    // TransactionSender (SendSupport.kt's historyLock); WalletActions calls it lock.
    val historyLock: Any get() = app.wallet.historyLock
    val lock: Any get() = historyLock

    /**
     * Builds the preferences key for one wallet's history, lowercased with Locale.ROOT so a case
     * change in the address hits the same key: ethereum "0xAbC" gives "rows|0xabc|main", and a
     * null wallet or address gives "rows||main".
     */
    fun rowsCacheKey(wallet: Addresses?): String {
        return "rows|${(wallet?.ethereum ?: "").lowercase(Locale.ROOT)}|main"
    }

    /**
     * Reads a body of the form {"messages":[{"from_user":true,"text":"hi"}]} into (true, "hi")
     * pairs. Unparseable JSON or a missing array gives an empty list, entries that are not objects
     * are skipped, and missing fields become false and "".
     */
    fun parseMessages(body: String): List<Pair<Boolean, String>> {
        val obj = runCatching { JSONObject(body) }.getOrNull() ?: return emptyList()
        val messages = obj.optJSONArray("messages") ?: return emptyList()
        val out = ArrayList<Pair<Boolean, String>>(messages.length())
        for (index in 0 until messages.length()) {
            val item = messages.optJSONObject(index) ?: continue
            out.add(item.optBoolean("from_user") to item.optString("text"))
        }
        return out
    }

    // A Retry-After value is either whole seconds or an HTTP date; the result is a wait in milliseconds.
    fun retryAfterMs(nowMs: Long, header: String?): Long? {
        val value = header?.trim() ?: ""
        if (value.isEmpty()) return null
        // Only ASCII digits count as seconds, so "120" gives 120000 while "+120" or "1.5" falls
        // through to date parsing and then returns null.
        if (value.all { it in '0'..'9' }) {
            // More than nine digits is refused, which keeps the millisecond product far below Long
            // overflow.
            if (value.length > 9) return null
            return value.toLong() * 1000L
        }
        val at = runCatching {
            ZonedDateTime.parse(value, DateTimeFormatter.RFC_1123_DATE_TIME).toInstant().toEpochMilli()
        }.getOrNull() ?: return null
        val wait = at - nowMs
        // A date already in the past means retry now, so the result is clamped to 0 instead of
        // going negative.
        return if (wait < 0L) 0L else wait
    }

    /**
     * Turns a failed build result into an exception: a refusal whose reason carries a code becomes
     * RefusalException, anything else an IllegalStateException with the server's error text or
     * "swap build failed" when that text is blank.
     */
    fun swapError(result: Result<*>): IllegalStateException {
        val reason = classifyBuildError(result.code, result.errorCode.orEmpty())
        val code = reason.code
        if (code != null) return RefusalException(reason, code)
        return IllegalStateException(result.error.orEmpty().ifBlank { "swap build failed" })
    }

    fun classifyBuildError(status: Int, code: String): RefusalReason {
        // HTTP 410 or code "quote_expired" short-circuits to EXPIRED whatever else is set;
        // otherwise the code alone decides, and "not_found" is also treated as expired.
        if (status != 410 && code != "quote_expired") {
            return when (code) {
                "not_found" -> RefusalReason.EXPIRED
                "quote_moved" -> RefusalReason.MOVED
                "order_already_built" -> RefusalReason.ALREADY_BUILT
                "store_unavailable" -> RefusalReason.TRY_AGAIN
                else -> RefusalReason.OTHER
            }
        }
        return RefusalReason.EXPIRED
    }

    /**
     * Sorts a quote result into four outcomes. A null result (no answer at all) is DOWN; a success
     * is NONE; failures are checked in order: 422 or "unsupported" in the text is DEAD, then 404
     * or 501 is DOWN, then the build-error classification, and anything left is REASON, meaning
     * the error text is shown to the user.
     */
    fun classifyFailure(result: Result<*>?): FailureKind {
        // Checked first, so any failed result whose text contains "unsupported" is DEAD even
        // though later branches also look for that word.
        if (result != null && !result.isSuccess && (result.code == 422 || result.error.orEmpty().contains("unsupported"))) {
            return FailureKind.DEAD
        }
        if (result == null) return FailureKind.DOWN
        val status = result.code
        val message = result.error.orEmpty()
        if (!result.isSuccess) {
            if (status == 404 || status == 501 || message == "unsupported" || message.contains("not_found") ||
                message.contains("unsupported")
            ) {
                return FailureKind.DOWN
            }
            // Example: a 400 with code "quote_moved" maps to MOVED, falls through, and ends as
            // REASON; a 503 with an unknown code maps to OTHER and returns DOWN.
            when (classifyBuildError(status, result.errorCode.orEmpty())) {
                RefusalReason.EXPIRED, RefusalReason.MOVED -> Unit
                RefusalReason.TRY_AGAIN -> return FailureKind.DOWN
                RefusalReason.ALREADY_BUILT -> Unit
                // Rate limiting, 5xx statuses and busy or network wording, matched
                // case-insensitively, mean the provider is temporarily down rather than refusing
                // the pair.
                RefusalReason.OTHER -> if (status == 429 || status in 500 until 600 ||
                    message.contains("circuit", ignoreCase = true) ||
                    message.contains("rate limit", ignoreCase = true) ||
                    message.contains("busy", ignoreCase = true) ||
                    message.contains("network", ignoreCase = true)
                ) {
                    return FailureKind.DOWN
                }
            }
        }
        return if (!result.isSuccess) FailureKind.REASON else FailureKind.NONE
    }

    /**
     * Packs the quote parameters, converting tokens to the addresses providers expect and the
     * amount to a base-unit decimal string.
     */
    fun quoteRequest(
        chain: String,
        outChain: String,
        tokenIn: SwapToken,
        tokenOut: SwapToken,
        amount: BigInteger,
        srcWallet: String,
        slippageBps: Int,
        net: String,
        crossChain: Boolean,
        dstWallet: String,
    ): QuoteRequest {
        val sellToken = tokenAddress(tokenIn, chain)
        val buyToken = tokenAddress(tokenOut, outChain)
        val units = amount.toString()
        // Same-chain quotes send an empty destination, so dstWallet is ignored unless crossChain
        // is true.
        val destination = if (!crossChain) "" else dstWallet
        return QuoteRequest(
            chain, outChain, sellToken, buyToken, units, srcWallet, slippageBps, net,
            tokenIn.symbol, tokenOut.symbol, destination,
        )
    }

    /**
     * Native coins map to fixed address strings; the "trx" check must stay ahead of the generic
     * native check, or native TRX would get the generic string.
     */
    fun tokenAddress(t: SwapToken, c: String): String {
        if (c == "trx" && t.isNative()) return "T9yD14Nj9j7xAB4dbGeiX9h8unkKHxuWwb"
        val address = t.address
        if (t.isNative()) return "0xeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeee"
        return address
    }

    /**
     * Example: prefix "From", slot 2 and address "0x1234abcd" give "From: Wallet #2 · …abcd". An
     * address of four characters or fewer is kept whole, and a blank address yields null, which
     * renderLabelLine draws as nothing.
     */
    fun shortAddressLabel(prefix: String?, slot: Int?, address: String): String? {
        val clean = address.trim()
        var short: String = when {
            clean.isEmpty() -> return null
            clean.length > 4 -> {
                val tail = clean.takeLast(4)
                // takeLast can split a surrogate pair; drop the orphaned half.
                "…" + if (Character.isLowSurrogate(tail.first())) tail.drop(1) else tail
            }
            else -> clean
        }
        // Slots below 1 and null are ignored, so no wallet number is shown for them.
        val account = slot?.takeIf { it >= 1 }
        if (account != null) short = "Wallet #$account · $short"
        return if (prefix == null) short else "$prefix: $short"
    }

    /**
     * Returns true only when the draft ended with a quote, the coroutine was not cancelled and
     * stillWanted still holds; only then is the live state overwritten.
     */
    suspend fun refreshQuote(
        current: SwapQuoteHandles,
        stillWanted: () -> Boolean,
        busy: MutableState<Boolean>,
        amount: String,
        bridge: Boolean,
        quiet: Boolean,
        supported: Boolean,
        outChain: String,
        dstWallet: String,
        srcWallet: String,
        net: String,
    ): Boolean {
        // Quote into a scratch copy so a stale answer never lands on the live state.
        val draft = SwapQuoteHandles(
            current.tokenIn,
            current.tokenOut,
            current.routeContext,
            current.slippageBps,
            mutableStateOf(current.swapQuote.value),
            mutableStateOf(current.v2Quote.value),
            mutableStateOf(""),
            mutableStateOf(false),
            mutableStateOf(false),
            mutableStateOf(""),
            mutableStateOf(false),
            mutableStateOf(current.details.value),
            mutableStateOf(current.units.value),
            mutableStateOf(current.meta.value),
            mutableStateOf(current.output.value),
            mutableIntStateOf(current.revision.intValue),
        )
        // busy is reset in finally, so it returns to false on success, early return, failure or
        // cancellation alike.
        busy.value = true
        try {
            fetchQuote(draft, amount, bridge, quiet, supported, outChain, dstWallet, srcWallet, net)
            if (!hasQuote(draft)) return false
            // Throws CancellationException if the caller's scope was cancelled during the fetch,
            // so the copy below is skipped.
            coroutineContext.ensureActive()
            if (!stillWanted()) return false
            copyStateFrom(current, draft)
            return true
        } finally {
            busy.value = false
        }
    }

    /**
     * Fills the given handles with either a quote and output amount or an error message, and
     * always leaves loading false when it returns.
     */
    suspend fun fetchQuote(
        handles: SwapQuoteHandles,
        amount: String,
        bridge: Boolean,
        quiet: Boolean,
        supported: Boolean,
        outChain: String,
        dstWallet: String,
        srcWallet: String,
        net: String,
    ) {
        // Every result field is cleared first, so each early return below leaves an empty state
        // that hasQuote reports as no quote.
        handles.swapQuote.value = null
        handles.v2Quote.value = null
        handles.error.value = ""
        handles.offline.value = false
        handles.unsupported.value = false
        handles.reason.value = ""
        handles.details.value = null
        handles.output.value = ""
        val units = AmountParser.parseUnits(handles.tokenIn.value.decimals, amount)
        // A zero or unparseable amount, or swapping a token for itself outside a bridge, quits
        // quietly with no error.
        if (units <= BigInteger.ZERO || handles.tokenIn.value == handles.tokenOut.value && !bridge) return
        // Quiet mode echoes the typed amount as output without asking any provider; no quote is
        // stored, so refreshQuote then returns false.
        if (quiet) {
            handles.output.value = amount
            return
        }
        // debounce typing before asking the providers
        delay(450L)
        handles.loading.value = true
        try {
            var result: Result<*>? = null
            if (supported) {
                // A bridge needs a destination address on the output chain; without one the user
                // gets a message naming that chain.
                if (bridge && dstWallet.isBlank()) {
                    handles.loading.value = false
                    handles.error.value = "No " + chainDisplayName(outChain) +
                        " address in this wallet \u2014 reopen the wallet and retry."
                    return
                }
                result = withContext(Dispatchers.IO,
                    FetchQuoteCoroutine(
                        outChain, units, srcWallet, net, bridge, dstWallet,
                        handles.routeContext, handles.tokenIn, handles.tokenOut, handles.slippageBps, null,
                    ) as suspend CoroutineScope.() -> Any?) as Result<*>?
                if (result != null && result.isSuccess) {
                    val quote = result.value as SwapQuoteModel?
                    if (quote != null) {
                        // The quoted buy amount is read in the output token's decimals and must be
                        // positive to count as a quote.
                        val out = SwapApi.parseAmount(quote.buyAmount, handles.tokenOut.value.decimals, quote.amountUnits)
                        if (out != null && out > BigInteger.ZERO) {
                            if (bridge) {
                                val floor = SwapApi.parseAmount(quote.minBuyAmount, handles.tokenOut.value.decimals, quote.amountUnits)
                                // For bridges the provider's guaranteed minimum must reach the
                                // slippage bound computed from the quoted output, otherwise the
                                // quote is rejected with a bridge-specific message.
                                val bound = SwapVerify.minAmountOut(handles.slippageBps.value.toInt(), out)
                                if (floor == null || floor < bound) {
                                    handles.loading.value = false
                                    handles.reason.value = "bridge floor below the slippage bound"
                                    val reason = handles.reason.value
                                    handles.error.value = if (reason.isNotBlank()) {
                                        SwapQuoteText.friendlyReason(reason, "No bridge route for this pair")
                                    } else {
                                        "No bridge route for this pair"
                                    }
                                    return
                                }
                            }
                            handles.loading.value = false
                            handles.v2Quote.value = quote
                            // Example: out 1500000 with 6 decimals becomes BigDecimal 1.5 and then
                            // the text Fmt produces for 1.5; going through Double can lose digits
                            // on very large amounts.
                            handles.output.value = Fmt.plain(out.toBigDecimal(handles.tokenOut.value.decimals).toDouble())
                            return
                        }
                    }
                }
                // Sets at most one flag, which the message selection below reads to choose the
                // wording.
                when (classifyFailure(result)) {
                    FailureKind.DEAD -> handles.unsupported.value = true
                    FailureKind.DOWN -> handles.offline.value = true
                    FailureKind.REASON -> handles.reason.value = result?.error ?: ""
                    FailureKind.NONE -> Unit
                }
            }
            handles.loading.value = false
            // Precedence for the message is: chain not supported, then unsupported route, then
            // offline, then the provider's reason or a default wording that differs between bridge
            // and plain swaps.
            val message = if (!supported) {
                "Swap isn't available for this chain."
            } else if (bridge) {
                val detail = result?.error ?: ""
                if (handles.unsupported.value) {
                    "No bridge supports this route yet \u2014 this pair can't be swapped."
                } else if (handles.offline.value) {
                    "Temporarily unavailable \u2014 the provider bridge is offline. Check back soon."
                } else if (detail.isNotBlank()) {
                    SwapQuoteText.friendlyReason(detail, "No bridge route for this pair")
                } else {
                    "No bridge route for this pair"
                }
            } else {
                if (handles.unsupported.value) {
                    "This pair isn't supported by any swap provider."
                } else if (handles.offline.value) {
                    "Temporarily unavailable \u2014 this route is offline at the provider. Check back soon."
                } else {
                    SwapQuoteText.friendlyReason(result?.error ?: "", "No pool for this pair")
                }
            }
            handles.error.value = message
        } finally {
            handles.loading.value = false
        }
    }

    /**
     * A quote counts only when no error is set; either quote slot is enough, even though
     * fetchQuote itself only fills v2Quote.
     */
    fun hasQuote(handles: SwapQuoteHandles): Boolean =
        handles.error.value.isEmpty() && (handles.swapQuote.value != null || handles.v2Quote.value != null)

    /**
     * Returns whether weak-class biometric authentication is currently available; failures from
     * BiometricManager count as false.
     */
    @Composable
    fun rememberNotificationsEnabled(): Boolean {
        val context = LocalContext.current
        val enabled = remember {
            mutableStateOf(
                runCatching { androidx.biometric.BiometricManager.from(context).canAuthenticate(androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_WEAK) == androidx.biometric.BiometricManager.BIOMETRIC_SUCCESS }.getOrDefault(false),
            )
        }
        // Re-evaluates when the composition's context changes; nothing needs releasing, so
        // onDispose is empty.
        DisposableEffect(context) {
            enabled.value = runCatching { androidx.biometric.BiometricManager.from(context).canAuthenticate(androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_WEAK) == androidx.biometric.BiometricManager.BIOMETRIC_SUCCESS }.getOrDefault(false)
            onDispose { }
        }
        return enabled.value
    }

    /**
     * Moves a finished quote onto the live handles and clears their error flags; loading is left
     * as it is.
     */
    fun copyStateFrom(target: SwapQuoteHandles, source: SwapQuoteHandles) {
        target.swapQuote.value = source.swapQuote.value
        target.v2Quote.value = source.v2Quote.value
        target.output.value = source.output.value
        target.details.value = source.details.value
        // A null units value in the source leaves the target's units untouched instead of blanking
        // them.
        source.units.value?.let { target.units.value = it }
        target.error.value = ""
        target.offline.value = false
        target.unsupported.value = false
        target.reason.value = ""
    }

    @Composable
    @JvmStatic @JvmName("renderLabelLine") // Java-callable for the restart lambda TextLambda2
    fun renderLabelLine(
        text: String?,
        modifier: Modifier = Modifier,
        textAlign: TextAlign = TextAlign.Start,
        testTag: String = "from-wallet-line",
    ) {
        // A null label renders nothing at all, taking no layout space.
        if (text == null) return
        Text(
            text,
            modifier
                .fillMaxWidth()
                .testTag(testTag),
            color = ColorRoles.Secondary,
            fontSize = 13.sp,
            textAlign = textAlign,
        )
    }

    /**
     * Returns a 1-based wallet number: first by matching the address among the wallets' addresses,
     * otherwise by the active wallet's position. Example: ids [a, b, c] with addresses [x, null,
     * y] and address "Y" gives 3; with no match and activeId "b" it gives 2, and an unknown
     * activeId gives null.
     */
    fun walletNumber(address: String, walletIds: List<String>, walletAddresses: List<String?>, activeId: String): Int? {
        val found = indexOfAddress(address, walletAddresses)
        if (found != null) return found
        val index = walletIds.indexOf(activeId)
        if (index < 0) return null
        return index + 1
    }

    // 1-based position of the matching address.
    fun indexOfAddress(address: String, candidates: List<String?>): Int? {
        if (address.isBlank()) return null
        // Null candidates are skipped without shifting positions, so the index still lines up with
        // walletIds.
        return candidates.indexOfFirst { candidate -> candidate != null && sameAddress(address, candidate) }
            .takeIf { it >= 0 }
            ?.plus(1)
    }

    /**
     * Case-insensitive compare, as hex addresses may differ only in letter case; a blank announced
     * address never matches.
     */
    fun sameAddress(announced: String, derived: String) =
        announced.isNotBlank() && announced.equals(derived, ignoreCase = true)

    fun buildAnnotatedLabel(item: DetailRow, lightSurface: Boolean): AnnotatedString {
        val symbol = item.symbol
        val amount = item.amount
        // With no amount only the symbol is drawn, in the primary color; otherwise prefix, amount
        // and symbol are joined in the row's own color.
        if (amount.isEmpty()) {
            return buildAnnotatedString {
                withStyle(SpanStyle(color = ColorRoles.Primary, fontWeight = FontWeight.SemiBold)) { append(symbol) }
            }
        }
        val prefix = item.prefix
        val color = item.color
        return buildAnnotatedString {
            withStyle(SpanStyle(color = color, fontWeight = FontWeight.SemiBold)) {
                val text = AmountLabels.join(prefix, amount, symbol)
                // On dark surfaces non-breaking spaces become ordinary spaces, so the label may
                // wrap there; on light surfaces they are kept.
                append(if (!lightSurface) text.replace('\u00A0', ' ') else text)
            }
        }
    }

    fun isPlausiblePrice(value: Double?): Boolean {
        val price: Double = value!!
        // A price is plausible only when finite, above zero and below 100,000,000.
        return !price.isInfinite() && !price.isNaN() && price > 0.0 && price < 1E08
    }

    @Composable
    @JvmName("renderFromRow")
    fun renderFromRow(
        session: Session,
        vault: VaultStore,
        chainId: String,
        modifier: Modifier,
        textAlign: TextAlign = TextAlign.Start,
    ) {
        val addresses = session.addresses()
        val walletKey = session.walletRevisionState.value
        // Vault lookups run only when the wallet revision or the addresses change; any failure
        // gives null, so the label shows without a wallet number.
        val number = remember(walletKey, addresses) {
            runCatching {
                val ids = vault.walletIds()
                walletNumber(addresses?.ethereum ?: "", ids, ids.map { vault.evmAddressOf(it) }, vault.activeId())
            }.getOrNull()
        }
        // Chains outside this list give no address, the label becomes null and nothing is drawn.
        val address = when {
            chainId in AssetUtils.evmChains -> addresses?.ethereum
            chainId == "btc" -> addresses?.bitcoin
            chainId == "sol" -> addresses?.solana
            chainId == "ton" -> addresses?.ton
            chainId == "trx" -> addresses?.tron
            else -> null
        }
        renderLabelLine(
            shortAddressLabel("From", number, address?.takeIf { it.isNotBlank() } ?: ""),
            modifier,
            textAlign,
        )
    }

    fun saveRows(context: Context, addresses: Addresses?, chain: String, rows: List<TxRow>) {
        // Nothing is saved without addresses, and any storage or JSON failure is swallowed, so
        // saving history never throws to the caller.
        if (addresses == null) return
        runCatching {
            val prefs = context.getSharedPreferences("pulzz-history", Context.MODE_PRIVATE)
            writeRows(KeyValueStore(prefs, 12), addresses, chain, rows)
        }
    }

    @Throws(JSONException::class)
    fun writeRows(store: KeyValueStore, addresses: Addresses, chain: String, rows: List<TxRow>) {
        val array = JSONArray()
        for (row in rows.take(25)) {
            array.put(
                JSONObject().put("hash", row.hash).put("dir", row.dir).put("amount", row.amount).put("time", row.time)
                    .put("confirm", row.confirm).put("symbol", row.symbol).put("kind", row.kind).put("fee", row.fee)
                    .put("usd", row.usd).put("status", row.status).put("leg", row.leg).put("peer", row.peer),
            )
        }
        val key = rowsCacheKey(addresses)
        // The read, modify and write run under historyLock so two chains saved at once cannot
        // overwrite each other's entries.
        synchronized(historyLock) {
            // A missing or corrupt stored value starts a fresh object instead of failing the save.
            val stored = runCatching { JSONObject(store.prefs.getString(key, null) ?: "") }
                .getOrElse { JSONObject() }
            stored.put(chain, array)
            store.prefs.edit().putString(key, stored.toString()).apply()
        }
    }

    /**
     * Both the word-level check and Mnemonic.isValid on the normalized phrase must pass; an
     * exception in validation counts as invalid.
     */
    fun isValidPhrase(text: String): Boolean {
        if (MnemonicUtils.isMnemonic(text)) {
            val valid = runCatching { Mnemonic.isValid(normalizePhrase(text)) }.getOrDefault(false)
            if (valid) return true
        }
        return false
    }

    /**
     * Existing and unlocked together choose the More variants; imported picks Imported over
     * Generated. Example: existing true, unlocked false, imported true gives FirstImported.
     */
    fun welcomeKind(existing: Boolean, unlocked: Boolean, imported: Boolean): SetupKind {
        val more = existing && unlocked
        if (more && imported) return SetupKind.MoreImported
        if (more) return SetupKind.MoreGenerated
        if (imported) return SetupKind.FirstImported
        return SetupKind.FirstGenerated
    }

    /**
     * Each of the three clears is wrapped separately, so a failure in one still lets the others
     * run.
     */
    fun clearCaches(context: Context) {
        runCatching {
            val prefs = ApiClient.prefs(context)
            // Every API preference except "fx_rates" is removed, so exchange rates survive the
            // wipe.
            val keys = prefs.all.keys.filter { it != "fx_rates" }
            if (keys.isNotEmpty()) {
                val editor = prefs.edit()
                for (key in keys) {
                    editor.remove(key)
                }
                editor.apply()
            }
        }
        runCatching {
            // Takes the same lock as writeRows so a concurrent history save cannot write back into
            // the file while it is being cleared.
            synchronized(historyLock) {
                context.getSharedPreferences("pulzz-history", Context.MODE_PRIVATE).edit().clear().apply()
            }
        }
        runCatching {
            context.getSharedPreferences("pulzz-ui", Context.MODE_PRIVATE).edit().remove("recent_assets").apply()
        }
    }

    /**
     * Maps one hex character in either case to its value, such as 'b' to 11 and 'F' to 15, and
     * returns -1 for anything else, for example 'G'.
     */
    fun hexDigit(c: Char): Int {
        if (c in '0'..'9') return c - '0'
        if (c in 'a'..'f') return c - 'a' + 10
        if (c in 'A'..'F') return c - 'A' + 10
        return -1
    }

}
