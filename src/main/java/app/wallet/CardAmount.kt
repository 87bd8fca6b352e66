/*
 * Pairs a display text with the Compose Color to draw it.
 */
package app.wallet

import androidx.compose.ui.graphics.Color

data class CardAmount(val text: String, val color: Color)
