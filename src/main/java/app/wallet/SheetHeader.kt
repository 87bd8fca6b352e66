/*
 * A single composable stacks the title above the body text in one column, so both share the same
 * width and side inset.
 */
package app.wallet

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// The import-token sheet's intro (PickSheetContent):
// its title over the explanation.
@Composable
fun SheetHeader(title: String, subtitle: String) {
    // The 12dp inset covers both texts together, keeping their left edges aligned; no vertical
    // spacing is added here.
    Column(Modifier.fillMaxWidth().padding(horizontal = 12.dp)) {
        ScreenTitle(title)
        BodyText(subtitle)
    }
}
