/*
 * Draws one hash row as a plain (Composer, Int) function: a label followed by a copy button.
 * invoke wraps the private composable content in a lambda, casts it and calls it with the caller's
 * composer.
 */
package app.wallet

import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.sp

/** The hash row of a transaction's explorer block (kind 3): its label and a "Copy hash" button. */
class HashRowContent(val kind: Int, val label: String, val onCopy: () -> Unit) : (Composer, Int) -> Unit {
    /**
     * The cast lets callers that hold only the function type run the row inside composition.
     */
    override fun invoke(composer: Composer, changed: Int) =
        (@Composable { content() } as (Composer, Int) -> Unit)(composer, changed)

    @Composable
    private fun content() {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(label, color = SecondaryText, fontSize = 13.sp)
            // The test tag joins "tx-copy" and the label directly: a label of "Hash" gives
            // "tx-copyHash".
            IconLabelButton(onCopy, 0, "Copy hash", "tx-copy$label")
        }
    }
}
