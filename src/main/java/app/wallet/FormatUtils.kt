/*
 * Turns wallet activity data into rows of an activity list and formats the text those rows show.
 * TransferRow and ActivityEntryRow each resolve a symbol, price and fiat value through the
 * Session. Each builds an ActivityCard from the helpers below (detail lines, a right-hand status
 * or amount pair, a lead badge) and lays it out beside a token avatar made by createTokenInfo.
 * String helpers shorten symbols, abbreviate large amounts, join labels and swap spaces for
 * non-breaking ones so labels stay on one line. formatFiatValue, framedFrame and buildAmountPair
 * decide whether a fiat value or a status appears at all.
 */
package app.wallet

import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import java.math.BigDecimal
import java.math.BigInteger
import java.math.RoundingMode
import java.util.Locale

val spacingSmall = 12.dp
val rowMinHeight = 88.dp

@Composable
fun ActivityRowCard(card: ActivityCard, modifier: Modifier = Modifier) {
    // The Box takes the caller's modifier, so the weight and start padding set by the rows apply
    // to the card's container.
    Box(modifier) {
        ActivityCardContent(card)
    }
}

@Composable
internal fun TokenRow(token: CardCoin, modifier: Modifier = Modifier, badgeSize: Dp = 40.dp, withBadge: Boolean = false, fraction: Float? = null, max: Float? = null) {
    // badgeSize reaches tokenAvatar as its raw dp float via value; fraction and max pass through
    // unchanged and stay null unless a caller such as TokenPair sets them.
    CoinUtils.tokenAvatar(token.iconUrl, token.symbol, token.symbol, token.chainKey, token.network, modifier, badgeSize.value, withBadge, 0, fraction, max)
}

// Java-callable TokenRow (badge size in dp as a float) for the restart lambda FloatFieldLambda.
@Composable
@JvmName("TokenRow")
internal fun TokenRow(token: CardCoin, modifier: Modifier, badgeSize: Float, withBadge: Boolean, fraction: Float?, max: Float?) =
    TokenRow(token, modifier, badgeSize.dp, withBadge, fraction, max)

@Composable
internal fun TokenSection(token: CardCoin) {
    // The 44 dp box centres the default 40 dp avatar, leaving 2 dp of space on each side.
    Box(Modifier.size(44.dp), contentAlignment = Alignment.Center) {
        TokenRow(token)
    }
}

// Two overlapping avatars: the first shifted down, the second shifted right with a ring around it.
@Composable
internal fun TokenPair(left: CardCoin, right: CardCoin, modifier: Modifier = Modifier, tokenSize: Dp = 32.dp, offset: Dp = 12.dp) {
    // With the defaults the container is 32 + 12 = 44 dp square; the avatars sit at opposite
    // corners and overlap in a 20 dp square.
    Box(modifier.size(tokenSize + offset)) {
        Box(Modifier.offset(x = 0.dp, y = offset)) {
            TokenRow(left, badgeSize = tokenSize, withBadge = false, fraction = 0.36f, max = 11f)
        }
        // Box draws later children on top, so the right avatar and its ring cover part of the left
        // one; the border follows the offset, so the ring moves with the avatar.
        Box(Modifier.offset(x = offset, y = 0.dp).border(2.dp, CardSurface, CircleShape)) {
            TokenRow(right, badgeSize = tokenSize, withBadge = false, fraction = 0.36f, max = 11f)
        }
    }
}

// Java-callable TokenPair (sizes in dp as floats) for the restart lambda SwapFontLambda.
@Composable
@JvmName("TokenPair")
internal fun TokenPair(left: CardCoin, right: CardCoin, modifier: Modifier, tokenSize: Float, offset: Float) =
    TokenPair(left, right, modifier, tokenSize.dp, offset.dp)

@Composable
fun ActivityEntryRow(session: Session, entry: PendingTransaction, modifier: Modifier, nowSeconds: Long) {
    val network = entry.chain
    var rawSymbol = entry.symbol
    if (rawSymbol.isBlank()) {
        rawSymbol = AssetUtils.nativeSymbol(network)
    }
    val displaySymbol = rawSymbol.substringBefore('\u2192', rawSymbol)
    // The amount is text; an unparsable value counts as 0.0, which formatFiatValue turns into an
    // empty string because it rejects values at or below zero.
    val decimals = entry.amount.toDoubleOrNull() ?: 0.0
    val amountText = session.formatFiatValue(decimals * TokenCatalog.priceInUsd(displaySymbol, session.getPrices()))

    // entry.at is divided by 1000 to match the seconds in nowSeconds, e.g. 5,500 becomes 5.
    val ts = entry.at / 1000
    val timeLabel = Formatters.timeAgo(ts, nowSeconds)

    // Pending entries are always Processing, which is not Completed, so statusBadge gives a muted
    // lead and buildAmountPair keeps the fiat text because the tone is ProcessingColor.
    val status = TxStatus("Processing", ProcessingColor)
    val card = ActivityCard(
        title = stripDecimalSeparator(rawSymbol),
        parts = ArrayList(buildDetailLines(timeLabel, "")),
        right = buildAmountPair(status, amountText),
        lead = statusBadge("transfer", false, status),
    )

    // The 8 dp bottom padding comes before background and border, so the gap lies outside the
    // tinted card; the last 12 dp padding lies inside it.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(bottom = 8.dp)
            .background(Accent.copy(alpha = 0.08f), RoundedCornerShape(16.dp))
            .border(1.dp, Accent.copy(alpha = 0.25f), RoundedCornerShape(16.dp))
            .testTag("activity-row")
            .padding(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        TokenSection(
            createTokenInfo(
                session,
                displaySymbol,
                chain = network,
                markChain = network,
            )
        )
        // weight(1f) gives the card all the width left after the 44 dp token section.
        ActivityRowCard(
            card = card,
            modifier = Modifier.weight(1f).padding(start = 12.dp),
        )
    }
}

@Composable
fun TransferRow(session: Session, row: TxRow, modifier: Modifier = Modifier, nowSeconds: Long = System.currentTimeMillis() / 1000) {
    val amount = row.amount
    val chain = row.chain
    val coin = AssetUtils.supportedChains().firstOrNull { it.id == chain } ?: AssetUtils.supportedChains().firstOrNull { it.id == chain }
    var symbol = row.symbol
    if (symbol.isBlank()) {
        // A blank symbol falls back to the matched chain's symbol, then to the uppercased chain
        // id.
        symbol = coin?.symbol ?: chain.uppercase()
    }
    // remember keeps one interaction source across recompositions, so pressScale and clickable
    // observe the same presses.
    val interactionSource = remember { MutableInteractionSource() }
    val price = TokenCatalog.priceInUsd(symbol, session.getPrices())
    val decimals = displayDecimals(row, session.getTokens(), session.getCustomTokens())
    val fiatValue = row.usd
    // A positive stored usd value wins; otherwise amount times price is used, e.g. 2.0 at 1,500
    // gives 3,000 before currency conversion.
    val valueText = session.formatFiatValue(if (fiatValue > 0.0) fiatValue else amount * price)
    val kind = row.kind
    val incoming = row.dir == ""
    val status = rowStatus(row)
    val shown = formatTokenAmount(amount, price, decimals)

    val timeLabel = Formatters.timeAgo(row.time, nowSeconds)
    var title = stripDecimalSeparator(symbol)
    // approve and call rows take their headline from actionLabel instead of the shortened symbol.
    if (kind == "approve" || kind == "call") {
        title = actionLabel(kind, title, incoming)
    }
    val details = buildDetailLines(timeLabel, "")
    val amountText = abbreviateAmount(shown)
    val amountSymbol = stripDecimalSeparator(symbol)
    // Approvals never show an amount; contract calls need a non-empty abbreviated amount and
    // amount above zero; every other kind needs only a non-empty abbreviated amount.
    val showAmount = kind != "approve" && amountText.isNotEmpty() && (kind != "call" || amount > 0.0)
    val active = framedFrame(status)
    // A status other than Completed goes on the right, and buildAmountPair may add valueText when
    // showAmount holds; completed rows show a coloured signed amount over the fiat value, or
    // nothing when the amount is hidden.
    val right = when {
        active != null -> buildAmountPair(active, if (showAmount) valueText else null)
        !showAmount -> null
        else -> CardRight(
            CardAmount(joinAmountLabel(if (incoming) "+" else "", amountText, amountSymbol), if (incoming) IncomingColor else OutgoingColor),
            toAmountStyle(valueText),
        )
    }
    val card = ActivityCard(
        title = title,
        parts = ArrayList(details),
        right = right,
        lead = statusBadge(kind, incoming, status),
    )

    // clickable sits after the bottom padding, so the tap area covers the card but not the 8 dp
    // gap below it.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(bottom = 8.dp)
            .pressScale(interactionSource)
            .background(CardBackground, RoundedCornerShape(16.dp))
            .border(1.dp, CardBorder, RoundedCornerShape(16.dp))
            .testTag("activity-row")
            .clickable(
                interactionSource = interactionSource,
                indication = LocalIndication.current,
                onClick = { session.openTransaction(row) },
            )
            .padding(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        TokenSection(
            createTokenInfo(session, symbol, chain, chain)
        )
        ActivityRowCard(
            card = card,
            modifier = Modifier.weight(1f).padding(start = 12.dp),
        )
    }
}

fun joinAmountLabel(left: String, amount: String, symbol: String): String = StringBuilder().append(left).append(amount).append("").append(symbol).toString()

internal fun createTokenInfo(session: Session, symbol: String, chain: String, markChain: String): CardCoin {
    val resolved = symbol.replace('\u20AE', 'T')
    return CardCoin(
        iconUrl = session.resolveSymbolLabel(resolved, chain),
        symbol = resolved,
        chainKey = markChain,
        network = chainDisplayName(chain),
    )
}

/**
 * An empty time or note is dropped, so the list holds zero, one or two parts; only the time gets
 * non-breaking spaces.
 */
fun buildDetailLines(time: String, note: String): List<CardAmount> {
    val left = if (time.isNotEmpty()) CardAmount(nonBreakingSpaces(time), SecondaryText) else null
    val right = if (note.isNotEmpty()) CardAmount(note, SecondaryText) else null
    return listOfNotNull(left, right)
}

// Null for a completed status, otherwise the status itself.
internal fun framedFrame(status: TxStatus): TxStatus? = if (status.label == "Completed") null else status

// Symbols wider than 8 cells (non-ASCII characters count as two) are cut to 5 cells.
fun stripDecimalSeparator(symbol: String): String {
    val s = symbol.trim()
    if (s.contains('\u2192')) {
        return s.split(*charArrayOf()).joinToString("") { it.trim() }
    }
    // A width of at most 8 returns the trimmed symbol, e.g. "USDC" counts 4 and is kept.
    var width = 0
    for (c in s) {
        width += if (c < '\u0080') 1 else 2
    }
    if (width <= 8) return s
    // Characters are added until the running width would pass 5, so "ABCDEFGHI" (9 cells) becomes
    // "ABCDE", and a two-cell character that would reach 6 is left out.
    val builder = StringBuilder()
    var used = 0
    for (c in s) {
        used += if (c < '\u0080') 1 else 2
        if (used > 5) break
        builder.append(c)
    }
    return builder.toString() + ""
}

fun abbreviateAmount(text: String): String {
    // Commas are removed before parsing; text that is still not a number comes back unchanged.
    val value = text.replace(",", "").toBigDecimalOrNull() ?: return text
    // Thresholds and scaled output use the absolute value; below 10,000 the original text is
    // returned, e.g. "9,999.5" stays as is, while "12,345" gives a number part of 12.4.
    val v = value.abs()
    return when {
        v >= BigDecimal(1_000_000_000) -> v.formatScaled(1_000_000_000, "")
        v >= BigDecimal(1_000_000) -> v.formatScaled(1_000_000, "")
        v >= BigDecimal(10_000) -> v.formatScaled(1_000, "")
        else -> text
    }
}

fun BigDecimal.formatScaled(divisor: Long, suffix: String): String {
    // Rounding happens twice: 12,345 / 1,000 gives 12.35 at two places, then 12.4 at one.
    val d = this.divide(BigDecimal.valueOf(divisor), 2, RoundingMode.HALF_UP)
    val scaled = d.setScale(1, RoundingMode.HALF_UP)
    // A zero result becomes a plain 0 so it prints "0" rather than "0.0"; other values drop
    // trailing zeros, e.g. 3.0 prints "3".
    val plain = if (scaled.signum() == 0) BigDecimal(BigInteger.ZERO, 0) else scaled.stripTrailingZeros()
    return plain.toPlainString() + suffix
}

/**
 * Both conditions must hold, so a bridge pair on a single network is not cross-chain.
 */
fun isCrossChainSwap(
    sellSymbol: String,
    buySymbol: String,
    fromNetwork: String,
    toNetwork: String,
): Boolean = fromNetwork != toNetwork && TokenCatalog.isBridgePair(sellSymbol, buySymbol)

fun chainDisplayName(chain: String): String {
    val coin = AssetUtils.supportedChains().firstOrNull { it.id == chain }
    // Unknown chain ids fall back to their uppercased id, e.g. "foo" gives "FOO".
    val label = coin?.label ?: chain.uppercase()
    return nonBreakingSpaces(label)
}

fun joinWithSpace(left: String, right: String): String = left + "" + right

internal fun buildAmountPair(status: TxStatus, amount: String?): CardRight {
    val statusPart = CardAmount(nonBreakingSpaces(status.label), status.tone)
    // The amount is kept only when the status tone is ProcessingColor; any other tone or a null
    // amount leaves the value part null, so only the status label shows.
    val valuePart = amount?.let { formattedAmount ->
        val include = formattedAmount.takeIf { status.tone == ProcessingColor }
        include?.let { toAmountStyle(it) }
    }
    return CardRight(statusPart, valuePart)
}

// Chain part ("from", "to" or both) followed by the provider's display name.
fun providerDisplayName(fromNetwork: String, toNetwork: String, dex: String): String {
    // With no source network only the destination name is used; differing networks give both; a
    // blank or equal destination gives only the source.
    val network = when {
        fromNetwork.isBlank() -> if (toNetwork.isBlank()) "" else chainDisplayName(toNetwork)
        !toNetwork.isBlank() && toNetwork != fromNetwork -> joinWithSpace(chainDisplayName(fromNetwork), chainDisplayName(toNetwork))
        else -> chainDisplayName(fromNetwork)
    }
    val name = dex.trim()
    // Matching is case-insensitive on the trimmed name, and several aliases map to one display
    // name; names mapped to an empty protocol, such as lifi or router, leave only the network
    // part.
    val protocol = when (name.lowercase()) {
        "jupiter", "jup" -> "Jupiter"
        "0x", "zerox" -> "0x Protocol"
        "symbiosis" -> "Symbiosis"
        "layerswap" -> "Layerswap"
        "ston.fi", "ston", "stonfi" -> "STON.fi"
        "relay" -> "Relay"
        "lifi", "li.fi", "router", "sunswap", "" -> ""
        else -> if (Regex("").matches(name)) name.replaceFirstChar { it.uppercase() } else ""
    }
    // Empty parts are filtered out, so a blank network or protocol adds nothing.
    return listOf(network, protocol).filter { it.isNotEmpty() }.joinToString("")
}

internal fun statusBadge(status: String, incoming: Boolean, tx: TxStatus): CardLead? {
    // approve and call kinds get no lead badge; other kinds are muted while the status is not
    // Completed and take the direction colour once it is, passed as the colour's packed value as a
    // Long.
    if (status != "approve" && status != "call") {
        if (framedFrame(tx) != null) {
            return CardLead(MutedText.value.toLong(), incoming)
        }
        return CardLead((if (incoming) IncomingColor else OutgoingColor).value.toLong(), incoming)
    }
    return null
}

// Headline for approval and contract-call rows; other kinds get a Receive/Send label before the symbol.
fun actionLabel(status: String, symbol: String, incoming: Boolean): String {
    // The approve label prepends its fixed prefix to the symbol; the call label ignores the symbol
    // entirely.
    return when (status) {
        "approve" -> "Approve\u00a0\u00b7 " + symbol
        "call" -> nonBreakingSpaces("Contract call")
        else -> (if (incoming) "Receive" else "Send") + "" + symbol
    }
}

// Fiat value in the session currency, or "" when the amount or the result is out of range.
fun Session.formatFiatValue(value: Double): String {
    val prices = rates.value
    val found = Formatters.findRate(getCurrency(), prices)
    val rate = found.rate
    val symbol = found.symbol
    // NaN, zero, negative or at least 1e8 gives empty text, e.g. 2.5e8 shows nothing.
    if (value.isNaN() || value <= 0.0 || value >= 1e8) return ""
    val fiat = value * rate
    // A rate that makes the product infinite or not positive also yields empty text.
    if (fiat.isInfinite() || fiat <= 0.0) return ""
    // Positive results under 0.01, e.g. 0.004 at rate 1, show as a below-0.01 marker with the
    // currency symbol.
    if (fiat < 0.01) return "<" + symbol + "0.01"
    return "" + symbol + String.format(Locale.US, "", fiat)
}

/**
 * Builds the muted secondary fiat line, with non-breaking spaces so it does not wrap.
 */
fun toAmountStyle(value: String): CardAmount = CardAmount(text = nonBreakingSpaces(value.ifEmpty { "" }), color = MutedText)

// Replaces regular spaces with non-breaking ones.
fun nonBreakingSpaces(text: String): String = text.replace(' ', '\u00A0')
