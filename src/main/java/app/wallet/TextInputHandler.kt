/*
 * Writes typed text into target and resets clearTarget: mode 0 sets it to null, and any other mode
 * sets it to an empty string.
 */
package app.wallet

import androidx.compose.runtime.MutableState

internal class TextInputHandler(
    private val target: MutableState<String>,
    private val clearTarget: MutableState<String?>,
    private val mode: Int,
) : (String) -> Unit {
    override fun invoke(value: String) {
        when (mode) {
            0 -> {
                target.value = value
                clearTarget.value = null
            }
            1 -> {
                target.value = value
                clearTarget.value = ""
            }
            else -> {
                target.value = value
                clearTarget.value = ""
            }
        }
    }
}
