/*
 * Resolves the networks an asset can be sent on off the main thread, then settles selection: no
 * networks sets a session hint, one network is reported through onSelected and saved as recent,
 * and several put the asset into selectedAsset for a chooser.
 */
package app.wallet

import android.content.Context
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Fetches an asset's available networks; auto-selects a single chain, otherwise opens the chooser.
class AssetNetworkLoader(
    private val model: Session,
    private val asset: WalletAsset,
    private val cancelHandle: androidx.compose.ui.platform.SoftwareKeyboardController?,
    private val onSelected: (WalletAsset, AssetVariant) -> Unit,
    private val context: Context,
    private val onDone: (Boolean) -> Unit,
    private val loading: MutableState<Boolean>,
    private val selectedAsset: MutableState<WalletAsset?>,
    private val errorMessage: MutableState<String>
) {
    suspend fun load() {
        val platforms = withContext(Dispatchers.IO) { SendAction.resolveHoldings(model, asset) }
        // The loading flag is cleared on every normal return, before the branch is chosen.
        loading.value = false
        if (platforms.isEmpty()) {
            model.hint = "${asset.symbol} is not available on supported networks."
        } else {
            // Adds or replaces only this asset's entry, keyed by cgId, and keeps the entries for
            // other assets.
            model.networksState.value = model.networksByCgId() + (asset.cgId to platforms)
            if (platforms.size == 1) {
                cancelHandle?.hide()
                onSelected(asset, platforms[0])
                AssetUtils.saveRecentAsset(context, asset.symbol)
                onDone(false)
                selectedAsset.value = null
                errorMessage.value = ""
            } else {
                selectedAsset.value = asset
            }
        }
    }
}
