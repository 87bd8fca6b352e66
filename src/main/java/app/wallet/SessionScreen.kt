package app.wallet

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** The onboarding steps that ScreenContent leaves to the session. */
@Composable
fun SessionScreen(session: Session, vault: VaultStore) {
    when (session.currentScreen()) {
        Screen.Welcome -> WelcomeContent(session, vault)
        Screen.Pin -> pinSetupScreen(session, vault)
        Screen.Seed -> backupPhraseScreen(session, vault)
        Screen.Confirm -> confirmPhraseScreen(session, vault)
        else -> Unit
    }
}

/** The welcome card with the create and restore entries (decompiled: OnboardingContent kind 1). */
@Composable
fun WelcomeContent(session: Session, vault: VaultStore) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Box(Modifier.padding(bottom = 6.dp), contentAlignment = Alignment.Center) {
            // The glow is a 220-unit radial gradient that fades from 28% accent alpha to
            // transparent, drawn behind the logo.
            Box(
                Modifier.size(220.dp).background(
                    Brush.radialGradient(listOf(accentColor.copy(alpha = 0.28f), Color.Transparent)),
                    CircleShape,
                ),
            )
            Image(painterResource(2131230907), "PULZ", Modifier.size(96.dp))
        }
        Text(
            "PULZ",
            Modifier.fillMaxWidth(),
            color = accentColor,
            fontSize = 32.sp,
            fontWeight = FontWeight.Bold,
            letterSpacing = 2.sp,
            textAlign = TextAlign.Center,
        )
        Text(
            "Crypto Made Simple",
            Modifier.fillMaxWidth().padding(top = 10.dp),
            color = Color.White,
            fontSize = 17.sp,
            fontWeight = FontWeight.Medium,
            textAlign = TextAlign.Center,
        )
        Subtitle("Crypto on this phone. Your phrase stays on this device.")
        Spacer(Modifier.height(18.dp))
        // The test tags "create" and "restore-entry" let UI tests find these entry buttons.
        PrimaryButton("Create wallet", Modifier.testTag("create"), onClick = StateAction(session, vault, 5))
        Spacer(Modifier.height(8.dp))
        TextButton(onClick = StateAction(session, vault, 6), modifier = Modifier.fillMaxWidth().testTag("restore-entry")) {
            WelcomeButtonLabels.restore()
        }
        // The secondary entry appears only when the vault reports it.
        if (vault.showsSecondaryEntry()) {
            TextButton(onClick = { session.setScreen(Screen.Unlock) }, modifier = Modifier.fillMaxWidth()) {
                WelcomeButtonLabels.secondary()
            }
        }
    }
}

/** Labels of the welcome screen's text buttons. */
object WelcomeButtonLabels {
    val restore: @Composable () -> Unit = {
        Text("I already have a wallet", color = ColorRoles.Primary, fontSize = 15.sp)
    }
    val secondary: @Composable () -> Unit = {
        Text("Unlock with Google", color = ColorRoles.Secondary, fontSize = 15.sp)
    }
}
