/*
 * Pairs the ordered slot keys with the active id, exposing wallet ids.
 */
package app.wallet

internal data class PagerModel(val slotIds: List<SwitchSlotKey>, val activeId: String) {
    val walletIds: List<String> get() = slotIds.map { it.slotId }
    val activeWalletId: String get() = activeId
}
