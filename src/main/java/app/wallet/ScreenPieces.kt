package app.wallet

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

// Round 3 (r3-screens): composables that first-commit lambdas re-invoke and no file defines,
// written from their callers as plain rows in WalletUiKit's colours.

/** A tappable label/value row with a test tag (ActionLambdas kind 1). */
@Composable
fun InfoRow(label: String, value: String, tag: String, onClick: () -> Unit) {
    Row(Modifier.fillMaxWidth().testTag(tag).clickable(onClick = onClick).padding(vertical = 4.dp)) {
        Text(label, Modifier.weight(1f), color = ColorRoles.Secondary, fontSize = 13.sp)
        Text(value, color = ColorRoles.Primary, fontSize = 13.sp)
    }
}

/** A chip of a label and a value, tagged [tag], with a [note] under it when there is one (ActionLambdas kind 3). */
@Composable
fun TagChip(label: String, value: String, tag: String, note: String) {
    Column(Modifier.testTag(tag).padding(vertical = 4.dp)) {
        Row {
            Text(label, color = ColorRoles.Primary, fontSize = 14.sp)
            Text(" $value", color = ColorRoles.Secondary, fontSize = 14.sp)
        }
        if (note.isNotBlank()) Text(note, color = ColorRoles.Secondary, fontSize = 12.sp)
    }
}
