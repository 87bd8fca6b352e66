/*
 * Packs several call sites into one two-argument function object, choosing the behavior by an
 * integer kind fixed at construction and casting the two stored values and the two call arguments
 * to the types that kind needs. Most kinds render a composable, taking the first call argument as
 * the Composer and ignoring the second. Kinds 4, 5 and 8 treat both call arguments as plain values
 * instead. Every kind except 8 returns Unit.
 */
@file:Suppress("UNCHECKED_CAST")

package app.wallet

import android.content.Context
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier

class DispatchLambda2(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?
) : (Any?, Any?) -> Any? {
    // The int parameter is not read; this form always uses kind 12.
    constructor(modifier: Modifier, content: @Composable ColumnScope.() -> Unit, flags: Int) : this(12, content, modifier)

    // The first int parameter is not read; only the kind is kept.
    constructor(first: Any?, flags: Int, kind: Int, second: Any?) : this(kind, first, second)

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                (@Composable { ActivityRowCard(first as ActivityCard, second as Modifier) } as (Composer, Int) -> Unit)(p1 as Composer, 0)
                return Unit
            }
            1 -> {
                (@Composable { authenticateWithList(first as Session, second as List<*>) } as (Composer, Int) -> Unit)(p1 as Composer, 0)
                return Unit
            }
            2 -> {
                (@Composable { showAddressCard(first as String, second as Modifier) } as (Composer, Int) -> Unit)(p1 as Composer, 0)
                return Unit
            }
            3 -> {
                (@Composable { ScanScreen(first as ((String) -> Unit), second as (() -> Unit)) } as (Composer, Int) -> Unit)(p1 as Composer, 0)
                return Unit
            }
            4 -> {
                // p1 becomes the success callback and p2 the declined callback. The stored Session
                // is wrapped in a WalletEventHandler built with the value 1, which receives the
                // string result.
                authenticate(first as Context, p1 as (() -> Unit), WalletEventHandler(second as Session, 1) as (String) -> Unit, "Confirm send", onDeclined = p2 as (() -> Unit))
                return Unit
            }
            5 -> {
                val onSelect = first as (SwapToken, String) -> Unit
                val pickerVisible = second as MutableState<Any?>
                val token = p1 as SwapToken
                val network = p2 as String
                // The picker is marked hidden before forwarding, so the selection callback already
                // sees it closed.
                pickerVisible.value = false
                onSelect.invoke(token, network)
                return Unit
            }
            6 -> {
                (@Composable { showBroadcasting(first as String, second as () -> Unit) } as (Composer, Int) -> Unit)(p1 as Composer, 0)
                return Unit
            }
            7 -> {
                (@Composable { TokenSearchBar(first as String, second as (Boolean) -> Unit) } as (Composer, Int) -> Unit)(p1 as Composer, 0)
                return Unit
            }
            8 -> {
                // This is the only branch whose result is not Unit: it returns what lookupPrice
                // gives for the network name in p1 and the token in p2.
                return TokenCatalog.lookupPrice(first as Session, second as MutableState<Any?>, p1 as String, p2 as SwapToken)
            }
            9 -> {
                (@Composable { CoinUtils.coinItem(first as Session, second as PortfolioCoin) } as (Composer, Int) -> Unit)(p1 as Composer, 0)
                return Unit
            }
            10 -> {
                (@Composable { TransferRow(first as Session, second as TxRow) } as (Composer, Int) -> Unit)(p1 as Composer, 0)
                return Unit
            }
            11 -> {
                (@Composable { renderTradeRow(first as Session, second as WeightedOrder) } as (Composer, Int) -> Unit)(p1 as Composer, 0)
                return Unit
            }
            else -> {
                (@Composable { CenteredBox(second as Modifier, first as @Composable ColumnScope.() -> Unit) } as (Composer, Int) -> Unit)(p1 as Composer, 0)
                return Unit
            }
        }
    }
}
