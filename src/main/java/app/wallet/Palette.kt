package app.wallet

import androidx.compose.ui.graphics.Color

/** The explorer's colours: muted is the secondary text tone of the activity rows (HomeKit's MutedText). */
object Palette {
    /**
     * muted is an alias, so the compass follows any change to MutedText.
     */
    val muted: Color = MutedText
}
