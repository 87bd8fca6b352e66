package app.wallet

import androidx.compose.runtime.MutableState

/**
 * A token picked for a chain, as its caller (ActionLambda kind 5, "token picked for a chain") reads it:
 * the picked [token] goes into [target], and the session's swap selection becomes "SYMBOL@chain",
 * the form the swap screen reads its token and chain from.
 */
object TokenPicker {
    @Suppress("UNCHECKED_CAST")
    fun select(session: Session, target: MutableState<*>, chain: String, token: SwapToken) {
        (target as MutableState<Any?>).value = token
        session.swapSelection = token.symbol + "@" + chain
    }
}
