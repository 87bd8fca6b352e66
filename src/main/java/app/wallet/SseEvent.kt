/*
 * Pairs an event name with its data text; data class equality compares both fields.
 */
package app.wallet

data class SseEvent(val name: String, val data: String)
