/*
 * Supplies the shared Compose pieces the wallet screens are built from: colour, shape and type
 * tokens, filled and outlined buttons, title and body text, a top bar with a back arrow, a bottom
 * navigation bar, and a text field with its label and colours. The components take their look from
 * ColorRoles, TypeScale, Accent and the private buttonShape, so changing one token restyles every
 * component that reads it. BottomBar walks navScreens in order, takes each label from navLabels
 * and asks the Session to switch only when an unselected tab is tapped. With @JvmMultifileClass
 * and @JvmName, Java callers reach these top-level declarations as static members of a facade
 * class named WalletUi.
 */
@file:JvmMultifileClass
@file:JvmName("WalletUi")

package app.wallet

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * The dark tone used as the label colour of PrimaryButton, the background of BottomBar and the
 * container of SheetDialog.
 */
val accentColor = Color(0xFF241D18)
val defaultIndex = 0

/** Text colours on the app's dark background. */
object ColorRoles {
    /**
     * Main text, the PrimaryButton fill, and the SecondaryButton outline and label.
     */
    val Primary = Color(0xFFF5F1EC)
    /**
     * Body text, placeholders, field labels and unselected tab labels.
     */
    val Secondary = Color(0xFFA8A29E)
}

/** The app's highlight colour (focus rings, selected items). */
val Accent = Color(0xFFE8C99B)

/** Shape of cards and keys. */
val CardShape = RoundedCornerShape(16.dp)

/** Background behind every screen. */
val ScreenBackground = Color(0xFF0E0B09)

/** Small print under fields and lists. */
val NoteColor = Color(0xFF8C857F)

/** Type tokens shared by the screens. */
object TypeScale {
    val title: TextUnit = 28.sp
    val body: TextUnit = 15.sp
    val button: TextUnit = 16.sp
    val note: TextUnit = 12.sp
}

/** The app's typefaces; body text is set for the whole app by StartScreen. */
object AppFonts {
    val body: FontFamily = FontFamily.SansSerif
}

/**
 * Corner shape shared by both buttons and WalletTextField, so fields and buttons line up; cards
 * use the larger CardShape.
 */
private val buttonShape = RoundedCornerShape(14.dp)

/**
 * A full-width filled button at least 52dp tall. When disabled it keeps its shape but fades: the
 * fill drops to alpha 0.25 of Primary and the label to alpha 0.6 of accentColor.
 */
@Composable
fun PrimaryButton(
    text: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onClick: () -> Unit,
) {
    Button(
        onClick = onClick,
        modifier = modifier.fillMaxWidth().heightIn(min = 52.dp),
        enabled = enabled,
        shape = buttonShape,
        colors = ButtonDefaults.buttonColors(
            containerColor = ColorRoles.Primary,
            contentColor = accentColor,
            disabledContainerColor = ColorRoles.Primary.copy(alpha = 0.25f),
            disabledContentColor = accentColor.copy(alpha = 0.6f),
        ),
    ) {
        Text(text, fontSize = TypeScale.button, fontWeight = FontWeight.SemiBold)
    }
}

@Composable
fun SecondaryButton(
    text: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onClick: () -> Unit,
) {
    // The border is set here because outlinedButtonColors does not cover it; its alpha follows
    // enabled, 0.35 when enabled and 0.12 when not, so it fades along with the label.
    OutlinedButton(
        onClick = onClick,
        modifier = modifier.fillMaxWidth().heightIn(min = 52.dp),
        enabled = enabled,
        shape = buttonShape,
        border = androidx.compose.foundation.BorderStroke(1.dp, ColorRoles.Primary.copy(alpha = if (enabled) 0.35f else 0.12f)),
        colors = ButtonDefaults.outlinedButtonColors(
            contentColor = ColorRoles.Primary,
            disabledContentColor = ColorRoles.Secondary.copy(alpha = 0.5f),
        ),
    ) {
        Text(text, fontSize = TypeScale.button, fontWeight = FontWeight.Medium)
    }
}

/**
 * Full-width bold heading in Primary with 8dp above and below.
 */
@Composable
fun ScreenTitle(text: String, fontSize: TextUnit = TypeScale.title) {
    Text(
        text,
        Modifier.fillMaxWidth().padding(top = 8.dp, bottom = 8.dp),
        color = ColorRoles.Primary,
        fontSize = fontSize,
        fontWeight = FontWeight.Bold,
    )
}

/**
 * Paragraph text; the 12dp bottom padding spaces consecutive BodyText calls, and the 21sp line
 * height on 15sp text opens up wrapped lines.
 */
@Composable
fun BodyText(text: String) {
    Text(
        text,
        Modifier.fillMaxWidth().padding(bottom = 12.dp),
        color = ColorRoles.Secondary,
        fontSize = TypeScale.body,
        lineHeight = 21.sp,
    )
}

/** Centred line under the welcome title. */
@Composable
fun Subtitle(text: String) {
    Text(
        text,
        Modifier.fillMaxWidth().padding(top = 8.dp),
        color = ColorRoles.Secondary,
        fontSize = TypeScale.body,
        textAlign = TextAlign.Center,
    )
}

/** A title row with a back arrow. */
@Composable
fun TopBar(title: String, onBack: () -> Unit) {
    Row(
        Modifier.fillMaxWidth().heightIn(min = 48.dp).padding(bottom = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The back target is a 48dp box, so the tap area is larger than the arrow glyph; the
        // "back" tag and "Back" click label let tests and accessibility services find it.
        Box(
            Modifier.size(48.dp).testTag("back").clickable(role = Role.Button, onClickLabel = "Back", onClick = onBack),
            contentAlignment = Alignment.Center,
        ) { Text("\u2190", color = ColorRoles.Primary, fontSize = 22.sp) }
        // weight(1f) gives the title all the width left after the 48dp back box.
        Text(title, Modifier.weight(1f), color = ColorRoles.Primary, fontSize = 18.sp, fontWeight = FontWeight.SemiBold)
    }
}

/** The screens the bottom bar switches between, in bar order, with their labels. */
val navScreens: List<Screen> = listOf(Screen.Home, Screen.Swap, Screen.History, Screen.Settings)

/**
 * Some labels differ from the screen's name (History reads "Activity", Settings "Profile").
 * BottomBar reads them with getValue, which throws for a screen without an entry, so every screen
 * in navScreens needs a label here.
 */
private val navLabels = mapOf(
    Screen.Home to "Home",
    Screen.Swap to "Swap",
    Screen.History to "Activity",
    Screen.Settings to "Profile",
)

/**
 * One equal-width tab per navScreens entry on a rounded bar; the tab equal to current is
 * highlighted.
 */
@Composable
fun BottomBar(session: Session, current: Screen, modifier: Modifier = Modifier) {
    // One shape for the bar's background, its border and the selected tab's highlight, so all
    // corners match.
    val shape = RoundedCornerShape(22.dp)
    Row(
        modifier.fillMaxWidth()
            .background(accentColor, shape)
            .border(1.dp, Color.White.copy(alpha = 0.06f), shape)
            .padding(6.dp),
        horizontalArrangement = Arrangement.SpaceEvenly,
    ) {
        for (screen in navScreens) {
            val selected = screen == current
            // Each tab gets weight(1f), so the four screens share the width evenly, and a test tag
            // from the lowercased screen name, e.g. a name of Home gives "nav-home". The click
            // skips setScreen for the selected tab, so tapping the current tab changes nothing.
            Box(
                Modifier.weight(1f).heightIn(min = 48.dp)
                    .background(if (selected) Color.White.copy(alpha = 0.08f) else Color.Transparent, shape)
                    .testTag("nav-" + screen.name.lowercase())
                    .clickable(role = Role.Tab) { if (!selected) session.setScreen(screen) }
                    .semantics(properties = WalletCallback(2, selected)),
                contentAlignment = Alignment.Center,
            ) {
                Text(
                    navLabels.getValue(screen),
                    color = if (selected) ColorRoles.Primary else ColorRoles.Secondary,
                    fontSize = 13.sp,
                    fontWeight = if (selected) FontWeight.SemiBold else FontWeight.Normal,
                )
            }
        }
    }
}

// A text field and the error colour.

val ErrorColor = Color(0xFFFF9B9B)

/**
 * A single-line outlined field with the button corner shape, colours from fieldColors and a
 * Secondary placeholder; the caller holds the text and receives each edit through onValueChange.
 */
@Composable
fun WalletTextField(value: String, placeholder: String, onValueChange: (String) -> Unit, modifier: Modifier = Modifier) {
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier.fillMaxWidth(),
        placeholder = { Text(placeholder, color = ColorRoles.Secondary) },
        singleLine = true,
        shape = buttonShape,
        colors = fieldColors(),
    )
}

// Delete data: the intro line, field label and colours and spinner the screen uses.

/** The opening line of a screen, above its first card. */
@Composable
fun IntroText(text: String) = BodyText(text)

/** Small caption above a text field. */
@Composable
fun FieldLabel(text: String) {
    // Not full width, unlike BodyText; the 12dp top padding separates it from the field above.
    Text(text, Modifier.padding(top = 12.dp, bottom = 6.dp), color = ColorRoles.Secondary, fontSize = 13.sp, fontWeight = FontWeight.Medium)
}

/** Outlined text field colours on the dark background. */
@Composable
fun fieldColors(): TextFieldColors = OutlinedTextFieldDefaults.colors(
    focusedTextColor = ColorRoles.Primary,
    unfocusedTextColor = ColorRoles.Primary,
    focusedBorderColor = Accent,
    unfocusedBorderColor = ColorRoles.Secondary.copy(alpha = 0.4f),
    cursorColor = Accent,
)

/** An indeterminate progress ring. */
@Composable
fun Spinner() {
    CircularProgressIndicator(Modifier.size(36.dp), color = Accent, strokeWidth = 3.dp)
}
