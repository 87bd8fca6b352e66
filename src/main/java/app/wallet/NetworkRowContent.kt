/*
 * Renders one lazy-list row for either a network picker or a grouped token list; each public
 * constructor fixes which kind it is. Kind 0 items are id–token pairs: each row shows one token on
 * one network, tints the selected pair, and on tap reports the choice, sets the shared Boolean
 * state to false, then calls onClick. Kind 1 items are tokens whose networks are looked up by
 * upper-cased symbol in amounts. Both kinds compute a fiat value as price times amount, and the
 * row shows it only when fiatValueOrNull gives a non-null value.
 */
package app.wallet

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import java.util.Locale

/** Lazy-item content for the network picker rows (kind 0) and the grouped token rows (kind 1). */
class NetworkRowContent private constructor(
    private val kind: Int,
    private val items: List<*>,
    private val amounts: Map<String, List<SwapToken>>? = null,
    private val onClick: ((SwapToken) -> Unit)? = null,
    private val onItemClick: ((SwapToken) -> Unit)? = null,
    private val onSelect: ((String, SwapToken) -> Unit)? = null,
    private val amountOf: ((String, SwapToken) -> Number)? = null,
    private val priceOf: ((String, SwapToken) -> Number)? = null,
    private val tokenPriceOf: ((SwapToken) -> Number)? = null,
    private val networkNameOf: ((String) -> String)? = null,
    private val labelOf: ((SwapToken) -> Pair<Any?, String?>?)? = null,
    private val iconUrlOf: ((SwapToken) -> String?)? = null,
    private val state: MutableState<Boolean>? = null,
    private val formatFiat: ((Double) -> String)? = null,
    private val weightOf: ((SwapToken) -> Double?)? = null,
    private val selectedKey: String? = null,
    private val selectedEntry: SwapToken? = null,
    private val selectedState: MutableState<SwapToken?>? = null,
) {

    /**
     * Sets up kind 0, so invoke casts items to id–token pairs and relies on the callbacks non-null
     * here.
     */
    constructor(
        selectedEntry: SwapToken,
        onClick: (SwapToken) -> Unit,
        networkNameOf: (String) -> String,
        formatFiat: (Double) -> String,
        iconUrlOf: (SwapToken) -> String?,
        amountOf: (String, SwapToken) -> Number,
        onSelect: (String, SwapToken) -> Unit,
        priceOf: (String, SwapToken) -> Number,
        state: MutableState<Boolean>,
        selectedKey: String,
        items: List<Pair<String, SwapToken>>,
    ) : this(
        kind = 0,
        items = items,
        onClick = onClick,
        onSelect = onSelect,
        amountOf = amountOf,
        priceOf = priceOf,
        networkNameOf = networkNameOf,
        iconUrlOf = iconUrlOf,
        state = state,
        formatFiat = formatFiat,
        selectedKey = selectedKey,
        selectedEntry = selectedEntry,
    )

    /**
     * Sets up kind 1, the only path that reads amounts, labelOf, weightOf and selectedState.
     */
    constructor(
        items: List<SwapToken>,
        amounts: Map<String, List<SwapToken>>,
        onClick: (SwapToken) -> Unit,
        onItemClick: (SwapToken) -> Unit,
        state: MutableState<Boolean>,
        selectedState: MutableState<SwapToken?>,
        tokenPriceOf: (SwapToken) -> Number,
        formatFiat: (Double) -> String,
        labelOf: (SwapToken) -> Pair<Any?, String?>?,
        weightOf: (SwapToken) -> Double?,
        iconUrlOf: (SwapToken) -> String?,
    ) : this(
        kind = 1,
        items = items,
        amounts = amounts,
        onClick = onClick,
        onItemClick = onItemClick,
        tokenPriceOf = tokenPriceOf,
        labelOf = labelOf,
        iconUrlOf = iconUrlOf,
        state = state,
        formatFiat = formatFiat,
        weightOf = weightOf,
        selectedState = selectedState,
    )

    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        if (kind == 0) {
            // The unchecked cast holds only because kind 0 items come from the pair-typed
            // constructor.
            val (id, resolvedChain) = items[index] as Pair<String, SwapToken>
            val amount = amountOf!!(id, resolvedChain).toDouble()
            // A row is tinted only when both the id and the chainId match the selection; the same
            // token on another network stays clear.
            val bg = if (
                id == selectedKey && resolvedChain.chainId == selectedEntry?.chainId
            ) ColorTokens.selectedTint else ColorTokens.transparent
            val rowModifier = Modifier
                .fillMaxWidth()
                .heightIn(min = 64.dp)
                .background(androidx.compose.ui.graphics.Color(bg), RectangleShape)
                .clickable {
                    // Order on tap: the selection is reported first, the Boolean state is set to
                    // false, and then onClick is called.
                    onSelect!!(id, resolvedChain)
                    state!!.value = false
                    onClick!!(resolvedChain)
                }
                .padding(horizontal = 12.dp, vertical = 8.dp)
            Box(rowModifier) {
                val networkName = networkNameOf!!
                val fiat = fiatValueOrNull(priceOf!!(id, resolvedChain).toDouble() * amount)
                val value = fiat?.let { formatFiat!!(it) }
                CoinItem(
                    resolvedChain.symbol.ifBlank { resolvedChain.name },
                    networkName(id),
                    WalletUtils.formatAmount(amount),
                    value,
                    { TokenIcon(iconUrlOf!!(resolvedChain), networkName(id)) },
                    Modifier.fillMaxWidth(),
                    amount <= 0.0,
                )
            }
            // Stops here so a kind 0 row never reaches the kind 1 rendering below.
            return
        }
        val id = items[index] as SwapToken
        // Upper-casing with Locale.ROOT keeps the lookup the same in every locale; a missing
        // symbol gives an empty list.
        val displayNames = amounts!![id.symbol.uppercase(Locale.ROOT)] ?: emptyList()
        val networkCount = displayNames.size
        val availableNames = displayNames.filter { it.isAvailable() }
        // A token with no networks renders nothing and cannot be tapped.
        if (displayNames.isEmpty()) return
        val rowModifier = Modifier
            .fillMaxWidth()
            .heightIn(min = 64.dp)
            .clickable {
                // For example, 3 networks with 1 available calls onClick with that one; 3 with
                // none available opens the picker; 1 unavailable network goes to onItemClick.
                when {
                    availableNames.size == 1 -> onClick!!(availableNames[0])
                    networkCount > 1 -> {
                        selectedState!!.value = id
                        state!!.value = true
                    }
                    else -> onItemClick!!(displayNames[0])
                }
            }
            .padding(horizontal = 12.dp, vertical = 8.dp)
        Row(rowModifier, verticalAlignment = Alignment.CenterVertically) {
            // A single network is shown directly; several networks are only summarised.
            val singleChain = when {
                availableNames.size == 1 -> availableNames[0]
                networkCount > 1 -> null
                else -> displayNames[0]
            }
            val chainLabel = singleChain?.let { labelOf!!(it) }
            // Sums weights over every network, available or not, counting null weights as 0.
            val amount = displayNames.sumOf { weightOf!!(it) ?: 0.0 }
            val chainName = id.symbol.ifBlank { id.name }
            // The label's second part wins. Otherwise 3 networks show "3 networks", and a single
            // network shows the token name.
            val subtitle = chainLabel?.second
                ?: if (networkCount > 1) "$networkCount networks" else id.name
            // A zero total hides the amount text.
            val amountStr = if (amount > 0.0) WalletUtils.formatAmount(amount) else null
            val fiat = fiatValueOrNull(tokenPriceOf!!(id).toDouble() * amount)
            val value = fiat?.let { formatFiat!!(it) }
            CoinItem(
                chainName,
                subtitle,
                amountStr,
                value,
                { TokenIcon(iconUrlOf!!(id), chainLabel?.second) },
                Modifier.weight(1f),
                false,
            )
            Text("\u203a", Modifier.padding(start = 8.dp), AppColors.textSecondary)
        }
    }
}
