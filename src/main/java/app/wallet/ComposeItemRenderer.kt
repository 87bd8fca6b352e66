/*
 * Renders one of five small composable pieces, chosen by kind: a back header for an owned asset, a
 * filter dropdown's entries, a back header for the first remote token hit, an order's detail
 * section, or a show more/fewer networks label. The instance is itself a three-argument function,
 * and invoke runs content with the Composer it receives. Each branch casts ar1 to ar3 to the types
 * it needs, so the arguments must match the kind or a cast throws. The click handlers here only
 * write to the MutableState objects passed in.
 */
package app.wallet

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

// kind selects which of the composable bodies below is rendered
class ComposeItemRenderer(private val ar1: Any?, private val ar2: Any?, private val ar3: Any?, private val kind: Int) : (Any?, Any?, Any?) -> Unit {
    /**
     * Maps expanded to ar1, list to ar2 and list1 to ar3; kind 4 falls to the else branch.
     */
    constructor(list: List<*>, list1: ArrayList<*>, expanded: MutableState<Boolean>) : this(expanded, list, list1, 4)

    /**
     * Only the second argument is used, and it must be the current Composer; the first and third
     * are ignored.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) =
        (@Composable { content() } as (Composer, Int) -> Unit)(p2 as Composer, 0)

    @Suppress("UNCHECKED_CAST")
    @Composable
    private fun content() {
        when (kind) {
            0 -> {
                val state = ar1 as MutableState<Boolean>
                val asset = ar2 as WalletAsset
                val info = ar3 as Session
                // Tapping anywhere on the row sets the state to false.
                Row(Modifier.fillMaxWidth().height(56.dp).clickable { state.value = false }.padding(horizontal = 12.dp), verticalAlignment = Alignment.CenterVertically) {
                    Text("‹", Modifier.padding(end = 8.dp), color = Accent, fontSize = 20.sp)
                    val item = asset.icon
                    // A blank icon falls back to the session's label for the symbol, with an empty
                    // default.
                    CoinIcon(item.ifBlank { info.resolveSymbolLabel(asset.symbol, "") }, asset.symbol, 36f)
                    Text(asset.symbol, Modifier.padding(start = 12.dp), color = Color.White, fontSize = 17.sp, fontWeight = FontWeight.SemiBold)
                }
            }
            1 -> {
                val selected = ar1 as MutableState<String?>
                val openState = ar2 as MutableState<Boolean>
                val options = ar3 as State<List<String>>
                // The All entry clears the selection to null and closes the menu; it is bold only
                // while nothing is selected.
                DropdownMenuItem(
                    text = { Text("All", fontWeight = if (selected.value == null) FontWeight.SemiBold else FontWeight.Normal) },
                    onClick = {
                        selected.value = null
                        openState.value = false
                    }
                )
                HorizontalDivider(color = Color.White.copy(alpha = 0.08f))
                // Options are read from State during composition, so the entries recompose when
                // the list changes; with selected set to "ETH", only the ETH entry is SemiBold.
                for (item in options.value) {
                    DropdownMenuItem(
                        text = { Text(item, fontWeight = if (selected.value == item) FontWeight.SemiBold else FontWeight.Normal) },
                        onClick = {
                            selected.value = item
                            openState.value = false
                        }
                    )
                }
            }
            2 -> {
                val state = ar1 as MutableState<Boolean>
                val list2n = ar2 as List<*>
                val fn = ar3 as (RemoteTokenHit) -> CharSequence
                Row(Modifier.fillMaxWidth().height(56.dp).clickable { state.value = false }.padding(horizontal = 12.dp), verticalAlignment = Alignment.CenterVertically) {
                    Text("‹", Modifier.padding(end = 8.dp), color = Accent, fontSize = 20.sp)
                    // With an empty hit list, only the back arrow is drawn.
                    val k = list2n.firstOrNull() as RemoteTokenHit?
                    if (k != null) {
                        val label = fn(k)
                        // The label from fn wins unless it is blank, in which case the hit's logo
                        // is used; the chosen value must be a String or the cast throws.
                        CoinIcon((if (label.isBlank()) k.logo else label) as String, k.symbol, 36f)
                        Text(k.symbol, Modifier.padding(start = 12.dp), color = Color.White, fontSize = 17.sp, fontWeight = FontWeight.SemiBold)
                    }
                }
            }
            3 -> {
                val w = ar1 as OrderInfo
                val fees = ar2 as SwapFee?
                val date = WalletUtils2.formatDate(w.updatedAt)
                // Rows are added in a fixed order: Status always, Fee only when fees is non-null,
                // Date only when the formatted date is non-empty, and Approval when reversed is
                // true.
                val independentSteps = (ar3 as WeightedOrder).reversed
                val details = mutableListOf<DetailRowModel>()
                val status = orderStatus(w)
                details += DetailRowModel("Status", status.label, status.tone)
                if (fees != null) details += DetailRowModel("Fee", fees.total, DetailColors.FEE, fees.parts, "tx-fee")
                if (date.isNotEmpty()) details += DetailRowModel("Date", date)
                if (independentSteps) details += DetailRowModel("Approval", "Included", DetailColors.APPROVAL)
                Section(details)
            }
            else -> {
                val ref = ar1 as MutableState<Boolean>
                val rt = ar2 as List<*>
                val p2 = ar3 as ArrayList<*>
                // While collapsed, the count is the difference of the sizes; rt of size 10 and p2
                // of size 3 gives "Show 7 more networks".
                Text(if (ref.value) "Show fewer networks" else "Show ${rt.size - p2.size} more networks", color = Color(ColorConstants.SECONDARY_COLOR.toULong()))
            }
        }
    }
}
