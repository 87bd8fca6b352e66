/*
 * Lays out a copy-address button and a QR toggle button. They share one row when both fit,
 * otherwise they stack in a column with the QR button at the end edge. Fit is decided by measuring
 * each button's longer label with a text measurer and adding fixed dp spacing scaled by the screen
 * density.
 */
package app.wallet

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.rememberTextMeasurer

class PinPadContent(
    val style: TextStyle,
    val qrVisible: Boolean,
    val onCopy: () -> Unit,
    val showQr: Boolean,
    val onToggleQr: () -> Unit,
) {
    @Composable
    operator fun invoke(scope: BoxWithConstraintsScope) {
        val density = LocalDensity.current
        // A cache of four holds the four labels measured below.
        val textMeasurer = rememberTextMeasurer(cacheSize = 4)
        fun measureTextWidth(text: String): Float {
            return textMeasurer.measure(text, style).size.width.toFloat()
        }

        val copyLabel = "Copy address"
        val copiedLabel = "Copied"
        val qrShowLabel = "Show QR code"
        val qrHideLabel = "Hide QR code"

        val maxWidthPx = scope.constraints.maxWidth.toFloat()
        // Both buttons share one row only if their widest labels plus fixed spacing fit.
        val fitsOneRow = remember(maxWidthPx, density, style) {
            // Measuring the wider label of each pair keeps the layout from switching when the text
            // toggles between its two states.
            val copyLabelWidth = maxOf(
                measureTextWidth(copyLabel),
                measureTextWidth(copiedLabel),
            )
            val qrLabelWidth = maxOf(
                measureTextWidth(qrShowLabel),
                measureTextWidth(qrHideLabel),
            )
            val scale = density.density
            // At density 2 the fixed spacing is 54*2 + 12*2 = 132 px; with labels of 200 and 220
            // px the row needs 552 px, so a 540 px width stacks the buttons.
            54.0f * scale + copyLabelWidth + scale * 12.0f + qrLabelWidth <= maxWidthPx
        }

        // Wrapped as lambdas so both layouts reuse the same button content.
        val copyButton: @Composable () -> Unit = { CopyAddressButton(qrVisible, onCopy) }
        val qrButton: @Composable () -> Unit = { QrToggleButton(showQr, onToggleQr) }

        if (fitsOneRow) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                copyButton()
                qrButton()
            }
        } else {
            Column(
                modifier = Modifier.fillMaxWidth(),
                horizontalAlignment = Alignment.End,
            ) {
                // The full-width Box keeps the copy button at the start edge while the Column's
                // End alignment pushes the QR button right.
                Box(modifier = Modifier.fillMaxWidth()) {
                    copyButton()
                }
                qrButton()
            }
        }
    }
}
