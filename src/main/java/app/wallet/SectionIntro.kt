package app.wallet

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

// SwapComposables' section opening (a title over its intro line), as its call uses it.

/** A section's [title] over its intro [text]. */
@Composable
fun SectionIntro(title: String, text: String) {
    // The two lines are emitted with no container, so they stack in whatever layout the caller
    // provides.
    Text(title, color = ColorRoles.Primary, fontSize = 18.sp, fontWeight = FontWeight.SemiBold)
    IntroText(text)
}
