/*
 * Acts as a string callback whose behavior depends on which public constructor built it. The
 * String-state form edits a four-character PIN in model.pin. The Boolean-state form stores the key
 * as the session hint and sets both states to false.
 */
package app.wallet

import androidx.compose.runtime.MutableState

// Mode 0 handles PIN pad keys; mode 1 shows a message and clears both flags.
@Suppress("UNCHECKED_CAST")
class PinPadListener2 private constructor(
    private val mode: Int,
    private val model: Session,
    private val step: MutableState<Any?>,
    private val pending: MutableState<Any?>
) : (String) -> Unit {

    constructor(model: Session, step: MutableState<String>, pending: MutableState<String>) :
        this(0, model, step as MutableState<Any?>, pending as MutableState<Any?>)

    constructor(visible: MutableState<Boolean>, model: Session, busy: MutableState<Boolean>) :
        this(1, model, visible as MutableState<Any?>, busy as MutableState<Any?>)

    override fun invoke(key: String) {
        when (mode) {
            0 -> {
                if (key == "\u232b") {
                    model.pin = model.pin.dropLast(1)
                } else if (model.pin.length < 4) {
                    model.pin = model.pin + key
                    // Reaching exactly four characters sets step to "confirm" and empties pending;
                    // later keys are ignored until a backspace.
                    if (model.pin.length == 4) {
                        step.value = "confirm"
                        pending.value = ""
                    }
                }
            }
            else -> {
                step.value = false
                model.hint = key
                pending.value = false
            }
        }
    }
}
