/*
 * Forwards a few shared flags and helpers to DetailTextFormatter, and draws the swap screen.
 * SwapContent picks a chain and token pair and keeps all screen state in a SwapForm. It debounces
 * changes to the amount or pair into runSwapQuote, then shows the quote's summary, fees and cost.
 * Confirming stores the form in current and runs a SwapSubmitJob on the IO dispatcher, which is
 * handed the form's signature, submitting, status and message states; a high-cost warning comes
 * first when LamportsErrorParser.toEstimate returns an estimate. Once status leaves "idle",
 * SwapContent hands over to SwapProgressContent, which reads current until Done sets status back
 * to "idle".
 */
package app.wallet

import android.os.Handler
import android.os.Looper
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.swap.FeeLine
import app.swap.SwapQuoteModel
import java.math.BigInteger
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * DetailTextFormatter's statics are also called SwapHelpers: the members below that both name hand
 * on to DetailTextFormatter; the swap screen's own pieces live here, where their callers name them.
 */
object SwapHelpers {
    /**
     * Set while the user's data is being deleted: SwapApi.openConnection then refuses requests to
     * the backend's origin. DetailTextFormatter.initialized (one flag under both names).
     */
    var initialized: Boolean
        get() = DetailTextFormatter.initialized
        set(value) { DetailTextFormatter.initialized = value }

    // The support poll's retry schedule, DetailTextFormatter.retryDelaysMs.
    val retryDelaysMs: LongArray get() = DetailTextFormatter.retryDelaysMs

    // The support thread's reader, DetailTextFormatter.parseMessages.
    @JvmStatic
    fun parseMessages(body: String): List<Pair<Boolean, String>> = DetailTextFormatter.parseMessages(body)

    // The swap screen and its quote, as their callers use them
    // (ScreenSwitchLambda, FetchQuoteCoroutine, StartContinuation); the quote request is
    // DetailTextFormatter.quoteRequest.

    /** What the swap screen holds while a swap is quoted, confirmed and followed. */
    class SwapForm(chain: String, from: SwapToken, to: SwapToken) {
        // The state object itself, not its value, is handed to FetchQuoteCoroutine and
        // SwapSubmitJob, so both see later changes to the chain.
        val chain: MutableState<String> = mutableStateOf(chain)
        val from: MutableState<SwapToken> = mutableStateOf(from)
        val to: MutableState<SwapToken> = mutableStateOf(to)
        val amount: MutableState<String> = mutableStateOf("")
        // Slippage in basis points: the starting value of 50 is 0.5%.
        val slippageBps: MutableState<Int> = mutableStateOf(50)
        // Cleared at the start of every quote run and on every amount or pair change. SwapContent
        // draws nothing below its notices while this is null.
        val quote: MutableState<SwapQuoteModel?> = mutableStateOf(null)
        val quoteError: MutableState<String> = mutableStateOf("")
        // True only while runSwapQuote waits on the backend; its finally block clears it even when
        // the fetch throws.
        val quoting: MutableState<Boolean> = mutableStateOf(false)
        // Set by the Swap button when a cost estimate exists. While it is set, the warning
        // replaces the button.
        val highCost: MutableState<Boolean> = mutableStateOf(false)
        val review: MutableState<Boolean> = mutableStateOf(false)
        // Shown with the tag swap-refused. Submitting clears it, and the pay row's PairSwapper is
        // given it for its notice.
        val reviewMessage: MutableState<String> = mutableStateOf("")
        val signature: MutableState<String> = mutableStateOf("")
        val submitting: MutableState<Boolean> = mutableStateOf(false)
        // "idle" keeps SwapContent on the form. Any other value switches it to
        // SwapProgressContent, where "confirmed" and "failed" are the final states.
        val status: MutableState<String> = mutableStateOf("idle")
        val message: MutableState<String> = mutableStateOf("")
    }

    /** The swap the progress screen follows; null before the first swap of the session. */
    val current: MutableState<SwapForm?> = mutableStateOf(null)

    /**
     * Quotes [amountText] of the form's sell token (FetchQuoteCoroutine on the IO dispatcher) and
     * keeps the quote or the backend's refusal in the form.
     */
    @JvmStatic
    suspend fun runSwapQuote(
        form: SwapForm?, amountText: String?, quiet: Boolean, crossChain: Boolean, supported: Boolean,
        wallet: String?, dstWallet: String?, net: String?, outChain: String?,
    ) {
        // A null form makes the whole call a no-op, and nothing is cleared.
        form ?: return
        // The old quote and error are cleared before any early return. An empty, zero or same-pair
        // amount therefore leaves the screen showing neither.
        form.quote.value = null
        form.quoteError.value = ""
        // The typed text is turned into base units using the pay token's decimals; a null
        // amountText is parsed as empty text.
        val units = AmountParser.parseUnits(form.from.value.decimals, amountText.orEmpty())
        // No request is made for a non-positive amount, for a pay token equal to the receive
        // token, or for a quiet call, and none of these sets error text.
        if (units.signum() <= 0 || form.from.value == form.to.value || quiet) return
        // An unsupported chain gets a fixed error without reaching the backend. SwapContent passes
        // supported as chain in AssetUtils.evmChains.
        if (!supported) {
            form.quoteError.value = "Swap isn't available for this chain."
            return
        }
        // quoting is raised only after every early return, so the "Getting the best route" text
        // appears only for real requests.
        form.quoting.value = true
        try {
            // The coroutine object is cast to a suspend block for withContext, and its result to a
            // nullable Result. outChain falls back to the form's chain and net falls back to
            // "main".
            @Suppress("UNCHECKED_CAST")
            val reply = withContext(Dispatchers.IO, FetchQuoteCoroutine(
                outChain ?: form.chain.value, units, wallet.orEmpty(), net ?: "main", crossChain, dstWallet.orEmpty(),
                form.chain, form.from, form.to, form.slippageBps, null,
            ) as suspend CoroutineScope.() -> Any?) as Result<SwapQuoteModel>?
            form.quote.value = reply?.value
            // A null reply reads as no pool for the pair. Otherwise the reply's error, or empty
            // text when it has none, replaces the error, so a good quote clears it.
            form.quoteError.value = if (reply == null) "No pool for this pair" else reply.error.orEmpty()
        } finally {
            form.quoting.value = false
        }
    }

    /** The tokens of [chain] the wallet lists, native coin first. */
    private fun chainTokens(session: Session, chain: String): List<SwapToken> =
        session.assets().flatMap { a -> a.variants.filter { it.chainId == chain && it.net == "main" }.map { v ->
            SwapToken(a.symbol, a.name, v.contract, v.decimals, TokenCatalog.chainIdOf(chain))
        } }.sortedBy { !it.isNative() }

    /**
     * Draws the swap form: chain and tokens, balance, amount entry, a quote once typing settles,
     * then the quote, its fees and the Swap button. It returns early at several points, so later
     * parts compose only once a quote exists and no high-cost warning is open.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    @Composable
    fun SwapContent(session: Session, vault: VaultStore) {
        val context = LocalContext.current
        val scope = rememberCoroutineScope()
        // A blank selection falls back to "ETH@eth". resolveSelection gives back the asset and the
        // variant that the selection names.
        val (asset, resolved) = AssetUtils.resolveSelection(session, session.swapSelection.ifBlank { "ETH@eth" })
        // A selection without a chain starts on the asset's network holding the most value.
        val variant = if (session.swapSelection.contains('@')) resolved else asset.variants.filter { it.chainId in AssetUtils.evmChains }
            .sortedWith(TieBreakComparator(WeightedComparator(session, asset, TokenCatalog.priceInUsd(asset.symbol, session.prices())), session, asset) as Comparator<AssetVariant>)
            .firstOrNull() ?: resolved
        val chain = variant.chainId
        // Recomputed only when the chain or the asset list changes.
        val tokens = remember(chain, session.assets()) { chainTokens(session, chain) }
        // Keyed on the chain alone. The form and everything typed into it survive recompositions
        // and are replaced only when the chain changes.
        val form = remember(chain) {
            // The pay side starts on the selected asset's token, else the first token. The receive
            // side starts on the first non-native token that differs from it, else any other
            // token.
            val from = tokens.firstOrNull { it.symbol == asset.symbol } ?: tokens.first()
            SwapForm(chain, from, tokens.firstOrNull { it != from && !it.isNative() } ?: tokens.first { it != from })
        }
        // Null when no addresses exist. Submit then does nothing, and quotes are asked with a null
        // wallet, which runSwapQuote sends as empty text.
        val addresses = session.currentAddresses()
        TopBar("Swap", onBack = { session.back() })
        // Any status other than "idle" shows the progress view in place of the form; the top bar
        // stays.
        if (form.status.value != "idle") {
            SwapProgressContent(session, vault)
            return
        }
        // Shared with PairSwapper, TogglePayAction, SliderFractionHandler and ConfirmPayAction; it
        // starts as "pay".
        val mode = remember(form) { mutableStateOf("pay") }
        // A pay pick equal to the receive token turns the pair around (PairSwapper), with its notice.
        TokenRow("You pay", tokens, form.from, "swap-from") {
            PairSwapper(mode, mutableStateOf(chain), mutableStateOf(true), form.to, form.from, form.reviewMessage, mutableStateOf(false)).invoke(chain, it)
        }
        // The receive row uses TokenRow's default pick, which only sets form.to.
        TokenRow("You receive", tokens, form.to, "swap-to")
        // The balance comes from the asset whose symbol matches the pay token, on this chain, with
        // the pay token's contract and decimals. The screen's own asset is reused when its symbol
        // matches.
        val balance = AssetUtils.balanceOf(session, asset.takeIf { it.symbol == form.from.value.symbol }
            ?: session.assets().first { it.symbol == form.from.value.symbol }, AssetVariant(chain, chain, form.from.value.address, form.from.value.decimals))
        Text("Balance: " + Fmt.amount(balance, form.from.value.symbol), Modifier.padding(vertical = 6.dp), color = ColorRoles.Secondary, fontSize = 13.sp)
        // The amount is typed in the token, or in USD while the unit toggle says so.
        val price = TokenCatalog.priceInUsd(form.from.value.symbol, session.prices())
        // typed holds what the field shows. form.amount always holds the token amount that quoting
        // and submitting use.
        val typed = remember(form) { mutableStateOf(form.amount.value) }
        val usdMode = remember(form) { mutableStateOf(false) }
        // Re-runs on any change to the text, the unit or the price, so a price update converts a
        // USD entry again. Example: 30 typed in USD at a price of 2000 gives 30 / 2000 = 0.015 as
        // text. A zero price or a non-positive entry gives empty text.
        LaunchedEffect(typed.value, usdMode.value, price) {
            form.amount.value = if (!usdMode.value) typed.value
            else TokenCatalog.parseDecimalOrZero(typed.value).takeIf { it > 0.0 && price > 0.0 }?.let { Fmt.plain(it / price) }.orEmpty()
        }
        WalletTextField(typed.value, if (usdMode.value) "Amount in USD" else "Amount", { typed.value = it }, Modifier.testTag("swap-amount"))
        // Both the toggle action and the slider action get typed, usdMode and mode, so they can
        // rewrite the field in either unit. The slider handler is invoked with 1f.
        SwapToggleComposable(SwapPayAmountParts(true, true, true, price > 0.0), usdMode.value, form.from.value,
            { TogglePayAction(form.amount.value, price, mode, usdMode, typed).invoke() },
            { SliderFractionHandler(balance, price, mode, usdMode, typed).invoke(1f) })(240.dp)
        // ⇅ turns the pair around (ConfirmPayAction: both flags are set on this screen).
        Text("\u21c5", Modifier.testTag("swap-reverse").clickable {
            // The ethereum address (or empty text) and fresh states are passed in. form.from,
            // form.to and mode are the shared states the action can change.
            ConfirmPayAction(addresses?.ethereum.orEmpty(), mutableStateOf(true), mutableStateOf(true), mutableStateOf(""), form.from, form.to, mode).invoke()
        }.padding(6.dp), color = Accent, fontSize = 20.sp)
        // Restarts on every change to the amount or the pair. A restart cancels the pending delay,
        // so only the last change within 450 ms reaches runSwapQuote.
        LaunchedEffect(form.amount.value, form.from.value, form.to.value) {
            // the shown quote no longer matches the amount or pair
            form.quote.value = null
            // debounce typing before asking the providers
            delay(450L)
            // A non-quiet, same-chain request: the ethereum address as wallet, an empty dstWallet,
            // net "main" and this chain as outChain.
            runSwapQuote(form, form.amount.value, false, false, chain in AssetUtils.evmChains, addresses?.ethereum, "", "main", chain)
        }
        val quote = form.quote.value
        if (form.quoting.value) Text("Getting the best route\u2026", color = ColorRoles.Secondary)
        if (form.quoteError.value.isNotBlank()) Text(form.quoteError.value, Modifier.testTag("swap-error"), color = ColorRoles.Secondary)
        if (form.reviewMessage.value.isNotBlank()) Text(form.reviewMessage.value, Modifier.testTag("swap-refused"), color = ColorRoles.Secondary)
        // Without a quote, nothing below the notices is drawn.
        if (quote == null) return
        // An amount that cannot be parsed counts as zero, so the summary then shows 0 out.
        val out = SwapApi.parseAmount(quote.buyAmount, form.to.value.decimals, quote.amountUnits) ?: BigInteger.ZERO
        // toBigDecimal with the token's decimals as scale divides by 10^decimals. Example: 2500000
        // with 6 decimals gives 2.5.
        val outText = Fmt.plain(out.toBigDecimal(form.to.value.decimals).toDouble())
        // Converted the same way below to make the "at least" line of the summary.
        val minOut = SwapApi.parseAmount(quote.minBuyAmount, form.to.value.decimals, quote.amountUnits) ?: BigInteger.ZERO
        val network = chainDisplayName(chain)
        // The summary's Content is called with this constraints scope as its receiver.
        BoxWithConstraints(Modifier.padding(top = 10.dp)) {
            SwapSummaryContent(
                form.amount.value, form.from.value, outText, form.to.value, form.amount.value.toDoubleOrNull() ?: 0.0, price, session,
                null, null, outText.toDoubleOrNull() ?: 0.0, TokenCatalog.priceInUsd(form.to.value.symbol, session.prices()),
                "at least " + Fmt.plain(minOut.toBigDecimal(form.to.value.decimals).toDouble()) + " " + form.to.value.symbol, network, network,
            ).Content(this)
        }
        // A new pair of amounts flashes the route line for a moment (QuoteDebounceJob).
        val shownPair = remember(form) { mutableStateOf<Pair<Double, Double>?>(null) }
        val flashing = remember(form) { mutableStateOf(false) }
        // Keyed on the quote. Each new quote checks its pair of amounts against shownPair and may
        // set flashing for a moment.
        LaunchedEffect(quote) { QuoteDebounceJob(Quote(form.amount.value.toDoubleOrNull() ?: 0.0, outText.toDoubleOrNull() ?: 0.0), shownPair, flashing).run() }
        Text(if (flashing.value) "Best route: ${quote.provider} \u2022 updated" else "Best route: ${quote.provider}", Modifier.padding(top = 6.dp).testTag("swap-quote"), color = ColorRoles.Primary)
        @Suppress("UNCHECKED_CAST")
        val fees = quote.fees as List<FeeLine>
        // Basis points are shown as percent: 30 bps prints as 0.30%. A missing bps counts as 0.
        for (fee in fees) Text(fee.label + ": " + "%.2f%%".format((fee.bps ?: 0) / 100.0), color = ColorRoles.Secondary, fontSize = 13.sp)
        // Fees and price impact, in percent and in USD of the amount sold.
        val costPct = fees.sumOf { it.bps ?: 0 } / 100.0 + quote.priceImpactPct
        // The USD value of the amount sold. A non-numeric amount counts as 0.
        val soldUsd = (form.amount.value.toDoubleOrNull() ?: 0.0) * TokenCatalog.priceInUsd(form.from.value.symbol, session.prices())
        // With the numbers above and 1000 USD sold, the estimate is asked with 0.5 and 1000 * 0.5
        // / 100 = 5.0. A null result means no warning.
        val highCost = LamportsErrorParser.toEstimate(costPct, soldUsd * costPct / 100.0)
        // Does nothing without addresses and an active wallet. Otherwise it marks the form as
        // submitting, clears any old refusal and makes the form current. It then starts
        // SwapSubmitJob with the quote, the amount in base units and the minimum out in base
        // units.
        val submit = {
            val wallet = session.activeWallet()
            if (addresses != null && wallet != null) {
                form.submitting.value = true
                form.reviewMessage.value = ""
                // Set before the job starts, because SwapProgressContent reads current, not this
                // local form.
                current.value = form
                val units = AmountParser.parseUnits(form.from.value.decimals, form.amount.value)
                val job = SwapSubmitJob(
                    addresses, wallet.handle, quote, false, true, { addresses.ethereum }, false, chain, context,
                    addresses.ethereum, form.amount.value, units,
                    SwapApi.parseAmount(quote.minBuyAmount, form.to.value.decimals, quote.amountUnits) ?: BigInteger.ZERO,
                    Ref.ObjectRef<String?>(), Ref.ObjectRef<String>().apply { element = "" }, addresses.ethereum,
                    form.slippageBps, form.to, form.from, form.chain, Handler(Looper.getMainLooper()), null, session,
                    form.signature, form.submitting, form.status, form.message, null, 0, form.review, form.reviewMessage,
                )
                // The job runs in this composition's remembered scope, so it is cancelled if
                // SwapContent leaves composition.
                scope.launch(Dispatchers.IO) { job(this) }
            }
        }
        // highCost is worked out again on every composition, so the warning shows only while an
        // estimate still exists. Both buttons clear the flag, and only Confirm submits.
        if (form.highCost.value && highCost != null) {
            HighCostWarning(highCost, false, form.from.value.symbol, form.to.value.symbol,
                onConfirm = { form.highCost.value = false; submit() }, onCancel = { form.highCost.value = false })
            // While the warning is open the Swap button is not drawn.
            return
        }
        PrimaryButton(if (form.submitting.value) "Swapping\u2026" else "Swap", Modifier.padding(top = 12.dp).testTag("swap-confirm"),
            enabled = !form.submitting.value) {
            // A costly swap raises the warning first; otherwise it submits at once. The button is
            // disabled while submitting, so a second tap cannot start another job.
            if (highCost != null) form.highCost.value = true else submit()
        }
    }

    /**
     * One scrollable row of token symbols, with the selected one in Accent. Each symbol is tagged
     * tag-symbol, and a tap calls pick, which by default just sets the state.
     */
    @Composable
    private fun TokenRow(label: String, tokens: List<SwapToken>, state: MutableState<SwapToken>, tag: String, pick: (SwapToken) -> Unit = { state.value = it }) {
        FieldLabel(label)
        Row(Modifier.fillMaxWidth().horizontalScroll(rememberScrollState()).padding(vertical = 4.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            for (t in tokens) Text(t.symbol, Modifier.testTag("$tag-${t.symbol}").clickable { pick(t) }.padding(6.dp),
                color = if (t == state.value) Accent else ColorRoles.Secondary, fontSize = 15.sp)
        }
    }

    /** The current swap's order as it goes from signing to its final status. */
    @JvmStatic
    @Composable
    fun SwapProgressContent(session: Session, vault: VaultStore) {
        // Without a current swap nothing is drawn.
        val form = current.value ?: return
        // Every status other than the two final ones, "idle" included, reads as waiting.
        val text = when (form.status.value) {
            "confirmed" -> "Swap complete"
            "failed" -> "Swap failed"
            else -> "Swap submitted \u2014 waiting for the order"
        }
        Column(Modifier.fillMaxWidth().padding(vertical = 16.dp)) {
            Text(text, Modifier.testTag("swap-status"), color = ColorRoles.Primary, fontSize = 20.sp)
            Text(form.amount.value + " " + form.from.value.symbol + " \u2192 " + form.to.value.symbol, color = ColorRoles.Secondary)
            if (form.message.value.isNotBlank()) Text(form.message.value, Modifier.testTag("swap-message"), color = ColorRoles.Secondary)
            // Done appears only at a final status.
            if (form.status.value == "confirmed" || form.status.value == "failed") {
                PrimaryButton("Done", Modifier.padding(top = 16.dp).testTag("swap-done")) {
                    // Going back to "idle" makes SwapContent show the form again instead of
                    // progress for this form; the app then goes Home and refreshes.
                    form.status.value = "idle"
                    session.setScreen(Screen.Home)
                    ApiClient.refresh(session)
                }
            }
        }
    }
}
