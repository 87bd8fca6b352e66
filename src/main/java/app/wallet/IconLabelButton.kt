package app.wallet

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.sp

/**
 * A small labelled action button with a test tag (the explorer row's "Explorer" link). Its drawable
 * (iconRes) is not among the app's resources, so only the label is drawn.
 */
@Composable
fun IconLabelButton(onClick: () -> Unit, iconRes: Int, label: String, tag: String) {
    // The test tag is on the TextButton itself, so a test that finds the tag can click it
    // directly.
    TextButton(onClick, Modifier.testTag(tag)) {
        Text(label, color = Accent, fontSize = 14.sp)
    }
}
