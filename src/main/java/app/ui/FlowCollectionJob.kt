/*
 * A coroutine body that keeps a text field's input session in step with a Boolean state. Each
 * distinct value read from pinnedFlow goes to a StateCollector in mode 0, which opens or closes
 * the session. When collection stops, whether by cancellation or failure, any open session is
 * ended and cleared.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package app.ui

import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.foundation.text.TextFieldDelegate
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.text.input.ImeOptions
import androidx.compose.ui.text.input.TextInputService
import kotlinx.coroutines.CoroutineScope

class FlowCollectionJob(
    val stateHolder: LegacyTextFieldState,
    val pinnedFlow: MutableState<*>,
    val layer: TextInputService,
    val config: TextFieldSelectionManager,
    val scope: ImeOptions,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        val holder = stateHolder
        try {
            // The arguments are positional: StateCollector's scope receives the TextInputService
            // and its layer receives the ImeOptions, which matches the casts it makes.
            snapshotFlow { pinnedFlow.value }.collect(
                StateCollector(holder, layer, config, scope, 0),
            )
        } finally {
            // Runs on cancellation too, so the effect never outlives this job.
            // endInputSession (private in CoreTextField.kt), as plain code.
            holder.inputSession?.let { TextFieldDelegate.onBlur(it, holder.processor, holder.onValueChange) }
            holder.inputSession = null
        }
    }
}
