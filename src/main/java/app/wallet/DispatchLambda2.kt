package app.wallet

import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

/**
 * One callable standing in for several two-argument lambdas, picked by kind; first and second are
 * what each kind captured.
 */
class DispatchLambda2(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?
) : (Any?, Any?) -> Any? {
    // The int parameter is not read; this form always uses kind 12.
    constructor(modifier: Modifier, content: X.d, flags: Int) : this(12, content, modifier)

    // The first int parameter is not read; only the kind is kept.
    constructor(first: Any?, flags: Int, kind: Int, second: Any?) : this(kind, first, second)

    /**
     * For composable kinds p1 is the Composer and p2 is not read.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            // Kinds 0 to 11 each read first and second as different types, so kind and captured
            // values must match or the casts fail.
            0 -> {
                ActivityRowCard(first as ActivityEntry, second as Modifier, p1 as Composer, updateChangedFlags(1))
                return Unit
            }
            1 -> {
                authenticateWithList(first as Session, second as List<*>, p1 as Composer, updateChangedFlags(1))
                return Unit
            }
            2 -> {
                showAddressCard(first as String, second as Modifier, p1 as Composer, updateChangedFlags(49))
                return Unit
            }
            3 -> {
                ScanScreen(first as ((String) -> Unit), second as (() -> Unit), p1 as Composer, updateChangedFlags(1))
                return Unit
            }
            4 -> {
                // Here p1 and p2 are callbacks rather than a Composer.
                authenticate(first as Context, p1 as (() -> Unit), WalletEventHandler(second as Session, 1), "Confirm send", p2 as (() -> Unit))
                return Unit
            }
            // Closes the picker before passing on the choice, so the callback sees it already
            // hidden.
            5 -> {
                val onSelect = first as (SwapToken, String) -> Unit
                val pickerVisible = second as MutableState<Any?>
                val token = p1 as SwapToken
                val network = p2 as String
                pickerVisible.value = false
                onSelect.invoke(token, network)
                return Unit
            }
            6 -> {
                showBroadcasting(first as String, second as () -> Unit, p1 as Composer, updateChangedFlags(1))
                return Unit
            }
            7 -> {
                TokenSearchBar(first as String, second as (Boolean) -> Unit, p1 as Composer, updateChangedFlags(49))
                return Unit
            }
            8 -> {
                // The only kind that returns the called function's result instead of Unit.
                return lookupPrice(first as Session, second as MutableState<Any?>, p1 as String, p2 as SwapToken)
            }
            9 -> {
                coinItem(first as Session, second as PortfolioCoin, p1 as Composer, updateChangedFlags(1))
                return Unit
            }
            10 -> {
                TransactionRow(first as Session, second as CodeDetail, p1 as Composer, updateChangedFlags(1))
                return Unit
            }
            11 -> {
                renderTradeRow(first as Session, second as WeightedOrder, p1 as Composer, updateChangedFlags(1))
                return Unit
            }
            else -> {
                // Kind 12 and any unknown kind end here, with first as the content and second as
                // the modifier.
                CenteredBox(second as Modifier, first as X.d, p1 as Composer, updateChangedFlags(49))
                return Unit
            }
        }
    }
}
