/*
 * Runs one swap submission as a suspending call. Inside runCatching it takes one of three paths:
 * it builds a quoted route, checks the build against the quote and signs each step for its chain;
 * it sends a direct router swap; or it fails. The result then goes to the main thread through
 * mainHandler. A TxSentException counts as sent, other failures are recorded and posted as
 * failures, and a success is followed by order-status polling or a receipt loop. inputRef carries
 * signing extras to recordSwapSent, and outputRef carries the order id so later branches can reuse
 * it.
 */
package app.wallet

import android.content.Context
import android.os.Handler
import android.util.Base64
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.swap.BtcSend
import app.swap.Reviewed
import app.swap.SolanaTx
import app.swap.SwapQuoteModel
import app.swap.SwapVerify
import app.swap.TrxCall
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import org.json.JSONObject
import java.math.BigDecimal
import java.math.BigInteger

/**
 * The State fields are read inside invoke, so their values at that moment, not at construction,
 * are what get verified and signed.
 */
class SwapSubmitJob(
    private val sessionStore: Addresses,
    private val wallet: WalletHandle,
    private val route: SwapQuoteModel?,
    private val useRouter: Boolean,
    private val allowFallback: Boolean,
    private val addressProvider: () -> String,
    private val requireAddress: Boolean,
    private val chainName: String,
    private val context: Context,
    private val walletAddress: String,
    private val amountText: String,
    private val amountIn: BigInteger,
    private val minOut: BigInteger,
    private val inputRef: Ref.ObjectRef<String?>,
    private val outputRef: Ref.ObjectRef<String>,
    private val symbol: String,
    private val slippageState: State<Int>,
    private val toTokenState: State<SwapToken>,
    private val fromTokenState: State<SwapToken>,
    private val chainState: State<String>,
    private val mainHandler: Handler,
    private val logTag: String?,
    private val listener: Session?,
    private val onStart: MutableState<String>?,
    private val onProgress: MutableState<Boolean>,
    private val onDone: MutableState<String>,
    private val onCancel: MutableState<String>,
    private val refusalSink: ((String) -> Unit)?,
    private val retryCount: Int,
    private val onError: MutableState<Boolean>?,
    private val onSuccess: MutableState<String>?,
) {

    /**
     * Returns nothing; outcomes reach callers only through the records written with context and
     * the runnables posted to mainHandler.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        // Every throw from the build, verify and send steps ends up in result, including
        // TxSentException, which is handled apart from other failures below.
        val result: kotlin.Result<String> = runCatching {
            ensureWalletMatches(sessionStore, wallet)
            // The route path needs a quote, router mode off and fallback allowed; router mode
            // alone picks the direct send, and every other case errors.
            if (route != null && !useRouter && allowFallback) {
                val ownerAddress = addressProvider()
                if (requireAddress) {
                    // A blank address throws IllegalStateException, which is reported with
                    // RefusalReason.OTHER since only RefusalException carries a reason.
                    check(!ownerAddress.isBlank()) {
                        "No " + AmountParser.chainLabel(chainName) + " address in this wallet \u2014 reopen the wallet and retry."
                    }
                }
                val response = withContext(Dispatchers.IO) { SwapBuildTask(route, symbol, ownerAddress, slippageState).build() }
                // A null build value becomes an exception via apiError, so nothing is verified or
                // recorded for that response.
                val build = response.value ?: throw apiError(response)
                // Only steps of type app.swap.Action are kept; any other entry in actions is
                // dropped before verification.
                val steps = build.actions.filterIsInstance<app.swap.Action>()
                val orderId = build.orderId

                // Expected output: the quoted minimum if present, else the quote reduced by the slippage
                var expectedOut: BigInteger? = if (requireAddress) {
                    // The quoted minimum is used only when requireAddress is set, and a value of
                    // zero or below counts as absent, for example "0" falls through to the
                    // slippage path.
                    SwapApi.parseAmount(route.minBuyAmount, toTokenState.value.decimals, route.amountUnits)
                        ?.takeIf { it.signum() > 0 }
                } else {
                    null
                }
                if (expectedOut == null) {
                    val quoted = SwapApi.parseAmount(route.buyAmount, toTokenState.value.decimals, route.amountUnits)
                    expectedOut = if (quoted != null) {
                        // If buyAmount cannot be parsed either, expectedOut stays null and
                        // verifyQuote gets null for it.
                        SwapVerify.minAmountOut(slippageState.value, quoted)
                    } else {
                        null
                    }
                }

                // A blank minAmountOut from the build is passed on as null rather than parsed.
                val builtAmount = build.minAmountOut.takeUnless { it.isBlank() }
                val builtOut = if (builtAmount != null) {
                    SwapApi.parseAmount(builtAmount, toTokenState.value.decimals, build.amountUnits)
                } else {
                    null
                }
                // Runs before the order is recorded and before any step is signed.
                SwapVerify.verifyQuote(route.provider, build.provider, expectedOut, builtOut)
                if (!orderId.isBlank()) {
                    recordSwapOrder(context, walletAddress, orderId)
                }

                // The typed amount in from-token units feeds the approval check, the native value
                // cap, the Solana fee budget and the BTC amount check.
                val amount = AmountParser.parseUnits(fromTokenState.value.decimals, amountText)
                // Highest native value a built call may carry
                val callValueCap = if (requireAddress && !route.originValueWei.isBlank()) {
                    SwapApi.parseBigInteger(route.originValueWei)
                } else if (!fromTokenState.value.isNative()) {
                    BigInteger.ZERO
                } else {
                    amount
                }

                // Every step is checked against the chain before any of them is sent.
                SwapVerify.verifyActions(chainState.value, steps)
                val tx: String
                // Chains in bundledBuildChains hand all steps to buildAndSend at once; the rest
                // send them one by one below.
                if (bundledBuildChains.contains(chainState.value)) {
                    val reviewed = Reviewed(
                        fromTokenState.value.address,
                        fromTokenState.value.isNative(),
                        amount,
                        toTokenState.value.address,
                        toTokenState.value.isNative(),
                        requireAddress,
                    )
                    // This path needs the quoted output, so an unparsable buyAmount aborts the
                    // swap here.
                    val quotedOut = SwapApi.parseAmount(route.buyAmount, toTokenState.value.decimals, route.amountUnits)
                        ?: error("swap quote output is not a number")
                    tx = SwapTxBuilder.buildAndSend(
                        wallet,
                        steps,
                        SwapBuildRequest(
                            chainState.value,
                            route.provider,
                            route.originValueWei,
                            (route.routeTargets as List<String>),
                            reviewed,
                            ownerAddress,
                            callValueCap,
                            quotedOut,
                            slippageState.value,
                        ),
                        amountIn,
                        minOut,
                    )
                } else {
                    var built = ""
                    // Each step sends its own transaction and built keeps only the latest result,
                    // so with several steps tx is the last one sent.
                    for (step in steps) {
                        when (step) {
                            is TrxCall -> {
                                val data = step.data.removePrefix("0x")
                                // A call to the input token's own contract is treated as an
                                // approval and checked by TronCallGuard instead of against the
                                // route targets.
                                val isApproval = !fromTokenState.value.isNative() && step.to == fromTokenState.value.address
                                val allowed = (route.routeTargets as List<String>).any { it == step.to }
                                if (isApproval) {
                                    TronCallGuard.checkApproval(step.to, fromTokenState.value.address, data, amount, (route.routeTargets as List<String>))
                                }
                                if (!isApproval && !allowed) {
                                    error("swap target changed \u2014 review again")
                                }
                                val callValue = SwapApi.parseBigInteger(step.value)
                                // For example, with a cap of zero and step.value "1" the call is
                                // refused before anything is sent.
                                if (callValue > callValueCap) {
                                    error("Tron call value exceeds the reviewed quote")
                                }
                                // toLong runs only after the cap check; the last argument is true
                                // only for an allowed target that is not an approval.
                                built = SwapTxBuilder.sendTronCall(wallet, step.to, data, callValue.toLong(), allowed && !isApproval)
                            }
                            is SolanaTx -> {
                                // Flag 0 is Base64.DEFAULT.
                                val bytes = Base64.decode(step.transaction, 0)
                                // Fee budget in lamports; a native SOL input also covers the swapped amount
                                var feeBudget = 15000000L
                                if (fromTokenState.value.isNative() ||
                                    fromTokenState.value.address == "So11111111111111111111111111111111111111112"
                                ) {
                                    // The cap is Long.MAX_VALUE minus 15000000, so adding the base
                                    // budget cannot overflow; an amount of 2000000000 gives
                                    // 2015000000.
                                    feeBudget = amount.min(BigInteger.valueOf(9223372036839775807L)).toLong() + 15000000L
                                }
                                val fromIsSol = fromTokenState.value.isNative() ||
                                    fromTokenState.value.address == "So11111111111111111111111111111111111111112"
                                val toAddress = fromTokenState.value.address
                                val toIsSol = toTokenState.value.isNative() ||
                                    toTokenState.value.address == "So11111111111111111111111111111111111111112"
                                val sent = SwapTxBuilder.sendSolanaTx(
                                    wallet,
                                    bytes,
                                    feeBudget,
                                    solanaGuard(
                                        requireAddress,
                                        fromIsSol,
                                        toAddress,
                                        toIsSol,
                                        toTokenState.value.address,
                                        SwapApi.parseAmount(route.buyAmount, selectedToToken(toTokenState).decimals, route.amountUnits),
                                        slippageState.value,
                                        amount,
                                    ),
                                )
                                // The signing extra is kept for recordSwapSent on the success
                                // path.
                                inputRef.element = sent.extra
                                built = sent.signature
                            }
                            is BtcSend -> {
                                // BTC is sent only to a target listed in the reviewed route.
                                if (!(route.routeTargets as List<String>).any { it == step.to }) {
                                    error("swap target changed \u2014 review again")
                                }
                                val sats = SwapApi.parseBigInteger(step.value)
                                SwapVerify.verifyBtcAmount(sats, amount)
                                // Satoshis become BTC by dividing by 100000000, which always
                                // terminates, for example 150000 becomes 0.0015.
                                val btc = BigDecimal(sats).divide(BigDecimal("100000000"))
                                built = SwapTxBuilder.sendBtc(wallet, btc.toPlainString(), step.to)
                            }
                            else -> error("this route needs a signature KESTRA cannot verify")
                        }
                    }
                    tx = built
                }

                // An empty step list leaves built blank and ends here.
                if (tx.isBlank()) {
                    error("swap build produced no transaction")
                }
                if (!orderId.isBlank()) {
                    // The order id is stored before submission so both the TxSentException branch
                    // and the success path can see it.
                    outputRef.element = orderId
                    SwapApi.submitGiftSwap(orderId, tx, symbol)
                }
                tx
            } else if (useRouter) {
                // The router path skips quote building and verification and sends from the typed
                // amount and the given amountIn and minOut.
                SwapTxBuilder.sendDirect(
                    wallet,
                    amountText,
                    selectedFromToken(fromTokenState).decimals,
                    selectedFromToken(fromTokenState).isNative(),
                    chainKey(chainState),
                    amountIn,
                    minOut,
                )
            } else {
                error("No verified route for this pair \u2014 quote again.")
            }
        }

        val failure = result.exceptionOrNull()
        val handler = mainHandler
        if (failure != null) {
            // The transaction went out even though an error followed, so it is recorded as sent
            // with its hash and posted as a result in mode 1 rather than as a failure.
            if (failure is TxSentException) {
                recordSwapSent(context, walletAddress, failure.txHash, failure.extra)
                if (!outputRef.element.isBlank()) {
                    // A failed resubmission of the hash is ignored here.
                    runCatching { SwapApi.submitGiftSwap(outputRef.element, failure.txHash, symbol) }
                }
                handler.post(SwapResultRunnable(failure, listener, onStart, onProgress, onDone, 1))
                return
            }
            recordSwapFailed(context, walletAddress)
            // Only RefusalException supplies a reason; every other failure is reported as OTHER.
            val reason = (failure as? RefusalException)?.reason ?: RefusalReason.OTHER
            handler.post(
                SwapFailedRunnable(listener, failure, reason, refusalSink, retryCount, onProgress, onError, onSuccess, onCancel, onDone)
            )
            return
        }

        val txHash = result.getOrThrow()
        // Records the hash with whatever extra signing stored in inputRef.
        recordSwapSent(context, walletAddress, txHash, inputRef.element)
        handler.post(SwapBroadcastTask(txHash, listener, onStart, onProgress, onDone, chainState))
        if (!outputRef.element.isBlank()) {
            // Swaps with an order id are tracked by pollSwapStatus and skip the receipt loop.
            SwapApi.pollSwapStatus(outputRef.element, walletAddress, OrderStatusCallback(handler, context, onCancel, onDone))
            return
        }
        // sol and ton end here without a receipt check.
        if (chainKey(chainState) == "sol" || chainKey(chainState) == "ton") {
            return
        }

        // Poll the receipt every 5 s, at most 24 times
        var attempts = 0
        val network = "main"
        // The loop waits up to 24 times 5 s, 120 s in all; a failed fetch counts as an attempt
        // with an empty status.
        while (attempts < 24) {
            delay(5000L)
            val status = runCatching {
                val body = ApiClient.get(
                    20000,
                    ApiClient.baseUrl() + "/eth/receipt?hash=" + txHash + "&net=" + network + "&chain=" + chainKey(chainState)
                )
                JSONObject(body).optString("status")
            }.getOrDefault("")
            // Only "0x1" and "0x0" are final; any other status retries, and after the last attempt
            // the method returns without posting.
            if (status == "0x1" || status == "0x0") {
                // StatusRunnable's receipt result (mode 0), as plain code: StatusRunnable.kt is not built.
                handler.post { onDone.value = if (status == "0x1") "confirmed" else "failed" }
                return
            }
            attempts++
        }
    }
}
