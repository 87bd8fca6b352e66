package app.wallet

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** Bottom sheets that pick one value from a list. */
object Sheets {
    /** The open selection sheet's callback, for the options inside it. */
    val LocalSelection = staticCompositionLocalOf<(String) -> Unit> { {} }

    /**
     * A light bottom sheet titled [title] around [content]; the options in [content] report a pick
     * through [LocalSelection], which runs [onSelect]. Dismissing it runs [onDismiss].
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun SelectionSheet(title: String, onDismiss: () -> Unit, content: @Composable () -> Unit, onSelect: (String) -> Unit) {
        // skipPartiallyExpanded opens the sheet fully, never at half height.
        ModalBottomSheet(
            onDismissRequest = onDismiss,
            sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
            shape = RoundedCornerShape(topStart = 22.dp, topEnd = 22.dp),
            containerColor = Color.White,
            contentColor = Color.Black,
        ) {
            Column(Modifier.padding(horizontal = 16.dp, vertical = 8.dp)) {
                Text(title, Modifier.padding(bottom = 8.dp), color = Color.Black, fontSize = 20.sp, fontWeight = FontWeight.Bold)
                // Options read LocalSelection, so no callback has to be passed down to them.
                // Outside a sheet the default does nothing. Because the local is static, a new
                // onSelect recomposes all of content.
                CompositionLocalProvider(LocalSelection provides onSelect, content = content)
            }
        }
    }
}
