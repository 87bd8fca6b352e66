package app.wallet

import androidx.compose.runtime.MutableState

class ClearFormHandler : (TokenInfo) -> Unit {
    private val kind: Int
    private val onConfirm: (TokenInfo) -> Unit
    private val onLoading: (Boolean) -> Unit
    private val inputState: MutableState<String>

    constructor(onConfirm: (TokenInfo) -> Unit, onLoading: (Boolean) -> Unit, inputState: MutableState<String>, kind: Int) {
        this.kind = kind
        this.onConfirm = onConfirm
        this.onLoading = onLoading
        this.inputState = inputState
    }

    /**
     * Both branches confirm first, then clear loading, then empty the input, so the callback still
     * sees the field before it is cleared.
     */
    override fun invoke(p1: TokenInfo) {
        when (kind) {
            0 -> {
                onConfirm(p1)
                onLoading(false)
                inputState.value = ""
            }
            else -> {
                onConfirm(p1)
                onLoading(false)
                // This value is never read; the else branch otherwise behaves like kind 0.
                val tokenList = TokenDefaults.list
                inputState.value = ""
            }
        }
    }
}
