package app.wallet

import androidx.compose.runtime.MutableState

/**
 * Round 3 (r3-screens), written from its caller (ActionLambda kind 5, "token picked for a chain"):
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
