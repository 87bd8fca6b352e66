/*
 * Builds the token-import sheet's lazy list in one of two modes, chosen by address. With no
 * address it shows a header and one row per networks entry; otherwise it shows a back bar and the
 * custom-token entry for the given network. Shared states carry the choice between modes, so the
 * back bar writing addressState and pendingState switches the next build back to the list.
 */
package app.wallet

import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState

internal class PickSheetContent(
    private val address: String?,
    private val networks: List<Pair<String, String>>,
    private val addressState: MutableState<String?>,
    private val pendingState: MutableState<String>,
    private val network: String,
    private val errorState: MutableState<String>,
    private val loadingState: MutableState<Boolean>,
    private val contentState: ClipboardManager,
    private val tokenSource: (String, String, (String?) -> Unit) -> Unit,
    private val onPicked: (String, String) -> Unit,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        if (address == null) {
            scope.item(key = "intro") {
                SheetHeader(
                    title = "Import token",
                    subtitle = "Add a token to your balance by contract address. It joins your list and can be managed in Watched tokens.",
                )
            }
            // Keys come from each pair's first value, which must be unique within networks;
            // indexOf gives the row's position, the first match for equal pairs.
            scope.items(
                networks,
                key = { it.first },
            ) { n ->
                NetworkListItem(
                    networks,
                    addressState as MutableState<String>,
                    pendingState,
                ).Content(networks.indexOf(n))
            }
        } else {
            // Copied into locals so the item lambdas capture the values present when the list was
            // built.
            val back = address
            val chain = network
            scope.item(key = "back") {
                // Back clears the chosen network to return to the network list and clears the error.
                TopBar(title = "Import token", onBack = {
                    addressState.value = null
                    pendingState.value = ""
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
                ).Content()
            }
        }
    }
}
