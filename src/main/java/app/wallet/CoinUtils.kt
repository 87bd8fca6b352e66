/*
 * Renders wallet coin rows and token avatars in Jetpack Compose, and trims balance lists before
 * display. coinItem formats a portfolio coin's amount and USD value, masking both when the session
 * hides balances, and passes them to infoCard. infoCard's custom Layout places a leading icon, a
 * title column and an end-aligned amount column. tokenAvatar draws a remote icon with a letter
 * fallback and an optional corner badge, using chainKeysBySymbol to leave out the chain badge on
 * native coins. filterAndDedupe and validAmountOrNull drop amounts below one cent, and tokenKey
 * builds a lookup key for swap tokens.
 */
package app.wallet

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

object CoinUtils {

    /**
     * Maps an uppercase native coin symbol to the chain key it lives on. tokenAvatar compares this
     * entry with the normalized chain key, and a match suppresses the badge.
     */
    private val chainKeysBySymbol = mapOf(
        "BTC" to "btc",
        "ETH" to "eth",
        "BNB" to "bnb",
        "SOL" to "sol",
        "TON" to "ton",
        "TRX" to "trx"
    )

    @Composable
    fun coinItem(
        appState: Session,
        coin: PortfolioCoin,
    ) {
        val context = LocalContext.current
        val displayAmount = coin.amount
        val symbol = coin.symbol
        // Null when the USD value is NaN, infinite or under 0.01. In that case valueStr is null
        // and the secondary line is left out of the card, even while balances are hidden.
        val displayValue = coin.usdValue.validAmountOrNull()
        // Priority: bundled drawable > coin logo URL > URL looked up by symbol.
        val hasLocal = drawableId(context, symbolKey(symbol, symbol)) != 0
        // An empty icon string is passed when a bundled drawable exists for the symbol; otherwise
        // the coin's own logo is used unless it is blank.
        val icon = if (hasLocal) "" else coin.logo.ifBlank {
            logoUrl(context, symbol)
        }

        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 8.dp)
                .background(
                    color = CardBackground,
                    shape = RoundedCornerShape(18.dp)
                )
                .border(
                    width = 1.dp,
                    color = CardBorder,
                    shape = RoundedCornerShape(18.dp)
                )
                .padding(12.dp)
        ) {

            val amountStr = if (appState.isBalanceHidden) {
                "••••"
            } else {
                // An amount that does not parse as a number is shown as the raw string rather than
                // being dropped.
                displayAmount.toDoubleOrNull()?.let { Formatters.formatAmount(it) } ?: displayAmount
            }
            val valueStr = if (displayValue != null) {
                if (appState.isBalanceHidden) "••••" else Formatters.formatFiat(appState, displayValue)
            } else null

            // The network is passed empty, so infoCard skips the network line for portfolio rows.
            infoCard(
                title = symbol,
                network = "",
                primary = amountStr,
                secondary = valueStr,
                leading = { CoinIcon(coin.symbol, icon, 18f) },
                modifier = Modifier.fillMaxWidth(),
            )
        }
    }

    /**
     * The symbol is uppercased, so "usdt" on chain 56 and "USDT" on chain 56 both give "USDT|56".
     */
    fun tokenKey(token: SwapToken): String =
        "${token.symbol.uppercase()}|${token.chainId}"

    /**
     * Returns a new list and leaves the input unchanged. A balance is kept only if its amount is
     * positive and, when usdPrice is positive, it is worth at least 0.01. For example, 0.0001 at a
     * price of 50 is worth 0.005 and is dropped.
     */
    fun filterAndDedupe(list: ArrayList<Balance>, usdPrice: Double): ArrayList<Balance> {
        val valued = ArrayList<Balance>()
        for (b in list) {
            if (b.amount > 0.0 && (usdPrice <= 0.0 || b.amount * usdPrice >= 0.01)) valued.add(b)
        }
        // If every balance is dust, the list falls back to all positive amounts, so a wallet
        // holding only dust still shows rows.
        val filtered = valued.ifEmpty {
            val positive = ArrayList<Balance>()
            for (b in list) if (b.amount > 0.0) positive.add(b)
            positive
        }
        val seen = hashSetOf<Any>()
        val deduped = ArrayList<Balance>()
        // Only the first balance per chainId survives, in list order.
        for (b in filtered) if (seen.add(b.chainId)) deduped.add(b)
        return deduped
    }

    /**
     * Declared inside the object, so it is only in scope there. 0.004 gives null and 0.01 gives
     * 0.01; negative values also give null.
     */
    fun Double.validAmountOrNull(): Double? =
        takeIf { !it.isInfinite() && !it.isNaN() && it >= 0.01 }

    /**
     * Token avatar with an optional badge at the bottom end: the account count when it is
     * above one, else the chain icon. The chain badge is left out when [chainKey] is the
     * token's own chain, so native coins (BTC on btc, TRX on trx) don't get a redundant badge.
     */
    @Composable
    fun tokenAvatar(
        iconUrl: String,
        symbol: String,
        name: String,
        chainKey: String,
        networkName: String,
        modifier: Modifier = Modifier,
        sizeDp: Float = 42f,
        badgeDim: Boolean = false,
        selectedIndex: Int = 0,
        badgeFontSize: Float? = null,
        interAccountGap: Float? = null,
    ) {
        Box(modifier = modifier.size(sizeDp.dp)) {
            // Main token icon.
            RemoteCoinIcon(
                url = iconUrl,
                size = sizeDp
            ) {
                // The fallback shows the first letter of the symbol, or of the name when the
                // symbol is blank.
                Text(
                    text = symbol.ifBlank { name }.take(1).uppercase(),
                    fontSize = (sizeDp * 0.4f).sp
                )
            }

            // BSC tokens use the BNB chain icon.
            val normalizedChainKey = chainKey.trim().let { key ->
                if (key == "bsc") "bnb" else key
            }
            // Example: symbol "btc" with chain "btc" finds "btc" in the map, so there is no badge.
            // "USDT" with chain "bsc" normalizes to "bnb", finds no map entry, and gets a badge. A
            // blank chain key never gets a chain badge.
            val hasBadge = normalizedChainKey.isNotBlank() &&
                chainKeysBySymbol[symbol.trim().uppercase()] != normalizedChainKey

            // A count above one takes the place of the chain badge.
            if (selectedIndex > 1 || hasBadge) {
                // badgeFontSize, when given, replaces the 0.44/0.48 size factor, and
                // interAccountGap replaces the 14 dp floor. Example: with a 42 dp avatar and no
                // overrides, max(14, 42 × 0.44) gives 18.48 dp.
                val badgeSize = maxOf(interAccountGap ?: 14f, sizeDp * (badgeFontSize ?: if (badgeDim) 0.48f else 0.44f))
                // Shifts the badge past the bottom-end corner by a sixth of its size, about 3.08
                // dp in the example above.
                val badgeOffset = badgeSize / 6.0f
                Box(
                    modifier = Modifier
                        .align(Alignment.BottomEnd)
                        .offset(badgeOffset.dp, badgeOffset.dp)
                        .background(accentColor, CircleShape)
                        .padding(1.5.dp)
                ) {
                    // A count is shown whenever selectedIndex is above one, even when hasBadge is
                    // false. The 1.5 dp padding of the outer box leaves an accent ring around the
                    // badge.
                    if (selectedIndex > 1) {
                        Box(
                            contentAlignment = Alignment.Center,
                            modifier = Modifier
                                .size(badgeSize.dp)
                                .background(CardBackground, CircleShape)
                        ) {
                            Text(
                                text = selectedIndex.toString(),
                                color = ColorRoles.Primary,
                                fontSize = (badgeSize * 0.52).sp,
                                fontWeight = FontWeight.Normal
                            )
                        }
                    } else {
                        CoinIcon(
                            key = normalizedChainKey,
                            name = networkName,
                            size = badgeSize
                        )
                    }
                }
            }
        }
    }

    @Composable
    fun infoCard(
        title: String,
        network: String,
        primary: String?,
        secondary: String?,
        leading: @Composable () -> Unit,
        modifier: Modifier,
        selected: Boolean = false,
        warning: String? = null,
        trailing: (@Composable () -> Unit)? = null,
        networkColor: Color = NoteColor,
        networkSuffix: String = "",
        networkSuffixColor: Color? = null,
    ) {
        val textStyle = LocalTextStyle.current
        // Amounts use tabular figures.
        val amountStyle = remember(textStyle) {
            // Explicit color, fontSize and fontWeight arguments on each Text still override this
            // merged style.
            textStyle.merge(TextStyle(fontFeatureSettings = "tnum"))
        }

        // Child order matters to the measure block: index 0 is leading, index 1 is the title
        // column, and index 2 is the amount column, which exists only when primary or secondary is
        // non-null.
        Layout(
            content = {
                leading()

                Column {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Text(
                            text = title,
                            color = ColorRoles.Primary,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Bold
                        )
                        // The trailing slot sits right after the title on the same centered row.
                        trailing?.invoke()
                    }

                    if (network.isNotBlank()) {
                        Text(
                            text = buildAnnotatedString {
                                withStyle(SpanStyle(color = networkColor)) {
                                    append(network)
                                }
                                if (networkSuffix.isNotEmpty()) {
                                    // When networkSuffixColor is null, the suffix takes the
                                    // network colour.
                                    withStyle(SpanStyle(color = networkSuffixColor ?: networkColor)) {
                                        append(networkSuffix)
                                    }
                                }
                            },
                            fontSize = 13.sp
                        )
                    }

                    // The warning line appears under the network line, and only when it has
                    // non-blank text.
                    if (!warning.isNullOrBlank()) {
                        Text(
                            text = warning,
                            color = NoteColor,
                            fontSize = 13.sp
                        )
                    }
                }

                if (primary != null || secondary != null) {
                    Column(horizontalAlignment = Alignment.End) {
                        if (primary != null) {
                            Text(
                                text = primary,
                                color = if (selected) NoteColor else ColorRoles.Primary,
                                fontSize = 16.sp,
                                fontWeight = FontWeight.Bold,
                                style = amountStyle
                            )
                        }

                        if (secondary != null) {
                            Text(
                                text = secondary,
                                color = ColorRoles.Secondary,
                                fontSize = 13.sp,
                                style = amountStyle
                            )
                        }
                    }
                }
            },
            modifier = modifier
        ) { measurables, constraints ->
            // Leading content at the start, amounts at the end, the title column in between.
            val loose = constraints.copy(minWidth = 0, minHeight = 0)
            // Leading and end content are measured first, so the title column receives only the
            // width that is left over.
            val leadingPlaceable = measurables[0].measure(loose)
            val endPlaceable = measurables.getOrNull(2)?.measure(loose)
            val sideWidth = leadingPlaceable.width + (endPlaceable?.width ?: 0)
            val middlePlaceable = measurables[1].measure(
                if (constraints.hasBoundedWidth) {
                    // Example: with maxWidth 300, leading 40 and end 80, the title column gets at
                    // most 180. If the sides exceed maxWidth, the width is clamped to 0 rather
                    // than going negative.
                    loose.copy(maxWidth = (constraints.maxWidth - sideWidth).coerceAtLeast(0))
                } else {
                    loose
                }
            )
            // With a bounded width the row fills it; unbounded, it is as wide as its three
            // children.
            val width = if (constraints.hasBoundedWidth) constraints.maxWidth else sideWidth + middlePlaceable.width
            // The tallest child sets the height, clamped to the incoming limits.
            val height = maxOf(leadingPlaceable.height, middlePlaceable.height, endPlaceable?.height ?: 0)
                .coerceIn(constraints.minHeight, constraints.maxHeight)
            layout(width, height) {
                // Each child is centered vertically. placeRelative mirrors the positions in
                // right-to-left layouts.
                leadingPlaceable.placeRelative(0, (height - leadingPlaceable.height) / 2)
                // The title column starts flush against the leading content; any gap must come
                // from the leading content itself.
                middlePlaceable.placeRelative(leadingPlaceable.width, (height - middlePlaceable.height) / 2)
                // The amount column is pinned to the end edge, so any spare width collects between
                // the title and the amounts.
                endPlaceable?.placeRelative(width - endPlaceable.width, (height - endPlaceable.height) / 2)
            }
        }
    }

    // Java-callable infoCard (colours as Color values) for the restart lambda ActionButtonContent.
    @JvmStatic @JvmName("infoCard")
    fun infoCard(
        title: String, network: String, primary: String?, secondary: String?, leading: @Composable () -> Unit, modifier: Modifier,
        selected: Boolean, warning: String?, trailing: (@Composable () -> Unit)?, networkColor: Color, networkSuffix: String,
        networkSuffixColor: Color?, composer: androidx.compose.runtime.Composer, changed: Int, @Suppress("UNUSED_PARAMETER") defaults: Int,
    ) = (@Composable {
        infoCard(title, network, primary, secondary, leading, modifier, selected, warning, trailing, networkColor, networkSuffix, networkSuffixColor)
    } as (androidx.compose.runtime.Composer, Int) -> Unit)(composer, changed)

}
