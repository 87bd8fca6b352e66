/*
 * Routes a two-argument call by kind: six kinds run a composable on the composer in the first
 * argument, kind 3 edits a string list in state, and the rest return a cached balance.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.wallet

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.graphics.ImageBitmap

/**
 * State must fit the type the chosen branch casts it to, or invoke throws ClassCastException.
 */
class ActionInvoker2(val state: Any?, val kind: Int) : Function2<Any?, Any?, Any?> {

    /**
     * Takes kind before state and drops its first argument.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(ignored: Int, kind: Int, state: Any?) : this(state, kind)

    // Kinds 0-6 redraw a screen part with the given composer; any other kind looks up a balance.
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {
        0 -> (@Composable { TokenSection(state as CardCoin) } as (Composer, Int) -> Unit)(p1 as Composer, updateChangedFlags(1))
        1 -> (@Composable { StartScreen(state as VaultStore) } as (Composer, Int) -> Unit)(p1 as Composer, updateChangedFlags(1))
        2 -> (@Composable { SwapSheet.Content(state as androidx.compose.ui.Modifier) } as (Composer, Int) -> Unit)(p1 as Composer, updateChangedFlags(1))
        3 -> {
            // p1 is the index and p2 the text; a copy of the list with that entry trimmed is
            // assigned back, so [a, b] with 1 and " c " becomes [a, c]. An index outside the list
            // throws.
            val typedState = state as MutableState<List<String>>
            val index = p1 as Int
            val value = p2 as String
            val next = ArrayList(typedState.value)
            next[index] = value.trim()
            typedState.value = next
            Unit
        }
        4 -> (@Composable { showImageCard(state as ImageBitmap) } as (Composer, Int) -> Unit)(p1 as Composer, updateChangedFlags(1))
        5 -> (@Composable { SessionContentRenderer.renderSections(state as ArrayList<SettingsChildFragment>) } as (Composer, Int) -> Unit)(p1 as Composer, updateChangedFlags(1))
        6 -> (@Composable { SessionContentRenderer.renderRow(state as SettingsFragment) } as (Composer, Int) -> Unit)(p1 as Composer, updateChangedFlags(1))
        else -> {
            val cache = state as CachedPortfolio
            val asset = p1 as WalletAsset
            val variant = p2 as AssetVariant
            // Five native chain ids read upper-case holdings keys, other chains read evm; a
            // missing entry gives 0.0.
            if (variant.isNative) {
                when (variant.chainId) {
                    "btc" -> cache.holdings["BTC"] ?: 0.0
                    "eth" -> cache.holdings["ETH"] ?: 0.0
                    "sol" -> cache.holdings["SOL"] ?: 0.0
                    "ton" -> cache.holdings["TON"] ?: 0.0
                    "trx" -> cache.holdings["TRX"] ?: 0.0
                    else -> cache.evm[variant.chainId] ?: 0.0
                }
            } else {
                // Tokens are keyed as symbol@chain, e.g. "USDC@eth".
                cache.tokens["${asset.symbol}@${variant.chainId}"] ?: 0.0
            }
        }
    }
}
