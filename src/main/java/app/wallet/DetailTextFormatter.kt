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
import app.swap.BridgeQuote
import app.swap.Slippage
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

    @Volatile
    var initialized: Boolean = false
    @Volatile
    var pendingText: String = ""
    @Volatile
    var cache = D2.a_2(24)
    val retryDelaysMs = longArrayOf(5_000, 10_000, 20_000, 30_000)
    val historyLock = Any()

    /**
     * Counts as EVM-style when flagged, when listed among the EVM chains, or when it is "trx".
     */
    fun isEvmChain(isChainId: Boolean, chainId: String, evm: Set<String>) =
        isChainId || chainId in evm || chainId == "trx"

    fun supportsChain(chainId: String, isChainId: Boolean) =
        isEvmChain(isChainId, chainId, AssetUtils.evmChains)

    fun rowsCacheKey(wallet: Addresses?): String {
        return "rows|${(wallet?.ethereum ?: "").lowercase(Locale.ROOT)}|main"
    }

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
        if (value.all { it in '0'..'9' }) {
            // Ten or more digits is rejected as unusable rather than parsed. Nine digits × 1000
            // still fits a Long easily.
            if (value.length > 9) return null
            return value.toLong() * 1000L
        }
        val at = runCatching {
            ZonedDateTime.parse(value, DateTimeFormatter.RFC_1123_DATE_TIME).toInstant().toEpochMilli()
        }.getOrNull() ?: return null
        val wait = at - nowMs
        // A date already in the past means retry now, so the result is clamped to 0 rather than
        // negative.
        return if (wait < 0L) 0L else wait
    }

    /**
     * Refusals that carry a code become RefusalException. Anything else becomes a plain exception
     * holding the server message or a fixed fallback.
     */
    fun swapError(result: SwapBuildResult): IllegalStateException {
        val reason = classifyBuildError(result.status, result.errorCode)
        val code = reason.code
        if (code != null) return RefusalException(reason, code)
        return IllegalStateException(result.message.ifBlank { "swap build failed" })
    }

    fun classifyBuildError(status: Int, code: String): RefusalReason {
        // A 410 status or a "quote_expired" code is always EXPIRED. Otherwise the error code alone
        // selects the reason.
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
     * Order matters. A failed 422 or an "unsupported" message is DEAD before anything else. A null
     * result is DOWN. 404, 501 and not-found or unsupported messages are DOWN. Then the refusal
     * code decides: TRY_AGAIN is DOWN, and OTHER is DOWN only for 429, 5xx or busy-style wording.
     * Any remaining failure is REASON. Only a successful result is NONE.
     */
    fun classifyFailure(result: SwapBuildResult?): FailureKind {
        if (result != null && !result.isOk() && (result.status == 422 || result.message.contains("unsupported"))) {
            return FailureKind.DEAD
        }
        if (result == null) return FailureKind.DOWN
        val status = result.status
        val message = result.message
        if (!result.isOk()) {
            if (status == 404 || status == 501 || message == "unsupported" || message.contains("not_found") ||
                message.contains("unsupported")
            ) {
                return FailureKind.DOWN
            }
            when (classifyBuildError(status, result.errorCode)) {
                RefusalReason.EXPIRED, RefusalReason.MOVED -> Unit
                RefusalReason.TRY_AGAIN -> return FailureKind.DOWN
                RefusalReason.ALREADY_BUILT -> Unit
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
        return if (!result.isOk()) FailureKind.REASON else FailureKind.NONE
    }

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
        // A same-chain swap sends an empty destination.
        val destination = if (!crossChain) "" else dstWallet
        return QuoteRequest(
            chain, outChain, sellToken, buyToken, units, srcWallet, slippageBps, net,
            tokenIn.symbol, tokenOut.symbol, destination,
        )
    }

    /**
     * The native coin on "trx" has its own fixed address. Every other native coin uses the shared
     * placeholder, and tokens use their contract.
     */
    fun tokenAddress(t: SwapToken, c: String): String {
        if (c == "trx" && t.isNative()) return "T9yD14Nj9j7xAB4dbGeiX9h8unkKHxuWwb"
        val address = t.address
        if (t.isNative()) return "0xeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeee"
        return address
    }

    /**
     * Keeps the last four characters after an ellipsis. Example: "0x1234abcd" gives "…abcd", and a
     * slot of 1 or more gives "Wallet #1 · …abcd". A blank address gives null, and then no line is
     * drawn.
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
        // A slot of 0, a negative slot or a null slot adds no wallet number.
        val account = slot?.takeIf { it >= 1 }
        if (account != null) short = "Wallet #$account · $short"
        return if (prefix == null) short else "$prefix: $short"
    }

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
            mutableStateOf(current.bridgeQuote.value),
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
        // busy is cleared in the finally block, so a cancelled or failed fetch never leaves the
        // spinner on.
        busy.value = true
        try {
            fetchQuote(draft, amount, bridge, quiet, supported, outChain, dstWallet, srcWallet, net)
            // A failed quote returns false without touching the live state, so the previous quote
            // and its error stay visible.
            if (!hasQuote(draft)) return false
            // If the coroutine was cancelled after the fetch, this throws before anything is
            // copied.
            coroutineContext.ensureActive()
            // The caller can reject a result whose inputs changed during the request.
            if (!stillWanted()) return false
            copyStateFrom(current, draft)
            return true
        } finally {
            busy.value = false
        }
    }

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
        // Every result field is cleared first, so an early return leaves no earlier quote or error
        // behind.
        handles.swapQuote.value = null
        handles.bridgeQuote.value = null
        handles.error.value = ""
        handles.offline.value = false
        handles.unsupported.value = false
        handles.reason.value = ""
        handles.details.value = null
        handles.output.value = ""
        val units = SwapSupport.toUnits(handles.tokenIn.value.decimals, amount)
        // A zero or negative amount, or the same token on both sides without a bridge, is not
        // quoted. The fields stay empty, with no error.
        if (units <= BigInteger.ZERO || handles.tokenIn.value == handles.tokenOut.value && !bridge) return
        // Quiet mode only echoes the amount as the output and makes no request.
        if (quiet) {
            handles.output.value = amount
            return
        }
        // debounce typing before asking the providers
        delay(450L)
        handles.loading.value = true
        try {
            var result: SwapBuildResult? = null
            if (supported) {
                // A bridge needs a destination address on the output chain. Without one it fails
                // before any network call.
                if (bridge && dstWallet.isBlank()) {
                    handles.loading.value = false
                    handles.error.value = "No " + SwapSupport.chainName(outChain) +
                        " address in this wallet \u2014 reopen the wallet and retry."
                    return
                }
                result = withContext(Dispatchers.IO) {
                    SwapSupport.requestQuote(
                        outChain, units, srcWallet, net, bridge, dstWallet,
                        handles.routeContext, handles.tokenIn, handles.tokenOut, handles.slippageBps,
                    )
                }
                if (result != null && result.isOk()) {
                    val quote = result.data as BridgeQuote?
                    if (quote != null) {
                        val out = UnitParser.parse(quote.amountOut, handles.tokenOut.value.decimals, quote.units)
                        // A quote whose output parses to nothing or to zero is treated as a
                        // failure and falls through to classifyFailure.
                        if (out != null && out > BigInteger.ZERO) {
                            if (bridge) {
                                val floor = UnitParser.parse(quote.minOut, handles.tokenOut.value.decimals, quote.units)
                                val bound = Slippage.minimumOut(handles.slippageBps.value.toInt(), out)
                                // The bridge's own minimum output must be at least the slippage
                                // bound for the quoted output. If the floor is missing or lower,
                                // the quote is refused.
                                if (floor == null || floor < bound) {
                                    handles.loading.value = false
                                    handles.reason.value = "bridge floor below the slippage bound"
                                    val reason = handles.reason.value
                                    handles.error.value = if (reason.isNotBlank()) {
                                        SwapSupport.friendlyReason(reason, "No bridge route for this pair")
                                    } else {
                                        "No bridge route for this pair"
                                    }
                                    return
                                }
                            }
                            handles.loading.value = false
                            handles.bridgeQuote.value = quote
                            handles.output.value = Fmt.plain(SwapSupport.fromUnits(handles.tokenOut.value.decimals, out))
                            return
                        }
                    }
                }
                // A DEAD result sets unsupported, DOWN sets offline, and REASON keeps the server
                // message for the error text below.
                when (classifyFailure(result)) {
                    FailureKind.DEAD -> handles.unsupported.value = true
                    FailureKind.DOWN -> handles.offline.value = true
                    FailureKind.REASON -> handles.reason.value = result?.message ?: ""
                    FailureKind.NONE -> Unit
                }
            }
            handles.loading.value = false
            // The error text depends on three things in order: chain support, bridge or swap, then
            // the unsupported and offline flags.
            val message = if (!supported) {
                "Swap isn't available for this chain."
            } else if (bridge) {
                val detail = result?.message ?: ""
                if (handles.unsupported.value) {
                    "No bridge supports this route yet \u2014 this pair can't be swapped."
                } else if (handles.offline.value) {
                    "Temporarily unavailable \u2014 the provider bridge is offline. Check back soon."
                } else if (detail.isNotBlank()) {
                    SwapSupport.friendlyReason(detail, "No bridge route for this pair")
                } else {
                    "No bridge route for this pair"
                }
            } else {
                if (handles.unsupported.value) {
                    "This pair isn't supported by any swap provider."
                } else if (handles.offline.value) {
                    "Temporarily unavailable \u2014 this route is offline at the provider. Check back soon."
                } else {
                    SwapSupport.friendlyReason(result?.message ?: "", "No pool for this pair")
                }
            }
            handles.error.value = message
        } finally {
            // loading is also cleared here, so it can't stay on if the request throws or is
            // cancelled.
            handles.loading.value = false
        }
    }

    fun hasQuote(handles: SwapQuoteHandles): Boolean =
        handles.error.value.isEmpty() && (handles.swapQuote.value != null || handles.bridgeQuote.value != null)

    @Composable
    fun rememberNotificationsEnabled(): Boolean {
        val context = LocalContext.current
        val enabled = remember {
            mutableStateOf(
                runCatching { com.google.firebase.messaging.g_2.p(context).h(255) == 0 }.getOrDefault(false),
            )
        }
        DisposableEffect(context) {
            enabled.value = runCatching { com.google.firebase.messaging.g_2.p(context).h(255) == 0 }.getOrDefault(false)
            onDispose { }
        }
        return enabled.value
    }

    fun copyStateFrom(target: SwapQuoteHandles, source: SwapQuoteHandles) {
        target.swapQuote.value = source.swapQuote.value
        target.bridgeQuote.value = source.bridgeQuote.value
        target.output.value = source.output.value
        target.details.value = source.details.value
        // Units are copied only when the draft has them, so a null never overwrites known units.
        // Errors and flags are reset because a copied quote is good.
        source.units.value?.let { target.units.value = it }
        target.error.value = ""
        target.offline.value = false
        target.unsupported.value = false
        target.reason.value = ""
    }

    @Composable
    fun renderSend(session: Session, vault: VaultStore) {
        val recipient = session.recipient
        val context = LocalContext.current
        WalletUi.Header("Send", trailing = { AssetLists.chainBadge(session) }, onBack = { session.back() })
        val draft = remember { AssetLists.pendingSend(session) }
        WalletUi.SectionLabel("Asset")
        val assetId = session.selectedAsset()
        AssetUtils.assetSelector(session, assetId, vault, true, null, { symbol, chain -> session.selectAsset(symbol, chain) })
        LaunchedEffect(session.draftReady()) {
            draft?.let { session.applyDraft(it) }
        }
        val (asset, token) = AssetUtils.resolveSelection(session, session.selectedAsset())
        val chainName = token.network
        val contract = token.contract
        val symbol = asset.symbol
        val balance = AssetUtils.balanceOf(session, asset, token)
        val feeSymbol = AssetUtils.nativeSymbol(token.chainId)
        val gasPrice = remember { mutableStateOf<BigInteger?>(null) }
        val gasTiers = remember { mutableStateOf<List<BigInteger>?>(null) }
        val maxFees = remember { mutableStateOf<List<BigInteger>?>(null) }
        val blockSeconds = remember { mutableIntStateOf(0) }
        val feeEstimate = remember { mutableStateOf<Double?>(null) }
        val speed = remember { mutableIntStateOf(1) }
        LaunchedEffect(session.selectedAsset()) {
            session.loadFees(token, gasPrice, gasTiers, blockSeconds, feeEstimate, maxFees)
        }
        // A plain native transfer is given 21000 gas and a token transfer 65000. Every fee figure
        // on this screen scales with this value.
        val gasLimit = BigInteger.valueOf(if (token.isNative) 21000L else 65000L)

        // With no known block time, fixed ranges are used. Otherwise seconds = block time ×
        // blocks, switching to whole minutes from 100 s. Example: 12 s × 5 = 60 gives "~60 sec",
        // and 12 × 12 = 144 gives "~2 min".
        fun etaText(blocks: Int): String {
            if (blockSeconds.intValue <= 0) {
                if (blocks >= 12) return "~5-10 min"
                if (blocks >= 5) return "~1-3 min"
                return "~15-30 sec"
            }
            var time = blockSeconds.intValue * blocks
            val unit: String
            if (time < 100) {
                unit = " sec"
            } else {
                time /= 60
                unit = " min"
            }
            return "~$time$unit"
        }

        // Same fallback as the chosen price below: a provider tier first, else the base price
        // scaled per-mille.
        fun feeForSpeed(tier: Int, multiplier: Long): Double? {
            val price = gasTiers.value?.getOrNull(tier)
                ?: gasPrice.value?.multiply(BigInteger.valueOf(multiplier))?.divide(BigInteger.valueOf(1000L))
            return price?.multiply(gasLimit)?.let { BigDecimal(it).divide(BigDecimal.TEN.pow(18)).toDouble() }
        }

        // The tier multipliers are per-mille of the base gas price: 800 is 0.8×, 1000 is 1×, 1500
        // is 1.5×. Provider tiers, when present, win over the scaled base price.
        val chosenPrice = gasTiers.value?.getOrNull(speed.intValue)
            ?: gasPrice.value?.multiply(
                BigInteger.valueOf(
                    when (speed.intValue) {
                        0 -> 800L
                        2 -> 1500L
                        else -> 1000L
                    },
                ),
            )?.divide(BigInteger.valueOf(1000L))
        val maxFee = maxFees.value?.getOrNull(speed.intValue)
        // Price × gas limit is in the smallest unit, and dividing by 10^18 gives whole coins.
        // Example: 20 gwei × 21000 = 4.2e14, which is 0.00042.
        val chosenFee = chosenPrice?.multiply(gasLimit)?.let { BigDecimal(it).divide(BigDecimal.TEN.pow(18)).toDouble() }
        val tronToken = token.chainId == "trx" && !token.isNative
        // Fee precedence is the computed gas fee, then the loaded estimate, then a fixed per-chain
        // default. A non-native TRON token uses 13.
        val networkFee: Double = chosenFee ?: feeEstimate.value ?: if (tronToken) {
            13.0
        } else {
            when (feeSymbol) {
                "BTC" -> 1.2e-05
                "SOL" -> 5e-06
                "TON" -> 0.0055
                "TRX" -> 1.3
                else -> 0.00042
            }
        }
        // Reserve twice the fee cap, so a native send keeps room for a price jump.
        val reserveFee = if (chosenPrice != null) {
            // With no per-tier max fee, the cap falls back to the chosen price, so the reserve is
            // simply twice the chosen fee.
            val cap = maxFee ?: chosenPrice
            val doubled = chosenPrice.multiply(BigInteger.valueOf(2L))
            // The reserve uses the larger of twice the chosen price and twice the fee cap.
            // Example: chosen price 10 gwei and cap 30 gwei gives doubled 20 < 30, so 60 gwei ×
            // 21000 = 1.26e15 wei, which is 0.00126.
            val total = gasLimit.multiply(if (doubled < cap) cap.multiply(BigInteger.valueOf(2L)) else doubled)
            BigDecimal(total).divide(BigDecimal.TEN.pow(18)).toDouble()
        } else {
            null
        }
        // On gas chains with a known price, the doubled reserve is the fee used for MAX and for
        // the affordability checks. Everywhere else the displayed network fee is used.
        val fee = if (token.chainId in AssetUtils.gasChains() && reserveFee != null) reserveFee else networkFee
        // A native send on a gas chain can't know its fee until a price arrives. MAX and Review
        // stay disabled until then.
        val feeReady = !(token.isNative && token.chainId in AssetUtils.gasChains() && chosenPrice == null)
        val balanceUsd = SwapSupport.priceOf(symbol, session.prices()) * balance
        val balanceText = Fmt.amount(balance, symbol)
        Text(
            "Available: " + balanceText + if (balanceUsd > 0.005) "  ·  " + Fmt.fiat(session, balanceUsd) else "",
            Modifier.padding(bottom = 6.dp),
            color = WalletUi.subtle,
            fontSize = 13.sp,
        )
        val clipboard = LocalClipboardManager.current
        WalletUi.SectionLabel("To")
        Box {
            WalletUi.Field(
                recipient.value,
                testTag = "send-to",
                height = 104.dp,
                minLines = 2,
                onValueChange = { recipient.value = it },
            )
            Row(
                Modifier
                    .align(Alignment.CenterEnd)
                    .padding(end = 14.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Image(
                    painterResource(2131230879),
                    "Scan recipient QR",
                    Modifier
                        .size(36.dp)
                        .testTag("scan-address")
                        .clickable { session.scanRecipient() }
                        .padding(7.dp),
                )
                if (clipboard.hasText()) {
                    Text(
                        "PASTE",
                        Modifier
                            .padding(start = 4.dp)
                            .testTag("paste-address")
                            .clickable { clipboard.getText()?.text?.let { recipient.value = it.trim() } },
                        color = WalletUi.highlight,
                        fontSize = 13.sp,
                        fontWeight = FontWeight.Bold,
                    )
                }
            }
        }
        val amount = remember { mutableStateOf(draft?.amount() ?: "") }
        WalletUi.SectionLabel("Amount")
        Box {
            WalletUi.Field(
                amount.value,
                placeholder = "0.0",
                height = 56.dp,
                decimal = true,
                onValueChange = { amount.value = it },
            )
            Text(
                "MAX",
                Modifier
                    .align(Alignment.CenterEnd)
                    .padding(end = 14.dp)
                    .testTag("send-max")
                    .clickable(enabled = feeReady) {
                        // A native MAX leaves room for the fee and never goes below zero. A token
                        // MAX uses the whole balance, because its fee is paid in the native coin.
                        amount.value = Fmt.plain(if (token.isNative) (balance - fee).coerceAtLeast(0.0) else balance)
                    },
                color = WalletUi.highlight,
                fontSize = 13.sp,
                fontWeight = FontWeight.Bold,
            )
        }
        val parsed = Fmt.parseAmount(amount.value)
        val amountValue = (parsed ?: BigDecimal.ZERO).toDouble()
        val plainAmount = parsed?.toPlainString() ?: "0"
        // Native decimals per chain id. Tokens use their own decimals. This drives the precision
        // check above.
        val decimals = if (token.isNative) {
            when (token.chainId) {
                "btc" -> 8
                "sol" -> 9
                "ton" -> 9
                "trx" -> 6
                else -> 18
            }
        } else {
            token.decimals()
        }
        // Too many digits is judged on the scale after trailing zeros are stripped, so "1.50"
        // counts as 1 decimal. Zero is pinned to scale 0, so "0.000…" is never flagged.
        val precisionOk = !(parsed != null &&
            (if (parsed.signum() == 0) BigDecimal(BigInteger.ZERO, 0) else parsed.stripTrailingZeros()).scale() > decimals)
        if (!precisionOk) {
            Text(
                "$symbol has $decimals decimals - shorten the amount",
                Modifier.padding(top = 8.dp),
                color = Color(0xFFFF9B9B),
                fontSize = 12.sp,
            )
        }
        val sendable = supportsChain(token.chainId, token.isNative)
        if (!sendable) {
            Text(
                "Sending $symbol on $chainName isn't supported yet",
                Modifier.padding(top = 8.dp),
                color = Color(0xFFFF9B9B),
                fontSize = 12.sp,
            )
        }
        val price = SwapSupport.priceOf(symbol, session.prices())
        val valueText = if (price == 0.0) "\u2014" else Fmt.fiat(session, price * amountValue)
        renderFromRow(session, vault, token.chainId, Modifier.padding(top = 8.dp, bottom = 2.dp))
        WalletUi.InfoRow("You send", Fmt.plain(amountValue) + " " + symbol)
        WalletUi.InfoRow("Value", valueText)
        val feePrice = SwapSupport.priceOf(feeSymbol, session.prices())
        if (token.chainId in AssetUtils.gasChains()) {
            WalletUi.SectionLabel("Network fee")
            Row(
                Modifier
                    .fillMaxWidth()
                    .padding(bottom = 8.dp),
            ) {
                val options = listOf(
                    GasOption("Slow", etaText(12), 0, 800L),
                    GasOption("Average", etaText(5), 1, 1000L),
                    GasOption("Fast", etaText(2), 2, 1500L),
                )
                for ((label, eta, tier, multiplier) in options) {
                    val selected = speed.intValue == tier
                    Column(
                        modifier = Modifier
                            .weight(1f)
                            .padding(end = if (tier < 2) 8.dp else 0.dp)
                            .background(
                                (if (selected) WalletUi.highlight else Color.White).copy(alpha = if (selected) 0.15f else 0.05f),
                                RoundedCornerShape(14.dp),
                            )
                            .border(
                                1.dp,
                                if (selected) WalletUi.highlight else Color.White.copy(alpha = 0.08f),
                                RoundedCornerShape(14.dp),
                            )
                            .clickable { speed.intValue = tier }
                            .padding(horizontal = 4.dp, vertical = 10.dp)
                            .testTag("gas-speed-$tier"),
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        Text(
                            label,
                            color = if (selected) WalletUi.highlight else Color.White,
                            fontSize = 13.sp,
                            fontWeight = FontWeight.Medium,
                        )
                        Text(
                            feeText(feeForSpeed(tier, multiplier), feePrice, feeSymbol),
                            Modifier.padding(top = 3.dp),
                            color = WalletUi.subtle,
                            fontSize = 11.sp,
                            textAlign = TextAlign.Center,
                        )
                        Text(
                            eta,
                            color = WalletUi.subtle,
                            fontSize = 11.sp,
                            textAlign = TextAlign.Center,
                        )
                    }
                }
            }
        } else {
            WalletUi.InfoRow("Network fee", feeText(networkFee, feePrice, feeSymbol))
        }
        val after = balance - amountValue
        WalletUi.InfoRow("Balance after", String.format("%.6f", if (after < 0.0) 0.0 else after) + " " + symbol)
        val to = recipient.value.trim()
        val addressOk = Fmt.isValidAddress(to, token.chainId)
        if (to.isNotEmpty() && !addressOk) {
            Text(
                "Address doesn't look right for $chainName",
                Modifier.padding(top = 8.dp),
                color = Color(0xFFFF9B9B),
                fontSize = 12.sp,
            )
        }
        if (amountValue > balance && balance > 0.0) {
            Text(
                "Insufficient balance",
                Modifier.padding(top = 8.dp),
                color = Color(0xFFFF9B9B),
                fontSize = 12.sp,
            )
        }
        if (!token.isNative && contract.isBlank()) {
            Text(
                "Contract address still syncing \u2014 try again in a moment.",
                Modifier.padding(top = 8.dp),
                color = Color(0xFFFF9B9B),
                fontSize = 12.sp,
            )
        }
        if (amountValue > 0.0 && token.chainId == "btc" && amountValue < 1e-05) {
            Text(
                "Minimum amount is 0.00001 BTC",
                Modifier.padding(top = 8.dp),
                color = Color(0xFFFF9B9B),
                fontSize = 12.sp,
            )
        }
        if (amountValue > 0.0 && token.isNative && amountValue <= balance && amountValue + fee > balance) {
            Text(
                "Not enough $symbol to cover amount + network fee",
                Modifier.padding(top = 8.dp),
                color = Color(0xFFFF9B9B),
                fontSize = 12.sp,
            )
        }
        // A TRON token send needs at least 13 TRX on hand, whatever the token amount is.
        val trxShort = tronToken && amountValue > 0.0 && (session.symbolBalances()["TRX"] ?: 0.0) < 13.0
        if (trxShort) {
            Text(
                "Not enough TRX for the network fee: a TRON token transfer burns about 6\u201313 TRX unless energy is staked",
                Modifier.padding(top = 8.dp),
                color = Color(0xFFFF9B9B),
                fontSize = 12.sp,
            )
        }
        WalletUi.Note("Transfers cannot be reversed. Check the address.", Modifier.padding(top = 10.dp))
        Spacer(Modifier.height(12.dp))
        val sending = remember { mutableStateOf(false) }
        val txStatus = remember { mutableStateOf("") }
        val txHash = remember { mutableStateOf("") }
        val guard = remember { SendGuard() }
        if (sending.value) {
            Column(
                Modifier
                    .fillMaxWidth()
                    .padding(top = 80.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                WalletUi.Spinner(size = 160.dp, glyph = 36.dp)
                Text(
                    "Sending $symbol\u2026",
                    Modifier.padding(top = 20.dp),
                    color = Color.White,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold,
                )
                Text(
                    "Broadcasting to $chainName \u2014 this can take a moment.",
                    Modifier.padding(top = 8.dp),
                    color = WalletUi.subtle,
                    fontSize = 13.sp,
                )
            }
            // While broadcasting, only the spinner is shown and the form is not composed.
            return
        }
        if (txStatus.value.isNotEmpty()) {
            val dismiss = remember(session) {
                {
                    txStatus.value = ""
                    txHash.value = ""
                    session.back()
                }
            }
            val sentUsd = SwapSupport.priceOf(symbol, session.prices()) * amountValue
            WalletUi.TxResult(
                txStatus.value,
                txHash.value,
                Fmt.plain(amountValue) + " " + symbol,
                chainName,
                Explorer.txUrl(token.chainId, txHash.value),
                fiatText = if (sentUsd > 0.005) "\u2248 " + Fmt.fiat(session, sentUsd) else "",
                onDone = { dismiss() },
            )
            // A successful result dismisses itself on the next composition. A "failed" result
            // stays until the user taps done.
            if (txStatus.value != "failed") {
                LaunchedEffect(txStatus.value) {
                    dismiss()
                }
            }
            return
        }
        // Review stays disabled while any warning above applies. These are the same checks the
        // warning texts use: fee not ready, unsupported chain, token contract missing, bad
        // address, zero or over-balance amount, too many decimals, a native amount plus fee above
        // the balance, the BTC minimum, and a TRX shortfall. Keep the two lists in step.
        val canReview = !(
            sending.value || !feeReady || !sendable || !token.isNative && contract.isBlank() || !addressOk ||
                !(amountValue > 0.0) || !(balance > 0.0) || !(amountValue <= balance) || !precisionOk ||
                token.isNative && !(amountValue + fee <= balance) ||
                token.chainId == "btc" && !(amountValue >= 1e-05) || trxShort
            )
        WalletUi.PrimaryButton("Review & Send", Modifier.testTag("review-send"), canReview) {
            guard.start(
                session, chainName, context, token, symbol, plainAmount, to, vault, sending,
                parsed, chosenPrice, maxFee, txHash, txStatus,
            )
        }
        WalletUi.ErrorText(session.sendError.value)
    }

    @Composable
    fun renderLabelLine(
        text: String?,
        modifier: Modifier = Modifier,
        textAlign: TextAlign = TextAlign.Start,
        testTag: String = "from-wallet-line",
    ) {
        if (text == null) return
        Text(
            text,
            modifier
                .fillMaxWidth()
                .testTag(testTag),
            color = Palette.muted,
            fontSize = 13.sp,
            textAlign = textAlign,
        )
    }

    /**
     * If the address is in no wallet, the active wallet's 1-based position is used instead. An
     * unknown active id gives null.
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
        return candidates.indexOfFirst { candidate -> candidate != null && sameAddress(address, candidate) }
            .takeIf { it >= 0 }
            ?.plus(1)
    }

    fun sameAddress(announced: String, derived: String) =
        announced.isNotBlank() && announced.equals(derived, ignoreCase = true)

    fun buildAnnotatedLabel(item: DetailRow, lightSurface: Boolean): AnnotatedString {
        val symbol = item.symbol
        val amount = item.amount
        if (amount.isEmpty()) {
            return buildAnnotatedString {
                withStyle(SpanStyle(color = Palette.primary, fontWeight = FontWeight.SemiBold)) { append(symbol) }
            }
        }
        val prefix = item.prefix
        val color = item.color
        return buildAnnotatedString {
            withStyle(SpanStyle(color = color, fontWeight = FontWeight.SemiBold)) {
                val text = AmountLabels.join(prefix, amount, symbol)
                // On a dark surface, no-break spaces become plain spaces.
                append(if (!lightSurface) text.replace('\u00A0', ' ') else text)
            }
        }
    }

    fun isPlausiblePrice(value: Double?): Boolean {
        val price: Double = value!!
        return !price.isInfinite() && !price.isNaN() && price > 0.0 && price < 1E08
    }

    fun feeText(fee: Double?, price: Double, symbol: String): String {
        // An unknown fee shows an ellipsis. A non-positive or non-finite price drops the fiat
        // part.
        if (fee == null) return "\u2026"
        return Fmt.withFiat(
            if (!price.isInfinite() && !price.isNaN() && price > 0.0) fee * price else null,
            Fmt.amount(fee, symbol),
        )
    }

    @Composable
    fun renderFromRow(
        session: Session,
        vault: VaultStore,
        chainId: String,
        modifier: Modifier,
        textAlign: TextAlign = TextAlign.Start,
    ) {
        val addresses = session.addresses()
        val walletKey = session.walletKey.value
        val number = remember(walletKey, addresses) {
            runCatching {
                val ids = vault.walletIds()
                walletNumber(addresses?.ethereum ?: "", ids, ids.map { vault.evmAddressOf(it) }, vault.activeId())
            }.getOrNull()
        }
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

    fun saveRows(context: Context, addresses: Addresses?, chain: String, rows: List<HistoryRow>) {
        if (addresses == null) return
        runCatching {
            val prefs = context.getSharedPreferences("pulzz-history", Context.MODE_PRIVATE)
            writeRows(KeyValueStore(prefs, 12), addresses, chain, rows)
        }
    }

    @Throws(JSONException::class)
    fun writeRows(store: KeyValueStore, addresses: Addresses, chain: String, rows: List<HistoryRow>) {
        val array = JSONArray()
        // At most the first 25 rows are stored per chain.
        for (row in rows.take(25)) {
            array.put(
                JSONObject().put("hash", row.hash).put("dir", row.dir).put("amount", row.amount).put("time", row.time)
                    .put("confirm", row.confirm).put("symbol", row.symbol).put("kind", row.kind).put("fee", row.fee)
                    .put("usd", row.usd).put("status", row.status).put("leg", row.leg).put("peer", row.peer),
            )
        }
        val key = rowsCacheKey(addresses)
        // The read-modify-write of the per-chain object is done under historyLock, so two chains
        // saved together don't overwrite each other. clearCaches takes the same lock.
        synchronized(historyLock) {
            // A missing or unreadable stored value starts a fresh object.
            val stored = runCatching { JSONObject(store.prefs.getString(key, null) ?: "") }
                .getOrElse { JSONObject() }
            stored.put(chain, array)
            store.prefs.edit().putString(key, stored.toString()).apply()
        }
    }

    fun isValidPhrase(text: String): Boolean {
        if (PhraseShape.looksValid(text)) {
            // A parse failure counts as invalid.
            val valid = runCatching { Mnemonic.isValid(PhraseText.normalize(text)) }.getOrDefault(false)
            if (valid) return true
        }
        return false
    }

    fun welcomeKind(existing: Boolean, unlocked: Boolean, imported: Boolean): WelcomeKind {
        // "More" kinds apply only when a wallet exists and is unlocked.
        val more = existing && unlocked
        if (more && imported) return WelcomeKind.MoreImported
        if (more) return WelcomeKind.MoreGenerated
        if (imported) return WelcomeKind.FirstImported
        return WelcomeKind.FirstGenerated
    }

    fun clearCaches(context: Context) {
        runCatching {
            val prefs = AppPrefs.of(context)
            // Every app preference except "fx_rates" is removed.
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
            synchronized(historyLock) {
                context.getSharedPreferences("pulzz-history", Context.MODE_PRIVATE).edit().clear().apply()
            }
        }
        runCatching {
            context.getSharedPreferences("pulzz-ui", Context.MODE_PRIVATE).edit().remove("recent_assets").apply()
        }
    }

    fun hexDigit(c: Char): Int {
        if (c in '0'..'9') return c - '0'
        if (c in 'a'..'f') return c - 'a' + 10
        if (c in 'A'..'F') return c - 'A' + 10
        // Returns -1 for any non-hex character.
        return -1
    }

}
