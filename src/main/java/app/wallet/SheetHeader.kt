package app.wallet

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// r3-swap job (issue 19): the import-token sheet's intro (PickSheetContent) that no file defines:
// its title over the explanation.
@Composable
fun SheetHeader(title: String, subtitle: String) {
    Column(Modifier.fillMaxWidth().padding(horizontal = 12.dp)) {
        ScreenTitle(title)
        BodyText(subtitle)
    }
}
