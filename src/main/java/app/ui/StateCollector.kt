/*
 * Acts on each value from a flow according to mode, casting the four constructor values to
 * whatever that mode needs. Mode 0 takes a Boolean: true while the field has focus opens an input
 * session and reports the focused rectangle, and anything else ends the session. Any other mode
 * takes Interaction events and keeps running press, hover and focus counts in three shared IntRef
 * counters. It sets a DebugIndicationNode's three flags from whether each count is above zero and
 * invalidates its draw only when a flag changed. The counters live outside this object, so they
 * persist across emissions.
 */
@file:Suppress("INVISIBLE_REFERENCE")

package app.ui

import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.foundation.text.TextFieldDelegate
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.node.invalidateDraw
import androidx.compose.ui.text.input.ImeOptions
import androidx.compose.ui.text.input.TextInputService
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

class StateCollector(
    val state: Any?,
    val scope: Any?,
    val config: Any?,
    val layer: Any?,
    val mode: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                val enabled = value as Boolean
                val cfg = config as TextFieldSelectionManager
                val holder = state as LegacyTextFieldState
                // Both conditions must hold; a true value without focus takes the else path and
                // ends any open session.
                if (enabled && holder.hasFocus) {
                    // startInputSession and notifyFocusedRect (private in CoreTextField.kt), as plain code.
                    holder.inputSession = TextFieldDelegate.onFocus(
                        scope as TextInputService,
                        cfg.value,
                        holder.processor,
                        layer as ImeOptions,
                        holder.onValueChange,
                        holder.onImeActionPerformed,
                    )
                    // Reads inside this block are not recorded by any active snapshot read
                    // observer.
                    Snapshot.withoutReadObservation {
                        val layoutResult = holder.layoutResult
                        val session = holder.inputSession
                        val coordinates = holder.layoutCoordinates
                        // The rectangle is reported only when the layout, session and coordinates
                        // all exist; otherwise the new session stays open without it.
                        if (layoutResult != null && session != null && coordinates != null) {
                            TextFieldDelegate.notifyFocusedRect(cfg.value, holder.textDelegate, layoutResult.value,
                                coordinates, session, holder.hasFocus, cfg.offsetMapping)
                        }
                    }
                } else {
                    // endInputSession (private in CoreTextField.kt), as plain code.
                    holder.inputSession?.let { TextFieldDelegate.onBlur(it, holder.processor, holder.onValueChange) }
                    holder.inputSession = null
                }
            }
            else -> {
                val event = value as Interaction
                val underlying = config as Ref.IntRef
                val collectingKotlinFrames = scope as Ref.IntRef
                val collectingComposeFrames = state as Ref.IntRef
                // Release and Cancel each undo one Press; other Interaction types change no
                // counter but still reach the flag check below.
                if (event is PressInteraction.Press) {
                    collectingComposeFrames.element++
                } else if (event is PressInteraction.Release) {
                    collectingComposeFrames.element--
                } else if (event is PressInteraction.Cancel) {
                    collectingComposeFrames.element--
                } else if (event is HoverInteraction.Enter) {
                    collectingKotlinFrames.element++
                } else if (event is HoverInteraction.Exit) {
                    collectingKotlinFrames.element--
                } else if (event is FocusInteraction.Focus) {
                    underlying.element++
                } else if (event is FocusInteraction.Unfocus) {
                    underlying.element--
                }
                // For example, Press, Press, Release leaves the count at 1, so the node stays
                // pressed until the second Release.
                val wantsCompose = collectingComposeFrames.element > 0
                val wantsKotlin = collectingKotlinFrames.element > 0
                val wantsUnderlying = underlying.element > 0
                val owner = layer as DebugIndicationNode
                // Redraw only when one of the three flags actually flips
                var changed = false
                if (owner.isPressed != wantsCompose) {
                    owner.isPressed = wantsCompose
                    changed = true
                }
                if (owner.isHovered != wantsKotlin) {
                    owner.isHovered = wantsKotlin
                    changed = true
                }
                if (owner.isFocused != wantsUnderlying) {
                    owner.isFocused = wantsUnderlying
                    changed = true
                }
                if (changed) {
                    owner.invalidateDraw()
                }
            }
        }
    }
}
