/*
 * Renders one token row of a lazy list. invoke picks the token at the given index and asks the
 * injected lambdas for its price pair, balance and rate. It turns those into title, amount, fiat
 * and address strings and passes them to CoinUtils.infoCard inside a clickable Box. The class
 * keeps no state of its own, so every value is recomputed on each composition. A tap on the row
 * sends its token to onSelect, while the badge receives onEntryAction.
 */
package app.wallet

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** One pickable-asset row in a lazy list: info card with balance and fiat lines, clickable. */
class AccountRowContent(
    private val items: List<SwapToken>,
    private val priceLookup: (SwapToken) -> Pair<String, String>?,
    private val selectedEntry: SwapToken,
    private val onSelect: (SwapToken) -> Unit,
    private val balanceLookup: (SwapToken) -> Double?,
    private val formatFiat: (Double) -> String?,
    private val highlightedAddresses: Set<String>,
    private val rateLookup: (SwapToken) -> Double,
    private val onEntryAction: (SwapToken) -> Unit,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // index must lie within items, because the list lookup throws otherwise.
        val entry = items[index]
        val p = priceLookup(entry)
        // The faint tint appears only when this row's address matches selectedEntry and
        // priceLookup returned null; every other row stays transparent.
        Box(
            modifier = Modifier.fillMaxWidth().heightIn(min = 64.dp)
                .background(if (entry.address == selectedEntry.address && p == null) Color.White.copy(alpha = 0.05f) else Color.Transparent)
                .clickable { onSelect(entry) }
                .padding(horizontal = 12.dp, vertical = 8.dp)
        ) {
            val amountRaw = balanceLookup(entry)
            val title = if (entry.name.isBlank()) entry.symbol else entry.name
            // The primary amount is the second element of the price pair, or an empty string when
            // there is no pair.
            val amountPrimary = p?.second ?: ""
            val amountSecondary: String? = if (amountRaw != null) {
                // Positive balances are formatted; zero or negative ones show "0", and an unknown
                // (null) balance leaves the sub-amount null.
                if (amountRaw > 0.0) WalletUtils2.formatAmount(amountRaw) else "0"
            } else null
            val fiat: String? = if (amountRaw != null) {
                // Fiat is rate times balance, for example 2.0 × 1.5 = 3.0 handed to formatFiat; if
                // validAmountOrNull rejects the product, no fiat line is shown.
                val value = with(CoinUtils) { (rateLookup(entry) * amountRaw).validAmountOrNull() }
                if (value != null) formatFiat(value) else null
            } else null
            // An unknown balance is not treated as zero, so the flag is set only for a known
            // balance of 0 or less.
            val zero = amountRaw != null && amountRaw <= 0.0
            // Shortened address, shown only for tokens listed in highlightedAddresses.
            val addressLine = if (highlightedAddresses.contains(CoinUtils.tokenKey(entry))) {
                val s = entry.address
                // Addresses longer than 12 characters keep the first 6 and last 4 around an
                // ellipsis, so a 42-character address becomes 11 characters; shorter ones stay as
                // they are.
                if (s.length > 12) "${s.take(6)}\u2026${s.takeLast(4)}" else s
            } else null
            CoinUtils.infoCard(
                title = title,
                amount = amountPrimary,
                amountSub = amountSecondary,
                fiat = fiat,
                zero = zero,
                titleExtra = addressLine,
                titleContent = {
                    EntryBadge(onEntryAction, entry, p)
                },
                modifier = Modifier.fillMaxWidth(),
            )
        }
    }
}
