/*
 * Renders the asset row at items[index]. Fiat value, primary amount and network subtitle come from
 * AssetUtils, each honoring showValue. A click listener is remembered per onClick and item.
 */
package app.wallet

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

@Composable
internal fun LazyItemScope.ListItemContent(index: Int, items: List<WalletAsset>, onClick: (WalletAsset) -> Unit, showValue: Boolean, state: Session, variant: Int) {
    val item = items[index]
    val fiat = AssetUtils.totalValue(state, item, showValue)
    val amount = AssetUtils.primaryChain(state, item, showValue)
    // A blank name falls back to a token name looked up by symbol.
    val title = if (item.name.isBlank()) tokenName(state, item.symbol, "") else item.name
    // When no fiat value is returned, the price is null and its text is empty.
    val price = fiat?.first
    val priceText = fiat?.second ?: ""
    val subtitle = AssetUtils.networkLabel(state, item, showValue)
    // Each list variant binds its own kind of click action.
    val clickVariant = when (variant) { 0 -> 2; 1 -> 0; else -> 1 }
    // Keyed on onClick and item, so the listener is rebuilt only when either one changes.
    val onItemClick = remember(onClick, item) { AssetClickListener(onClick, item, clickVariant) }

    AssetUtils.AssetRow(title, item, price, priceText, subtitle, amount.first, amount.second, onItemClick)
}
