/*
 * Bundles a background colour, a foreground colour and a glyph string.
 */
package app.wallet

import androidx.compose.ui.graphics.Color

internal data class BrandVisual(val bg: Color, val fg: Color, val glyph: String)
