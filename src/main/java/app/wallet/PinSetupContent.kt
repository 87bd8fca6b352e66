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
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
internal fun PinSetupContent(
    onNext: () -> Unit, state: Session, viewModel: VaultStore, context: Context,
    step: MutableState<String>, pinEntry: MutableState<String>, confirmError: MutableState<String>,
    bioMessage: MutableState<String>,
) {
    // The back action is created once per onNext, state and viewModel; step is passed but not a
    // key, so it relies on the MutableState being the same object.
    val onBack = remember(onNext, state, viewModel) { EnableFingerprintListener(onNext, state, viewModel, step, 6) }
    BackBar(onBack)
    // Any step value other than "enter" or "confirm" falls through to the biometrics screen.
    when (step.value) {
        "enter" -> {
            StepTitle("Create PIN")
            StepSubtitle("Set a 4-digit PIN to open the app. It is not the network key.")
            Spacer(Modifier.height(12.dp))
            // Dots follow the digits held in the session, not pinEntry, which carries only the
            // message shown below them.
            PinDots(state.enteredPin(), "pin-a", false)
            if (pinEntry.value.isNotBlank()) Text(pinEntry.value, color = AccentColor, fontSize = 13.sp)
            Spacer(Modifier.height(28.dp))
            val canDelete = state.enteredPin().isNotEmpty()
            // Keyed on state only; step and pinEntry are captured as MutableState holders, so
            // later reads see current values.
            val onKey = remember(state) { PinPadListener(state, step, pinEntry) }
            PinPad("pin-a", canDelete, onKey = onKey)
        }
        "confirm" -> {
            StepTitle("Confirm PIN")
            StepSubtitle("Repeat the same 4 digits.")
            Spacer(Modifier.height(12.dp))
            // The confirm step shows the second entry's dots so the two entries are kept apart.
            PinDots(state.confirmedPin(), "pin-b", false)
            if (pinEntry.value.isNotBlank()) Text(pinEntry.value, color = AccentColor, fontSize = 13.sp)
            Spacer(Modifier.height(28.dp))
            val canDelete = state.confirmedPin().isNotEmpty()
            // Rebuilt when state, viewModel, context or onNext changes; error text goes to
            // confirmError and pinEntry.
            val onKey = remember(state, viewModel, context, onNext) {
                ConfirmPinPadListener(state, viewModel, context, onNext, pinEntry, step, confirmError)
            }
            // The pad keeps the "pin-a" tag on both steps, so test lookups by tag find it either
            // way.
            PinPad("pin-a", canDelete, onKey = onKey)
        }
        else -> {
            Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                Box(
                    modifier = Modifier.size(96.dp)
                        .background(i0.w_2.b(0.07f, i0.w_2.c), CircleShape)
                        .border(1.dp, i0.w_2.b(0.35f, AccentColor), CircleShape)
                        .testTag("bio-icon"),
                    contentAlignment = Alignment.Center
                ) {
                    Image(
                        painter = painterResource(2131230864),
                        contentDescription = "Fingerprint",
                        modifier = Modifier.size(44.dp),
                        colorFilter = ColorFilter.tint(AccentColor)
                    )
                }
            }
            Spacer(Modifier.height(18.dp))
            StepTitle("Biometrics")
            StepSubtitle("Unlock faster with your fingerprint — the PIN stays as a backup.")
            Spacer(Modifier.height(12.dp))
            val onEnable = remember(context, viewModel, onNext) { EnableFingerprintListener(context, viewModel, onNext, bioMessage, 7) }
            PrimaryButton("Enable fingerprint", onEnable, Modifier.testTag("bio-enable"))
            Spacer(Modifier.height(8.dp))
            // Skipping still calls onNext, so the flow moves on without biometrics.
            val onSkip = remember(viewModel, onNext) { SetUpLater(viewModel, onNext, 0) }
            SecondaryButton("Set up later", onSkip, Modifier.testTag("bio-skip"))
            // A non-blank bioMessage shows the result of the enable attempt below the buttons.
            if (bioMessage.value.isNotBlank()) {
                Text(bioMessage.value, color = AccentColor, fontSize = 13.sp, modifier = Modifier.padding(top = 8.dp))
            }
        }
    }
}
