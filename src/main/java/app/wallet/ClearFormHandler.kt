/*
 * Given a chosen SwapToken, passes it to onConfirm, clears the loading flag with false, then
 * empties the shared input text. Both kind branches end with the same visible effects, so callers
 * get the same result whichever kind they pass.
 */
package app.wallet

import androidx.compose.runtime.MutableState

class ClearFormHandler : (SwapToken) -> Unit {
    private val kind: Int
    private val onConfirm: (SwapToken) -> Unit
    private val onLoading: (Boolean) -> Unit
    private val inputState: MutableState<String>

    constructor(onConfirm: (SwapToken) -> Unit, onLoading: (Boolean) -> Unit, inputState: MutableState<String>, kind: Int) {
        this.kind = kind
        this.onConfirm = onConfirm
        this.onLoading = onLoading
        this.inputState = inputState
    }

    override fun invoke(p1: SwapToken) {
        when (kind) {
            0 -> {
                // Confirmation runs first, so onConfirm still sees the old input text.
                onConfirm(p1)
                onLoading(false)
                inputState.value = ""
            }
            else -> {
                onConfirm(p1)
                onLoading(false)
                val tokenList = TokenCatalog.solanaTokens
                inputState.value = ""
            }
        }
    }
}
