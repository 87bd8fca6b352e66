/*
 * Wraps a slot id string; toString prints it with a Switch prefix.
 */
package app.wallet

internal data class SwitchSlotId(
    val slotId: String,
) {
    override fun toString(): String = "Switch(slotId=$slotId)"
}
