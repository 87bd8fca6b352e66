/*
 * Immutable pager snapshot; as a data class, it gets value equality and copy.
 */
package app.wallet

data class PagerView(val slotIds: List<String>, val activeId: String, val settledPage: Int, val scrolling: Boolean)
