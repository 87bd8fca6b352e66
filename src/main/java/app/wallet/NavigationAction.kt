/*
 * Runs a tap action for one wallet asset. `which` picks the target screen, and each branch first
 * stores the asset's symbol in a Session field, then calls setScreen.
 */
package app.wallet

class NavigationAction(val store: Session, val asset: WalletAsset, val which: Int) : Function0<Unit> {
    override fun invoke() {
        when (which) {
            0 -> {
                val symbol = asset.symbol
                store.selectedSymbolState.value = symbol
                store.setScreen(Screen.AssetDetail)
            }
            // Branch 1 does the same as branch 0: both open AssetDetail.
            1 -> {
                val symbol = asset.symbol
                store.selectedSymbolState.value = symbol
                store.setScreen(Screen.AssetDetail)
            }
            2 -> {
                val symbol = asset.symbol
                store.selectedAssetKey.value = symbol
                store.setScreen(Screen.Receive)
            }
            else -> {
                // Any `which` other than 0 to 2, including negative values, opens Send.
                val symbol = asset.symbol
                store.selectedSymbol = symbol
                store.setScreen(Screen.Send)
            }
        }
    }
}
