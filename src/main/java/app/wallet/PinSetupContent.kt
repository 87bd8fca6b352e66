/*
 * Shows one of three PIN setup stages, chosen by the shared step string. "enter" reads digits into
 * state.pin, "confirm" reads the repeat into state.pinConfirm, and every other value shows the
 * fingerprint offer. The keypad listeners are handed step, pinEntry and confirmError as mutable
 * state. This function only reads those values to pick the stage and show messages. The biometric
 * stage reports back through bioMessage, which the enable listener receives.
 */
package app.wallet

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
internal fun PinSetupContent(
    onNext: () -> Unit, state: Session, viewModel: VaultStore, context: Context,
    step: MutableState<String>, pinEntry: MutableState<String>, confirmError: MutableState<Addresses?>,
    bioMessage: MutableState<String>,
) {
    // The back handler is built with step and the number 6, and it is reused until onNext, state
    // or viewModel changes.
    val onBack = remember(onNext, state, viewModel) { EnableFingerprintListener(onNext, state, viewModel, step, 6) }
    TopBar("", onBack)
    when (step.value) {
        "enter" -> {
            ScreenTitle("Create PIN")
            BodyText("Set a 4-digit PIN to open the app. It is not the network key.")
            Spacer(Modifier.height(12.dp))
            PinDots(state.pin, "pin-a", false)
            // pinEntry acts as a message line here and appears only when it is non-blank.
            if (pinEntry.value.isNotBlank()) Text(pinEntry.value, color = Accent, fontSize = 13.sp)
            Spacer(Modifier.height(28.dp))
            // Delete is enabled only once at least one digit has been entered.
            val canDelete = state.pin.isNotEmpty()
            // Keyed only on state, so step and pinEntry are captured from the first composition
            // that uses this stage.
            val onKey = remember(state) { PinPadListener2(state, step, pinEntry) }
            Keypad("pin-a", canDelete, onKey = onKey)
        }
        "confirm" -> {
            ScreenTitle("Confirm PIN")
            BodyText("Repeat the same 4 digits.")
            Spacer(Modifier.height(12.dp))
            PinDots(state.pinConfirm, "pin-b", false)
            if (pinEntry.value.isNotBlank()) Text(pinEntry.value, color = Accent, fontSize = 13.sp)
            Spacer(Modifier.height(28.dp))
            val canDelete = state.pinConfirm.isNotEmpty()
            // The three states are cast to MutableState<Any?> because the listener takes untyped
            // states. Generic erasure means no runtime check happens, so the listener must write
            // only String values into pinEntry and step.
            val onKey = remember(state, viewModel, context, onNext) {
                @Suppress("UNCHECKED_CAST")
                PinPadListener(state, viewModel, context, onNext, pinEntry as MutableState<Any?>, step as MutableState<Any?>, confirmError as MutableState<Any?>)
            }
            Keypad("pin-a", canDelete, onKey = onKey)
        }
        else -> {
            // Any step value other than "enter" or "confirm", including an empty string, lands
            // here.
            Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                Box(
                    modifier = Modifier.size(96.dp)
                        .background(Color.White.copy(alpha = 0.07f), CircleShape)
                        .border(1.dp, Accent.copy(alpha = 0.35f), CircleShape)
                        .testTag("bio-icon"),
                    contentAlignment = Alignment.Center
                ) {
                    Image(
                        painter = painterResource(2131230864),
                        contentDescription = "Fingerprint",
                        modifier = Modifier.size(44.dp),
                        colorFilter = ColorFilter.tint(Accent)
                    )
                }
            }
            Spacer(Modifier.height(18.dp))
            ScreenTitle("Biometrics")
            BodyText("Unlock faster with your fingerprint — the PIN stays as a backup.")
            Spacer(Modifier.height(12.dp))
            // This listener gets bioMessage, which is the text displayed below the buttons when
            // non-blank.
            val onEnable = remember(context, viewModel, onNext) { EnableFingerprintListener(context, viewModel, onNext, bioMessage, 7) }
            PrimaryButton("Enable fingerprint", Modifier.testTag("bio-enable"), onClick = onEnable)
            Spacer(Modifier.height(8.dp))
            // The remembered action is cast to a plain function type so it can be passed as
            // onClick.
            val onSkip = remember(viewModel, onNext) { ToggleAndRunAction(viewModel, onNext, 0) } as () -> Unit
            SecondaryButton("Set up later", Modifier.testTag("bio-skip"), onClick = onSkip)
            // No message space is taken until the enable attempt writes something to bioMessage.
            if (bioMessage.value.isNotBlank()) {
                Text(bioMessage.value, color = Accent, fontSize = 13.sp, modifier = Modifier.padding(top = 8.dp))
            }
        }
    }
}
