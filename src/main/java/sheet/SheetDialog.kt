/*
 * Wraps Material 3's ModalBottomSheet in the wallet's colours and shape, so a screen shows a sheet
 * by passing only a dismiss callback and its content. skipPartiallyExpanded makes the sheet open
 * straight to full height. The content is laid out in a padded Column, which is why callers
 * receive a ColumnScope.
 */
package sheet

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.wallet.ColorRoles
import app.wallet.accentColor

/** A bottom sheet over the current screen, fully expanded; dismissing it calls [onDismiss]. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SheetDialog(onDismiss: () -> Unit, content: @Composable ColumnScope.() -> Unit) {
    // Only the top corners are rounded because the sheet rests on the bottom edge; the half-alpha
    // black scrim dims the screen behind.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
        shape = RoundedCornerShape(topStart = 22.dp, topEnd = 22.dp),
        containerColor = accentColor,
        contentColor = ColorRoles.Primary,
        scrimColor = Color.Black.copy(alpha = 0.5f),
        dragHandle = { BottomSheetDefaults.DragHandle() },
    ) {
        androidx.compose.foundation.layout.Column(Modifier.padding(horizontal = 22.dp, vertical = 8.dp), content = content)
    }
}
