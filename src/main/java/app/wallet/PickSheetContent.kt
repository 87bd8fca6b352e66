package app.wallet

import B0.ContentState
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState

/**
 * With no address it lists networks to pick from; with one it shows the contract-address entry for
 * the current network.
 */
internal class PickSheetContent(
    private val address: String?,
    private val networks: List<String>,
    private val addressState: MutableState<String?>,
    private val pendingState: MutableState<Boolean>,
    private val network: String,
    private val errorState: MutableState<String>,
    private val loadingState: MutableState<Boolean>,
    private val contentState: ContentState,
    private val tokenSource: (String, String, (SwapToken?) -> Unit) -> Unit,
    private val onPicked: (SwapToken, String) -> Unit,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // A null address means no network has been chosen yet, so the intro and network list are
        // shown.
        if (address == null) {
            scope.item(key = "intro") {
                SheetHeader(
                    title = "Import token",
                    subtitle = "Add a token to your balance by contract address. It joins your list and can be managed in Watched tokens.",
                )
            }
            // Network names are the item keys, so they must be unique in the list.
            scope.items(
                networks,
                key = { it },
            ) { n ->
                NetworkListItem(
                    n,
                    addressState,
                    pendingState,
                )
            }
        } else {
            // Copied to locals so the item lambdas capture fixed values instead of reading the
            // properties later.
            val back = address
            val chain = network
            scope.item(key = "back") {
                // Back clears the address to return to the network list and sets pending to true.
                SheetBackRow(title = "Import token", onBack = {
                    addressState.value = null
                    pendingState.value = true
                })
            }
            scope.item(key = "address") {
                CustomTokenItem(
                    chain,
                    errorState,
                    loadingState,
                    contentState,
                    tokenSource,
                    back,
                    onPicked,
                    pendingState,
                )
            }
        }
    }
}
