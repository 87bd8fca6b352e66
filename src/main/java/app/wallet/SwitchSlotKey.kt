/*
 * Same shape as SwitchSlotId; PagerModel holds these as slot keys.
 */
package app.wallet

internal data class SwitchSlotKey(
    val slotId: String,
) {
    override fun toString(): String = "Switch(slotId=$slotId)"
}
