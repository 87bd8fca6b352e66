package app.wallet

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
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import java.math.BigDecimal
import java.math.BigInteger
import java.math.RoundingMode
import java.util.Locale
import wallet.core.jni.AnyAddress
import wallet.core.jni.CoinType
import androidx.compose.foundation.layout.heightIn
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.ui.unit.Dp

// The send screen and what only it needs.

@Composable
fun renderSend(session: Session, vault: VaultStore) {
    val recipient = session.recipient
    val context = LocalContext.current
    SendUi.Header("Send", trailing = { AssetLists.chainBadge(session) }, onBack = { session.back() })
    SendUi.SectionLabel("Asset")
    val assetId = session.selectedAsset()
    AssetUtils.assetSelector(session, assetId, vault, true, {}, { symbol, chain -> session.selectAsset(symbol, chain) })
    // Everything below keys off this pair: token.chainId, isNative, contract and decimals drive
    // the fees and checks.
    val (asset, token) = AssetUtils.resolveSelection(session, session.selectedAsset())
    val chainName = token.network
    val contract = token.contract
    val symbol = asset.symbol
    val balance = AssetUtils.balanceOf(session, asset, token)
    val feeSymbol = AssetUtils.nativeSymbol(token.chainId)
    val gasPrice = remember { mutableStateOf<BigInteger?>(null) }
    val gasTiers = remember { mutableStateOf<List<BigInteger>?>(null) }
    val maxFees = remember { mutableStateOf<List<BigInteger>?>(null) }
    // 0 means the block time is unknown, which makes etaText use its fixed ranges.
    val blockSeconds = remember { mutableIntStateOf(0) }
    val feeEstimate = remember { mutableStateOf<Double?>(null) }
    // Speed defaults to tier 1, Average. 0 is Slow and 2 is Fast.
    val speed = remember { mutableIntStateOf(1) }
    // Keyed on the selection, so a new asset reloads the fees and cancels a load still running for
    // the old one. The fee states are not reset here.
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
    // Null when there is no tier list or it has no entry for this speed. The reserve then caps at
    // the chosen price.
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
    val balanceUsd = TokenCatalog.priceInUsd(symbol, session.prices()) * balance
    val balanceText = Fmt.amount(balance, symbol)
    // The fiat part shows only above 0.005 USD, so a zero price or a dust balance shows the coin
    // amount alone.
    Text(
        "Available: " + balanceText + if (balanceUsd > 0.005) "  ·  " + Fmt.fiat(session, balanceUsd) else "",
        Modifier.padding(bottom = 6.dp),
        color = SendUi.subtle,
        fontSize = 13.sp,
    )
    val clipboard = LocalClipboardManager.current
    SendUi.SectionLabel("To")
    Box {
        SendUi.Field(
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
            // Checked when the row composes. The pasted text is trimmed before it becomes the
            // recipient.
            if (clipboard.hasText()) {
                Text(
                    "PASTE",
                    Modifier
                        .padding(start = 4.dp)
                        .testTag("paste-address")
                        .clickable { clipboard.getText()?.text?.let { recipient.value = it.trim() } },
                    color = SendUi.highlight,
                    fontSize = 13.sp,
                    fontWeight = FontWeight.Bold,
                )
            }
        }
    }
    // Not keyed on the selection, so the typed amount stays when the asset changes.
    val amount = remember { mutableStateOf("") }
    SendUi.SectionLabel("Amount")
    Box {
        SendUi.Field(
            amount.value,
            placeholder = "0.0",
            testTag = "send-amount",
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
                .clickable(enabled = feeReady, onClick = MaxAmountFormatter(token, fee, balance, amount)),
            color = SendUi.highlight,
            fontSize = 13.sp,
            fontWeight = FontWeight.Bold,
        )
    }
    // A blank, unparsable or negative amount gives null. The checks below then see 0, and
    // guard.start returns early.
    val parsed = Fmt.parseAmount(amount.value)
    val amountValue = (parsed ?: BigDecimal.ZERO).toDouble()
    // toPlainString keeps exponents out of what is sent. Example: "1e-7" parses to 1E-7 and is
    // passed as "0.0000001".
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
        token.decimals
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
    // The native flag goes in as isChainId, so every native coin passes. A token passes only on a
    // listed EVM chain or "trx".
    val sendable = supportsChain(token.chainId, token.isNative)
    if (!sendable) {
        Text(
            "Sending $symbol on $chainName isn't supported yet",
            Modifier.padding(top = 8.dp),
            color = Color(0xFFFF9B9B),
            fontSize = 12.sp,
        )
    }
    val price = TokenCatalog.priceInUsd(symbol, session.prices())
    // A zero price shows a dash instead of "$0.00".
    val valueText = if (price == 0.0) "\u2014" else Fmt.fiat(session, price * amountValue)
    DetailTextFormatter.renderFromRow(session, vault, token.chainId, Modifier.padding(top = 8.dp, bottom = 2.dp))
    // Fmt.plain cuts the shown amount to 8 decimals, rounding down.
    SendUi.InfoRow("You send", Fmt.plain(amountValue) + " " + symbol)
    SendUi.InfoRow("Value", valueText)
    val feePrice = TokenCatalog.priceInUsd(feeSymbol, session.prices())
    if (token.chainId in AssetUtils.gasChains()) {
        SendUi.SectionLabel("Network fee")
        Row(
            Modifier
                .fillMaxWidth()
                .padding(bottom = 8.dp),
        ) {
            // The tiers and multipliers must match the speed values in chosenPrice's when. The
            // cards show feeForSpeed, but sending uses chosenPrice.
            val options = listOf(
                GasOption("Slow", etaText(12), 0, 800L),
                GasOption("Average", etaText(5), 1, 1000L),
                GasOption("Fast", etaText(2), 2, 1500L),
            )
            // Destructured in GasOption's field order: label, eta, tier, multiplier.
            for ((label, eta, tier, multiplier) in options) {
                val selected = speed.intValue == tier
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .padding(end = if (tier < 2) 8.dp else 0.dp)
                        .background(
                            (if (selected) SendUi.highlight else Color.White).copy(alpha = if (selected) 0.15f else 0.05f),
                            RoundedCornerShape(14.dp),
                        )
                        .border(
                            1.dp,
                            if (selected) SendUi.highlight else Color.White.copy(alpha = 0.08f),
                            RoundedCornerShape(14.dp),
                        )
                        .clickable(onClick = IndexedAction(tier, speed) as () -> Unit)
                        .padding(horizontal = 4.dp, vertical = 10.dp)
                        .testTag("gas-speed-$tier"),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Text(
                        label,
                        color = if (selected) SendUi.highlight else Color.White,
                        fontSize = 13.sp,
                        fontWeight = FontWeight.Medium,
                    )
                    // The fiat part uses the native coin's price, since the fee is paid in
                    // feeSymbol even for a token send.
                    Text(
                        feeText(feeForSpeed(tier, multiplier), feePrice, feeSymbol),
                        Modifier.padding(top = 3.dp),
                        color = SendUi.subtle,
                        fontSize = 11.sp,
                        textAlign = TextAlign.Center,
                    )
                    Text(
                        eta,
                        color = SendUi.subtle,
                        fontSize = 11.sp,
                        textAlign = TextAlign.Center,
                    )
                }
            }
        }
    } else {
        // Chains without gas tiers show the single network fee, not the doubled reserve.
        SendUi.InfoRow("Network fee", feeText(networkFee, feePrice, feeSymbol))
    }
    val after = balance - amountValue
    // A negative remainder shows as 0. This uses the device locale, unlike Fmt.withFiat, which
    // pins Locale.US.
    SendUi.InfoRow("Balance after", String.format("%.6f", if (after < 0.0) 0.0 else after) + " " + symbol)
    val to = recipient.value.trim()
    val addressOk = Fmt.isValidAddress(to, token.chainId)
    // An empty recipient shows no warning, yet addressOk is false, so Review stays disabled.
    if (to.isNotEmpty() && !addressOk) {
        Text(
            "Address doesn't look right for $chainName",
            Modifier.padding(top = 8.dp),
            color = Color(0xFFFF9B9B),
            fontSize = 12.sp,
        )
    }
    // With a zero balance there is no warning here, but canReview still blocks the send.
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
    // 0.00001 BTC is 1000 satoshi. A zero amount is left to the general amount check.
    if (amountValue > 0.0 && token.chainId == "btc" && amountValue < 1e-05) {
        Text(
            "Minimum amount is 0.00001 BTC",
            Modifier.padding(top = 8.dp),
            color = Color(0xFFFF9B9B),
            fontSize = 12.sp,
        )
    }
    // Requiring amountValue <= balance keeps this from repeating the "Insufficient balance"
    // warning.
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
    SendUi.Note("Transfers cannot be reversed. Check the address.", Modifier.padding(top = 10.dp))
    Spacer(Modifier.height(12.dp))
    val sending = remember { mutableStateOf(false) }
    val txStatus = remember { mutableStateOf("") }
    val txHash = remember { mutableStateOf("") }
    // Remembered, so recompositions keep one guard and its one SingleFlight.
    val guard = remember { SendGuard() }
    if (sending.value) {
        Column(
            Modifier
                .fillMaxWidth()
                .padding(top = 80.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            SendUi.Spinner(size = 160.dp, glyph = 36.dp)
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
                color = SendUi.subtle,
                fontSize = 13.sp,
            )
        }
        // While broadcasting, only the spinner is shown and the form is not composed.
        return
    }
    if (txStatus.value.isNotEmpty()) {
        // Status and hash are cleared before going back, so the form shows again if this screen
        // stays composed.
        val dismiss = remember(session) {
            {
                txStatus.value = ""
                txHash.value = ""
                session.back()
            }
        }
        // Uses the amount still in the field, which is kept after sending.
        val sentUsd = TokenCatalog.priceInUsd(symbol, session.prices()) * amountValue
        SendUi.TxResult(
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
            // Keyed on the status, so dismiss runs once per result value and not on every
            // recomposition.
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
    SendUi.PrimaryButton("Review & Send", Modifier.testTag("review-send"), canReview) {
        guard.start(
            session, chainName, context, token, symbol, plainAmount, to, vault, sending,
            parsed, chosenPrice, maxFee, txHash, txStatus,
        )
    }
    // Drawn under the button. guard.start clears it at the start of each attempt.
    SendUi.ErrorText(session.sendError.value)
}

/**
 * Counts as EVM-style when flagged, when listed among the EVM chains, or when it is "trx".
 */
private fun isEvmChain(isChainId: Boolean, chainId: String, evm: Set<String>) =
    isChainId || chainId in evm || chainId == "trx"

/**
 * The second argument is the native flag, passed as isEvmChain's isChainId.
 */
private fun supportsChain(chainId: String, isChainId: Boolean) =
    isEvmChain(isChainId, chainId, AssetUtils.evmChains)

private fun feeText(fee: Double?, price: Double, symbol: String): String {
    // An unknown fee shows an ellipsis. A non-positive or non-finite price drops the fiat
    // part.
    if (fee == null) return "\u2026"
    return Fmt.withFiat(
        if (!price.isInfinite() && !price.isNaN() && price > 0.0) fee * price else null,
        Fmt.amount(fee, symbol),
    )
}

// The UI kit members, formatters and the send guard renderSend calls, as it uses
// them here.

internal object SendUi {
    val highlight: Color = Accent
    val subtle: Color = ColorRoles.Secondary

    @Composable
    fun Header(title: String, trailing: @Composable () -> Unit, onBack: () -> Unit) =
        AppUi.ScreenHeader(title, actions = { trailing() }, onBack = onBack)

    @Composable
    fun SectionLabel(text: String) =
        Text(text, Modifier.padding(top = 14.dp, bottom = 6.dp), color = subtle, fontSize = 13.sp, fontWeight = FontWeight.Medium)

    @Composable
    fun Field(
        value: String,
        placeholder: String = "",
        testTag: String = "",
        height: Dp = 56.dp,
        minLines: Int = 1,
        decimal: Boolean = false,
        onValueChange: (String) -> Unit,
    ) {
        // The 90 dp end padding keeps the typed text clear of the MAX, PASTE and scan controls
        // drawn at the Box's end.
        Box(Modifier.fillMaxWidth().heightIn(min = height).background(Color.White.copy(alpha = 0.06f), RoundedCornerShape(16.dp)).padding(end = 90.dp), contentAlignment = Alignment.CenterStart) {
            HomeField(value, testTag, placeholder, minLines, decimal, onValueChange)
        }
    }

    @Composable
    fun InfoRow(label: String, value: String) {
        Row(Modifier.fillMaxWidth().padding(vertical = 4.dp)) {
            Text(label, Modifier.weight(1f), color = subtle, fontSize = 13.sp)
            Text(value, color = Color.White, fontSize = 13.sp, textAlign = TextAlign.End)
        }
    }

    @Composable
    fun Note(text: String, modifier: Modifier = Modifier) = Text(text, modifier, color = subtle, fontSize = 12.sp)

    @Composable
    fun Spinner(size: Dp, glyph: Dp) = CircularProgressIndicator(Modifier.size(size), color = highlight, strokeWidth = glyph / 8)

    @Composable
    fun PrimaryButton(text: String, modifier: Modifier, enabled: Boolean, onClick: () -> Unit) =
        app.wallet.PrimaryButton(text, modifier, enabled, onClick)

    @Composable
    fun ErrorText(text: String) {
        if (text.isNotEmpty()) Text(text, Modifier.padding(top = 8.dp).testTag("send-error"), color = ErrorColor, fontSize = 12.sp)
    }

    @Composable
    fun TxResult(status: String, hash: String, amount: String, network: String, url: String?, fiatText: String, onDone: () -> Unit) {
        Column(Modifier.fillMaxWidth().padding(top = 40.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            // Any status other than "failed" reads as sent.
            Text(if (status == "failed") "Transaction failed" else "Transaction sent", color = Color.White, fontSize = 20.sp, fontWeight = FontWeight.Bold)
            Text(amount, Modifier.padding(top = 8.dp), color = Color.White, fontSize = 16.sp)
            if (fiatText.isNotEmpty()) Text(fiatText, color = subtle, fontSize = 13.sp)
            Text("$network \u00b7 $hash", Modifier.padding(top = 8.dp), color = subtle, fontSize = 12.sp)
            // No link line when there is no hash or the chain has no explorer entry.
            if (url != null) Text(url, color = subtle, fontSize = 11.sp)
            Spacer(Modifier.height(16.dp))
            app.wallet.PrimaryButton("Done", Modifier.testTag("send-done"), true, onDone)
        }
    }
}

internal object AssetLists {
    /** The network of the asset Send has selected. */
    @Composable
    fun chainBadge(session: Session) =
        Text(AssetUtils.resolveSelection(session, session.selectedAsset()).second.network, color = SendUi.subtle, fontSize = 12.sp)
}

internal object Fmt {
    fun amount(value: Double, symbol: String): String = Formatters.formatAmount(value) + " " + symbol

    fun fiat(session: Session, usd: Double): String = Formatters.formatFiat(session, usd)

    /** The plain decimal form, up to 8 decimals, no grouping or exponent. */
    fun plain(value: Double): String =
        BigDecimal.valueOf(value).setScale(8, RoundingMode.DOWN).stripTrailingZeros().let { if (it.signum() == 0) "0" else it.toPlainString() }

    /** A typed amount ("1.5" or "1,5"); null when blank or not a number. */
    fun parseAmount(text: String): BigDecimal? = text.trim().replace(',', '.').takeIf { it.isNotEmpty() }?.toBigDecimalOrNull()?.takeIf { it.signum() >= 0 }

    /**
     * Locale.US keeps a dot in the fiat part on every device. Example: usd 1.5 appends "  ·
     * $1.50".
     */
    fun withFiat(usd: Double?, text: String): String = if (usd == null) text else "$text  \u00b7  $" + String.format(Locale.US, "%.2f", usd)

    /** WalletCore's check for the chain's coin (WalletUtils2.isValidAddress's first step); unknown chains are EVM. */
    fun isValidAddress(address: String, chainId: String): Boolean = address.trim().isNotEmpty() && runCatching {
        AnyAddress.isValid(address.trim(), when (chainId) {
            "btc" -> CoinType.BITCOIN; "sol" -> CoinType.SOLANA
            "ton" -> CoinType.TON; "trx" -> CoinType.TRON; else -> CoinType.ETHEREUM
        })
    }.getOrDefault(false)
}

internal object Explorer {
    /**
     * A blank hash, or any chain not listed here, gives null, so no link is shown.
     */
    fun txUrl(chain: String, hash: String): String? = if (hash.isBlank()) null else when (chain) {
        "base" -> "https://basescan.org/tx/$hash"
        "bsc" -> "https://bscscan.com/tx/$hash"
        "arb" -> "https://arbiscan.io/tx/$hash"
        "op" -> "https://optimistic.etherscan.io/tx/$hash"
        "eth" -> "https://etherscan.io/tx/$hash"
        "sol" -> "https://solscan.io/tx/$hash"
        else -> null
    }
}

/** One speed of the network fee picker: its label, time text, tier index and per-mille multiplier. */
internal data class GasOption(val label: String, val eta: String, val tier: Int, val multiplier: Long)
