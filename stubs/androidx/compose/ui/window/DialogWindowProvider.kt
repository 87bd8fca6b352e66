// Stands in for Android compose-ui's androidx.compose.ui.window.DialogWindowProvider (Android-only
// compose-ui, not on Maven Central): the view of a dialog's content that knows its window.
package androidx.compose.ui.window

import android.view.Window

interface DialogWindowProvider {
    val window: Window
}
