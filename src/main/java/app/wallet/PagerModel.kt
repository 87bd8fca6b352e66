package app.wallet

/**
 * The slot keys shown in the pager, plus the id of the current slot.
 */
internal data class PagerModel(val slotIds: List<SwitchSlotKey>, val activeId: String)
