package app.wallet

import android.content.Context
import android.os.Handler
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.swap.Action
import app.swap.EvmApproval
import app.swap.EvmCall
import app.swap.Reviewed
import app.swap.SwapState
import app.swap.SwapStatus
import app.swap.SwapVerify
import org.json.JSONArray
import org.json.JSONObject
import java.math.BigDecimal
import java.math.BigInteger

// What SwapSubmitJob calls, as its calls read (and as DetailTextFormatter's
// swapError/classifyBuildError give the refusals).

/** Why the backend refused a build; [code] is the backend's error code, null when it gave none. */
enum class RefusalReason(val code: String?) {
    /**
     * OTHER's code is null.
     */
    EXPIRED("quote_expired"), MOVED("quote_moved"), ALREADY_BUILT("order_already_built"), TRY_AGAIN("store_unavailable"), OTHER(null)
}

/** A build the backend refused for [reason]. */
class RefusalException(val reason: RefusalReason, code: String) : IllegalStateException(code)

/** The transaction [txHash] was broadcast, although a later step failed. */
class TxSentException(val txHash: String, val extra: String?) : IllegalStateException("swap sent: $txHash")

/** The failure a failed backend reply stands for: DetailTextFormatter.swapError. */
fun apiError(result: Result<*>): IllegalStateException = DetailTextFormatter.swapError(result)

/** The wallet that signs must be the one whose addresses the screen shows. */
fun ensureWalletMatches(addresses: Addresses, wallet: WalletHandle) {
    /**
     * Only the Ethereum address is compared. Case is ignored, because hex addresses can differ
     * only in checksum capitals.
     */
    if (!WalletTransactions.addressesOf(wallet).ethereum.equals(addresses.ethereum, ignoreCase = true)) {
        throw WalletChangedException()
    }
}

/** Chains whose steps go to SwapTxBuilder.buildAndSend together with the reviewed swap. */
val bundledBuildChains: Set<String> = AssetUtils.evmChains

/**
 * Each reads the state once, at the call; later changes are not seen by a value already read.
 */
fun selectedToToken(state: State<SwapToken>): SwapToken = state.value
fun selectedFromToken(state: State<SwapToken>): SwapToken = state.value
fun chainKey(state: State<String>): String = state.value

/** Records the swap's order, sent hash or failure for the wallet (the app's swap log). */
fun recordSwapOrder(context: Context, wallet: String, orderId: String) = recordSwap(context, wallet, "order", orderId)
/**
 * With a blank extra only the hash is stored. Otherwise the hash and extra are separated by one
 * space.
 */
fun recordSwapSent(context: Context, wallet: String, txHash: String, extra: String?) =
    recordSwap(context, wallet, "sent", if (extra.isNullOrBlank()) txHash else "$txHash $extra")
/**
 * The failure entry holds the time in milliseconds, not a reason.
 */
fun recordSwapFailed(context: Context, wallet: String) = recordSwap(context, wallet, "failed", System.currentTimeMillis().toString())

/**
 * The key is the lowercased wallet, then "|", then kind. So any letter case of one wallet shares
 * one entry per kind, and each new record replaces the last. apply() returns before the write
 * reaches disk.
 */
private fun recordSwap(context: Context, wallet: String, kind: String, value: String) {
    context.getSharedPreferences("pulzz-swaps", Context.MODE_PRIVATE).edit()
        .putString(wallet.lowercase() + "|" + kind, value).apply()
}

/**
 * parseUnits: "1.5" with 6 decimals is 1500000. Digits past decimals are cut, not rounded, so
 * "1.2345678" with 6 decimals is 1234567.
 */
object AmountParser {
    fun chainLabel(chain: String): String = chainDisplayName(chain)

    /** [text] in base units of a token with [decimals]; a blank or bad amount is zero. */
    fun parseUnits(decimals: Int, text: String): BigInteger =
        runCatching { BigDecimal(text.trim()).movePointRight(decimals).toBigInteger() }.getOrDefault(BigInteger.ZERO)
}

/** The reviewed swap handed to the builder with its steps. */
data class SwapBuildRequest(
    val chain: String,
    val provider: String,
    val routeData: String,
    val allowedTargets: List<String>,
    val reviewed: Reviewed,
    val owner: String,
    val callValueCap: BigInteger,
    val quotedOut: BigInteger,
    val slippageBps: Int,
)

/** Signs and sends a built swap's steps, each checked against the reviewed quote first. */
object SwapTxBuilder {

    /**
     * Checks every EVM step of a build against [request]: chain, approval spender and amount,
     * call target, selector, value, recipient, sell token and amount, and the output floor.
     */
    fun verifyEvmSteps(steps: List<Action>, request: SwapBuildRequest, amountIn: BigInteger, minOut: BigInteger) {
        // getValue throws for a chain without an id, so nothing is checked for such a chain.
        val chainId = WalletTransactions.evmChainIds.getValue(request.chain)
        val reviewed = request.reviewed
        // An amountIn that is zero or negative falls back to the reviewed sell amount.
        val sellAmount = if (amountIn.signum() > 0) amountIn else reviewed.sellAmount
        for (step in steps) {
            when (step) {
                is EvmApproval -> {
                    SwapVerify.verifyChainId(chainId, step.chainId)
                    SwapVerify.verifySellToken(reviewed.sellToken, step.token, reviewed.sellIsNative)
                    val spenders = SwapVerify.spendersFor(request.provider, request.allowedTargets, chainId)
                    // The allowed spender equal to the step's is used if there is one. Otherwise
                    // the first allowed one is used, or an empty string when there are none.
                    val reviewedSpender = spenders.firstOrNull { it == SwapVerify.toAddressOrNull(step.spender) } ?: spenders.firstOrNull().orEmpty()
                    SwapVerify.verifyApproval(step.spender, reviewedSpender, SwapApi.parseBigInteger(step.amount), sellAmount)
                }
                is EvmCall -> {
                    SwapVerify.verifyChainId(chainId, step.chainId)
                    val target = SwapVerify.toAddressOrNull(step.to)
                    if (request.allowedTargets.none { SwapVerify.toAddressOrNull(it) == target }) error("swap target changed \u2014 review again")
                    SwapVerify.verifySelector(step.data, isApprove = false)
                    // The value is capped, not matched: anything up to callValueCap passes.
                    if (SwapApi.parseBigInteger(step.value) > request.callValueCap) error("call value exceeds the reviewed quote")
                    // exactInputSingle((tokenIn, tokenOut, fee, recipient, amountIn, amountOutMinimum, sqrtPriceLimitX96))
                    if (SwapVerify.selectorOf(step.data) == "04e45aaf") {
                        SwapVerify.verifySellToken(reviewed.sellToken, SwapVerify.wordAddress(0, step.data).orEmpty(), reviewed.sellIsNative)
                        SwapVerify.verifyRecipient(SwapVerify.wordAddress(3, step.data).orEmpty(), request.owner)
                        // Each argument is one 64-hex-char word after the 8-char selector. Word 4,
                        // amountIn, starts at 8 + 256 = 264.
                        val amount = SwapApi.parseBigInteger("0x" + step.data.removePrefix("0x").drop(8 + 4 * 64).take(64))
                        if (amount != sellAmount) error("swap amount $amount != reviewed $sellAmount")
                        // Word 5, amountOutMinimum, starts at 328. It is checked against minOut
                        // when that is positive, else against a floor from slippage and the quoted
                        // output.
                        val floor = SwapApi.parseBigInteger("0x" + step.data.removePrefix("0x").drop(8 + 5 * 64).take(64))
                        SwapVerify.verifyQuote(request.provider, request.provider, if (minOut.signum() > 0) minOut else SwapVerify.minAmountOut(request.slippageBps, request.quotedOut), floor)
                    }
                }
                else -> error("build carries a ${step.describe()} action for a ${request.chain} swap")
            }
        }
    }

    /** Verifies the steps, then signs and broadcasts each; the last hash is the swap's. */
    fun buildAndSend(wallet: WalletHandle, steps: List<Action>, request: SwapBuildRequest, amountIn: BigInteger, minOut: BigInteger): String {
        // Every step is verified before any is sent, so a bad later step stops the swap before an
        // approval goes out.
        verifyEvmSteps(steps, request, amountIn, minOut)
        // Twice the gas price read now, used for every step.
        val maxFee = gasPrice(request.chain).multiply(BigInteger.TWO)
        var hash = ""
        // Steps are sent in list order. A failure part way through leaves the earlier steps
        // already sent.
        for (step in steps) {
            // Approvals send zero value with a fixed 65,000 gas limit. Calls use the step's gas,
            // or 300,000 when it has none.
            hash = when (step) {
                is EvmApproval -> WalletTransactions.sendEvm(
                    wallet, request.chain, step.token, BigInteger.ZERO,
                    "0x095ea7b3" + word(SwapApi.parseBigInteger(step.spender)) + word(SwapApi.parseBigInteger(step.amount)),
                    maxFee, BigInteger.valueOf(65_000),
                )
                is EvmCall -> WalletTransactions.sendEvm(
                    wallet, request.chain, step.to, SwapApi.parseBigInteger(step.value), step.data, maxFee,
                    BigInteger.valueOf(step.gas ?: 300_000L),
                )
                else -> error("build carries a ${step.describe()} action")
            }
        }
        // Only the last step's hash is returned; an empty step list returns "".
        return hash
    }

    /**
     * Left-pads the hex to one 64-char word, so 255 becomes 62 zeros followed by "ff".
     */
    private fun word(v: BigInteger) = v.toString(16).padStart(64, '0')

    private fun gasPrice(chain: String): BigInteger {
        val url = ApiClient.rpcUrl(WalletTransactions.evmChainIds.getValue(chain), "https://rpc.$chain.invalid")
        val body = JSONObject().put("jsonrpc", "2.0").put("id", 1).put("method", "eth_gasPrice").put("params", JSONArray())
        // The JSON-RPC result is a hex string; a reply with no result passes "" on.
        return SwapApi.parseBigInteger(JSONObject(ApiClient.post(url, body.toString())).optString("result"))
    }

    // Tron, Solana, Bitcoin and direct-router swaps: their signers are not in this build.
    fun sendTronCall(wallet: WalletHandle, contract: String, data: String, callValue: Long, feeLimited: Boolean): String =
        error("Tron swaps can't be signed in this build")
    fun sendSolanaTx(wallet: WalletHandle, tx: ByteArray, feeBudget: Long, guard: SolanaGuard): SolanaSent =
        error("Solana swaps can't be signed in this build")
    fun sendBtc(wallet: WalletHandle, btc: String, to: String): String = error("Bitcoin swaps can't be signed in this build")
    fun sendDirect(wallet: WalletHandle, amountText: String, decimals: Int, native: Boolean, chain: String, amountIn: BigInteger, minOut: BigInteger): String =
        error("No verified route for this pair \u2014 quote again.")
}

/** A Solana swap's signature and the extra value its sender returns. */
class SolanaSent(val signature: String, val extra: String?)

/** What a Solana swap transaction must keep to: the reviewed tokens, output and amount. */
data class SolanaGuard(
    val crossChain: Boolean, val fromIsSol: Boolean, val fromToken: String, val toIsSol: Boolean, val toToken: String,
    val quotedOut: BigInteger?, val slippageBps: Int, val amount: BigInteger,
)

fun solanaGuard(
    crossChain: Boolean, fromIsSol: Boolean, fromToken: String, toIsSol: Boolean, toToken: String,
    quotedOut: BigInteger?, slippageBps: Int, amount: BigInteger,
) = SolanaGuard(crossChain, fromIsSol, fromToken, toIsSol, toToken, quotedOut, slippageBps, amount)

/** A Tron approval must approve exactly the reviewed amount to a reviewed target, on the sold token. */
object TronCallGuard {
    fun checkApproval(contract: String, token: String, data: String, amount: BigInteger, allowedTargets: List<String>) {
        // The approval must be sent to the sold token's contract; any other contract is refused
        // before the data is read.
        if (contract != token) error("swap target changed \u2014 review again")
        // Here the data comes without "0x", so the prefix is added for parsing. A non-approve
        // selector is named in the error.
        val (spender, approved) = SwapVerify.parseApproval("0x$data") ?: error("expected approve, got selector 0x" + SwapVerify.selectorOf(data))
        SwapVerify.verifyApproval(spender, allowedTargets.firstOrNull { SwapVerify.toAddressOrNull(it) == spender } ?: allowedTargets.firstOrNull().orEmpty(), approved, amount)
    }
}

/** Order updates from SwapApi.pollSwapStatus, handed to the main thread (StatusRunnable mode 1). */
class OrderStatusCallback(
    private val handler: Handler,
    private val context: Context,
    private val message: MutableState<String>,
    private val status: MutableState<String>,
) : (SwapStatus) -> Unit {
    override fun invoke(update: SwapStatus) {
        // Posted so the Compose states are written on the handler's thread, not the polling one.
        handler.post(StatusRunnable(update, context, message, status))
    }
}

/** A swap that was broadcast before a later step failed: shown as sent (SwapBroadcastTask). */
class SwapResultRunnable(
    private val failure: TxSentException, private val session: Session?, private val signature: MutableState<String>?,
    private val submitting: MutableState<Boolean>, private val status: MutableState<String>, private val kind: Int,
) : Runnable {
    /**
     * Shown as pending: the hash went out, but a later step failed.
     */
    override fun run() {
        signature?.value = failure.txHash
        submitting.value = false
        session?.hint = ""
        status.value = "pending"
    }
}

/** A failed swap, shown as SwapErrorTask shows it: a refusal closes review with its message. */
class SwapFailedRunnable(
    private val session: Session?, private val failure: Throwable, private val reason: RefusalReason,
    private val refusalSink: ((String) -> Unit)?, private val retryCount: Int, private val submitting: MutableState<Boolean>,
    private val review: MutableState<Boolean>?, private val reviewMessage: MutableState<String>?,
    private val message: MutableState<String>, private val status: MutableState<String>,
) : Runnable {
    /**
     * A changed wallet or a refusal closes review and leaves message and status alone. Any other
     * failure sets the message and "failed".
     */
    override fun run() {
        session?.hint = ""
        submitting.value = false
        if (failure is WalletChangedException) {
            review?.value = false
            reviewMessage?.value = "The wallet on screen changed. Reopen the wallet and review again."
            return
        }
        if (failure is RefusalException) {
            review?.value = false
            reviewMessage?.value = failure.message.orEmpty()
            // The sink gets the enum name, such as "EXPIRED", not the backend code.
            refusalSink?.invoke(reason.name)
            return
        }
        review?.value = false
        // A null or blank message shows as "unknown error".
        message.value = failure.message?.ifBlank { null } ?: "unknown error"
        status.value = "failed"
    }
}
