/*
 * Supplies the bodies of several composable lambdas that all read one shared MutableState. invoke
 * runs body on the Composer passed as its second argument and takes the change flags from the
 * third. Cases 0, 4 and the default wrap an inner content lambda in a Box and show a placeholder
 * while the text is empty. Cases 1 and 3 switch a label on a Boolean state, and case 2 shows a
 * status row with a spinner while loading. Cases 5 and 6 draw InputField with a remembered
 * StateUpdater as its change handler. The value type of textState must match the case, or the
 * casts throw.
 */
package app.wallet

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

// Composable lambda bodies, chosen by caseIndex.
internal class ScreenLambdas(
    val textState: MutableState<*>,
    val caseIndex: Int,
) : Function3<Any?, Any?, Any?, Unit> {
    /**
     * The Composer argument is cast and called with 0, while the real flags for body come from
     * changedArg.
     */
    override fun invoke(content: Any?, composerArg: Any?, changedArg: Any?) =
        (@Composable { body(content, changedArg) } as (Composer, Int) -> Unit)(composerArg as Composer, 0)

    @Composable
    private fun body(content: Any?, changedArg: Any?) {
        // Composer.Empty is what rememberedValue returns when nothing has been stored at that slot
        // yet, and cases 5 and 6 compare against it.
        val empty = Composer.Empty
        val modifier = Modifier
        when (caseIndex) {
            0 -> {
                val inner = content as Function2<Any?, Any?, Any?>
                val composer = currentComposer
                // If neither bit of mask 6 is set, the inner lambda's change is worked out here: 4
                // if the composer reports a new instance, otherwise 2. For example, changedArg 0
                // with an unchanged lambda gives 2.
                var changed = (changedArg as Number).toInt()
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.changedInstance(inner)) 4 else 2)
                }
                // Skips only when the bits under 0x13 equal exactly 18 and the composer allows
                // skipping. With changed 2, 2 and 0x13 is 2, so the body runs. With changedArg 16
                // and an unchanged lambda, changed becomes 18 and the body can skip.
                if ((changed and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    Box(modifier) {
                    // The placeholder is drawn beneath the inner content only while the text is
                    // empty, so it disappears with the first character.
                    if ((textState.value as String).length == 0) {
                        Text("Search coins", color = MutedText, fontSize = 15.sp)
                    }
                    // Only the bits under 0xe reach the inner lambda; for example, 18 becomes 2.
                    inner.invoke(currentComposer, changed and 0xe)
                    }
                }
            }
            1 -> {
                val composer = currentComposer
                val changed = (changedArg as Number).toInt()
                // With no inner lambda, the skip test uses mask 0x11 and value 16, so changedArg
                // 16 can skip and 17 cannot.
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Here textState holds a Boolean, and true picks the delete wording.
                    Text(if (textState.value as Boolean) "Delete from this phone instead"
                        else "Approve a request from the website", color = MutedText)
                }
            }
            2 -> {
                val composer = currentComposer
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val rowModifier = modifier.fillMaxWidth(1.0f).padding(vertical = 18.dp)
                    val verticalAlignment = Alignment.CenterVertically
                    Row(rowModifier, Arrangement.Start, verticalAlignment) {
                    // The spinner shows only while the status text equals the loading string
                    // exactly. Any other text is shown on its own.
                    if ((textState.value as String) == "Loading\u2026") {
                        SwapSheet.progressIndicator(size = 16.dp, strokeWidth = 2.dp)
                        Spacer(modifier.width(10.dp))
                    }
                    Text(textState.value as String, color = MutedText, fontSize = 14.sp)
                    }
                }
            }
            3 -> {
                val composer = currentComposer
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // textState is a Boolean here as well, and true shows the copied notice
                    // instead of the button label.
                    Text(if (textState.value as Boolean) "Copied. Clears in one minute"
                        else "Copy phrase", color = Color.White)
                }
            }
            4 -> {
                val inner = content as Function2<Any?, Any?, Any?>
                val composer = currentComposer
                var changed = (changedArg as Number).toInt()
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.changedInstance(inner)) 4 else 2)
                }
                if ((changed and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    Box(modifier) {
                    if ((textState.value as String).length == 0) {
                        Text("Contract address", color = MutedText, fontSize = 17.sp)
                    }
                    inner.invoke(currentComposer, changed and 0xe)
                    }
                }
            }
            5 -> {
                val composer = currentComposer
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val value = textState.value as String
                    // The replace group with a fixed key gives the remembered updater a stable
                    // slot, so the same StateUpdater is reused across recompositions instead of
                    // being rebuilt each time.
                    composer.startReplaceGroup(-1725932476)
                    var remembered = composer.rememberedValue()
                    // A new updater is created only on the first composition at this slot, and
                    // later passes get the stored one back.
                    if (remembered === empty) {
                        // Cases 5 and 6 differ only in this tag, 13 here and 14 there, and in
                        // their group key.
                        remembered = StateUpdater(textState, 13)
                        composer.updateRememberedValue(remembered)
                    }
                    // The remembered value must be a (String) -> Unit, or the cast throws.
                    val onChange = remembered as (String) -> Unit
                    composer.endReplaceGroup()
                    InputField(value, onChange)
                }
            }
            6 -> {
                val composer = currentComposer
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val value = textState.value as String
                    composer.startReplaceGroup(-431660992)
                    var remembered = composer.rememberedValue()
                    if (remembered === empty) {
                        remembered = StateUpdater(textState, 14)
                        composer.updateRememberedValue(remembered)
                    }
                    val onChange = remembered as (String) -> Unit
                    composer.endReplaceGroup()
                    InputField(value, onChange)
                }
            }
            else -> {
                // This follows the same Box pattern as case 0 with the invite code placeholder.
                // Any caseIndex below 0 or above 6 lands here.
                val inner = content as Function2<Any?, Any?, Any?>
                val composer = currentComposer
                var changed = (changedArg as Number).toInt()
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.changedInstance(inner)) 4 else 2)
                }
                if ((changed and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    Box(modifier) {
                    if ((textState.value as String).length == 0) {
                        Text("Enter invite code", color = MutedText, fontSize = 15.sp)
                    }
                    inner.invoke(currentComposer, changed and 0xe)
                    }
                }
            }
        }
    }
}

// The text field ScreenLambdas kinds 5 and 6 draw.
/** A single-line text field showing [value]; edits go to [onValueChange]. */
@Composable
internal fun InputField(value: String, onValueChange: (String) -> Unit) = WalletTextField(value, "", onValueChange)
