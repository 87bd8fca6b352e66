/*
 * Renders a bottom sheet over a full-screen tappable backdrop that lists network gas fees and swap
 * costs, both passed in as lists of JSON objects, followed by a combined approximate total. The
 * caller owns all state. refreshState and feesState are written back to close the sheet, and
 * feesState also chooses between a loading line, a message and the lists. Each gas row converts
 * its native-unit amount to USD through the session's prices, while each swap row reads USD fields
 * already present in its JSON; both feed one running total. Session formatting controls
 * visibility: an empty formatted string hides the matching value, side line or total row.
 */
package app.wallet

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import org.json.JSONObject

/**
 * feesState is compared against "Loading…", "ready" and blank; any other text is shown as a
 * message when both lists are empty, and "idle" is what closing the sheet writes.
 */
@Composable
fun FeesContent(
    refreshState: MutableState<Boolean>,
    feesState: MutableState<String>,
    currencyFormat: Session,
    networkFees: MutableState<List<JSONObject>>,
    swapCosts: MutableState<List<JSONObject>>,
    swapUnavailable: MutableState<Boolean>,
) {
    // Reading .value during composition makes this function recompose whenever the caller replaces
    // either list.
    val fees = networkFees.value
    val swaps = swapCosts.value
    Box(
        modifier = Modifier
            .fillMaxSize()
            .clickable {
                // Tapping the backdrop outside the sheet closes it by clearing refreshState and
                // resetting feesState to "idle".
                refreshState.value = false
                feesState.value = "idle"
            },
        contentAlignment = Alignment.BottomCenter,
    ) {
        // The clickable with no indication and an empty handler consumes taps on the sheet itself,
        // so they do not fall through to the backdrop and dismiss it.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color(0xFF241D18), RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp))
                .clickable(interactionSource = remember { MutableInteractionSource() }, indication = null) { }
                .padding(20.dp),
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    "Network fees paid",
                    modifier = Modifier.weight(1f),
                    color = Color.White,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.SemiBold,
                )
                // The close glyph runs the same two writes as the backdrop tap, so both exits
                // leave identical state.
                Text(
                    "✕",
                    modifier = Modifier
                        .clickable {
                            refreshState.value = false
                            feesState.value = "idle"
                        }
                        .padding(8.dp),
                    color = Accent,
                    fontSize = 18.sp,
                )
            }
            when {
                // Loading takes priority over list content, so existing lists stay hidden while
                // feesState is exactly "Loading…", including the single ellipsis character.
                feesState.value == "Loading…" -> {
                    Text(
                        "Loading…",
                        color = Accent,
                        fontSize = 14.sp,
                        modifier = Modifier.padding(top = 14.dp),
                    )
                }
                fees.isEmpty() && swaps.isEmpty() -> {
                    // Empty path: show the stored state message, or a fallback
                    // when there is none.
                    val msg = feesState.value.ifBlank { "" }
                        .let {
                            // Blank or "ready" counts as no message. With "ready" and
                            // swapUnavailable true the user sees "Swap costs unavailable right
                            // now.", and with swapUnavailable false "No fees recorded yet."; any
                            // other text, such as an error string, is shown unchanged.
                            if (it.isBlank() || it == "ready") {
                                if (swapUnavailable.value) "Swap costs unavailable right now." else "No fees recorded yet."
                            } else {
                                it
                            }
                        }
                    Text(
                        msg,
                        color = Accent,
                        fontSize = 14.sp,
                        modifier = Modifier.padding(top = 14.dp),
                    )
                }
                else -> {
                    // Running USD sum of gas values plus signed swap costs. It is mutated while
                    // the rows are composed and read only after both loops finish.
                    var gasTotalUsd = 0.0
                    // Gas section — native currency units plus their fiat value.
                    fees.forEach { fee ->
                        val network = fee.optString("network")
                        // Amount in the network's native units. It is shown next to the native
                        // symbol and converted to USD below; optInt gives 0 txs when that key is
                        // absent.
                        val fiat = fee.optDouble("fee")
                        val txs = fee.optInt("txs")
                        val sym = AssetUtils.nativeSymbol(network)
                        val priceUsd = TokenCatalog.priceInUsd(sym, currencyFormat.prices())
                        // Example: a fee of 0.002 at priceUsd 3000 gives valueUsd 6.0, which is
                        // added to the running total.
                        val valueUsd = fiat * priceUsd
                        gasTotalUsd += valueUsd
                        Row(
                            modifier = Modifier.fillMaxWidth().padding(top = 12.dp),
                            verticalAlignment = Alignment.Top,
                        ) {
                            Text(
                                chainDisplayName(network),
                                modifier = Modifier.weight(1f),
                                color = Color.White,
                                fontWeight = FontWeight.Medium,
                            )
                            Column(horizontalAlignment = Alignment.End) {
                                Text(
                                    "${Formatters.formatAmount(fiat)} $sym",
                                    color = Color.White,
                                    fontSize = 14.sp,
                                )
                                val valueStr = currencyFormat.formatFiatValue(valueUsd)
                                // If the session formats the value as empty, the line shows only
                                // the count, e.g. "3 tx"; otherwise it shows "3 tx · " followed by
                                // the fiat value.
                                val suffix = if (valueStr.isNotEmpty()) " · $valueStr" else ""
                                Text(
                                    "$txs tx$suffix",
                                    color = Accent,
                                    fontSize = 12.sp,
                                )
                            }
                        }
                    }
                    // Taken from swapUnavailable. When true, the notice appears above the swap
                    // list and the total row is labelled "Gas total" instead of "Total".
                    val gasUnavailable = swapUnavailable.value

                    // Swap section — fiat cost of each swap.
                    if (gasUnavailable) {
                        Text(
                            "Swap costs unavailable right now.",
                            color = Accent,
                            fontSize = 12.sp,
                            modifier = Modifier.padding(top = 14.dp),
                        )
                    }
                    // The header appears only when at least one swap exists, so a gas-only list
                    // shows no empty swap section.
                    if (swaps.isNotEmpty()) {
                        Text(
                            "Swap costs",
                            color = Accent,
                            fontSize = 12.sp,
                            modifier = Modifier.padding(top = 14.dp),
                        )
                    }
                    // cost_usd defaults to NaN when absent, so that swap adds nothing to the total
                    // and its cost shows as "—".
                    swaps.forEach { s ->
                        val costUsd = s.optDouble("cost_usd", Double.NaN)
                        // Negative value means trade generated profit (user received more than sold)
                        if (!costUsd.isNaN()) gasTotalUsd += costUsd
                        val soldUsd = s.optDouble("sold_usd", Double.NaN)
                        val recvUsd = s.optDouble("recv_usd", Double.NaN)
                        val swapText = "${s.optString("sell_symbol")}→${s.optString("buy_symbol")}"
                        val srcChain = s.optString("src_chain")
                        val dstChain = s.optString("dst_chain")
                        val swapProvider =
                            providerDisplayName(srcChain, dstChain, s.optString("provider"))
                        Row(
                            modifier = Modifier.fillMaxWidth().padding(top = 10.dp),
                            verticalAlignment = Alignment.Top,
                        ) {
                            Column(modifier = Modifier.weight(1f)) {
                                Text(
                                    "Swap $swapText",
                                    color = Color.White,
                                    fontSize = 14.sp,
                                    fontWeight = FontWeight.Medium,
                                )
                                Text(
                                    swapProvider,
                                    color = Accent,
                                    fontSize = 12.sp,
                                )
                            }
                            Column(horizontalAlignment = Alignment.End) {
                                // Example: cost_usd -3.5 gives profit true, a "+" prefix and green
                                // text; 2.0 gives a "-" prefix and white text. The emptiness check
                                // and formatFiat both receive the absolute value.
                                val profit = !costUsd.isNaN() && costUsd < 0
                                val costStr = when {
                                    costUsd.isNaN() -> "—"
                                    currencyFormat.formatFiatValue(kotlin.math.abs(costUsd)).isEmpty() -> ""
                                    else -> {
                                        val sign = if (costUsd < 0) "+" else "-"
                                        "$sign" + Formatters.formatFiat(currencyFormat, kotlin.math.abs(costUsd))
                                    }
                                }
                                Text(costStr, color = if (profit) Color(0xFF4ADE80) else Color.White, fontSize = 14.sp)
                                // Both sold_usd and recv_usd must be present. Each side whose
                                // formatted value is empty is dropped, so the line reads "sold X →
                                // got Y", one side alone, or nothing. A partial swap with a
                                // non-empty line gets the trailing " ·" marker explained by the
                                // footnote.
                                val sideLine = if (!soldUsd.isNaN() && !recvUsd.isNaN()) {
                                    val sold = currencyFormat.formatFiatValue(soldUsd).takeIf { it.isNotEmpty() }
                                        ?.let { "sold ${Formatters.formatFiat(currencyFormat, soldUsd)}" }
                                    val got = currencyFormat.formatFiatValue(recvUsd).takeIf { it.isNotEmpty() }
                                        ?.let { "got ${Formatters.formatFiat(currencyFormat, recvUsd)}" }
                                    listOfNotNull(sold, got).joinToString(" → ")
                                        .let { line ->
                                            // Subtle marker when one side had no
                                            // market price.
                                            if (line.isNotEmpty() && s.optBoolean("partial")) "$line ·" else line
                                        }
                                } else ""
                                Text(
                                    sideLine,
                                    color = Accent,
                                    fontSize = 11.sp,
                                )
                            }
                        }
                    }
                    // Visibility is tested on the magnitude, but the row below formats the signed
                    // total, so a net gain still shows. Example: gas 6.0 plus swap costs 2.0 and
                    // -3.5 gives 4.5.
                    val totalStr = currencyFormat.formatFiatValue(kotlin.math.abs(gasTotalUsd))
                    if (totalStr.isNotEmpty()) {
                        Row(
                            modifier = Modifier.fillMaxWidth().padding(top = 14.dp),
                            verticalAlignment = Alignment.Top,
                        ) {
                            // The label depends only on swapUnavailable; swap costs that are
                            // present are still included in the sum.
                            Text(
                                if (gasUnavailable) "Gas total" else "Total",
                                modifier = Modifier.weight(1f),
                                color = Color.White,
                                fontWeight = FontWeight.SemiBold,
                            )
                            Text(
                                "≈" + Formatters.formatFiat(currencyFormat, gasTotalUsd),
                                color = ColorRoles.Secondary,
                                fontWeight = FontWeight.SemiBold,
                            )
                        }
                    }
                    // The footnote appears once if any swap is flagged partial, and it explains
                    // the " ·" marker on those rows.
                    if (swaps.any { it.optBoolean("partial") }) {
                        Text(
                            "· one side of a swap had no market price — its USD value counts as $0, so that cost is the full sold amount.",
                            color = Accent,
                            fontSize = 11.sp,
                            modifier = Modifier.padding(top = 8.dp),
                        )
                    }
                }
            }
        }
    }
}
