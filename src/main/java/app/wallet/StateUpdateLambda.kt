package app.wallet

import androidx.compose.runtime.MutableState

/** The asset search field's change callback (kind 0): the typed text becomes the query and the token search's pending change. */
class StateUpdateLambda(val query: MutableState<*>, val change: MutableState<*>, val kind: Int) : (String) -> Unit {
    /**
     * Both states get the same text: query feeds the field and change feeds the pending search.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(text: String) {
        (query as MutableState<Any?>).value = text
        (change as MutableState<Any?>).value = text
    }
}
