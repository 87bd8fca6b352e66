/*
 * Wraps a caller-supplied input in a full-width box, shows a hint under it while the text is
 * empty, and can show a paste icon at the right edge. When showPaste is true, the inner box gets
 * 28dp of end padding so the 20dp icon does not cover the content. Tapping the icon passes the
 * ClipboardManager to onPaste, so the caller reads the clipboard and updates the text.
 */
package app.wallet

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import rs.let.console.R

@Composable
fun PasteableField(
    showPaste: Boolean,
    topPadding: Float,
    textState: ClipboardManager,
    onPaste: (ClipboardManager) -> Unit,
    text: String,
    hint: String,
    hintFontSize: TextUnit,
    content: @Composable () -> Unit
) {

    Box(
        modifier = Modifier.fillMaxWidth()
    ) {
        Box(
            modifier = Modifier.padding(top = topPadding.dp, end = if (showPaste) 28.dp else 0.dp)
        ) {
            // The hint is drawn before content in the same box, so content stacks over it; it
            // shows only when text is empty and hint is not.
            if (text.isEmpty()) {
                if (hint.isNotEmpty()) {
                    Text(
                        text = hint,
                        color = ColorRoles.Secondary,
                        fontSize = hintFontSize,
                    )
                }
            }

            content()
        }

        if (showPaste) {

            val image = painterResource(R.drawable.ic_paste)

            Image(
                painter = image,
                contentDescription = "Paste from clipboard",
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .size(20.dp)
                    .clickable {
                        // The ClipboardManager given as textState is forwarded unchanged.
                        onPaste.invoke(textState)
                    },
                colorFilter = ColorFilter.tint(ColorRoles.Secondary)
            )
        }
    }
}
