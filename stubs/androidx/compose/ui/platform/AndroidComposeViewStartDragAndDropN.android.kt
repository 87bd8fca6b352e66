// Stand-in for compose-ui's AndroidComposeViewStartDragAndDropN (Android-only, internal to
// AndroidComposeView.android.kt): starts a platform drag from the view with a Compose shadow.
// Compose desktop's DragAndDropTransferData carries no ClipData, so the clip is passed as is.
package androidx.compose.ui.platform

import android.content.ClipData
import android.view.View
import androidx.compose.ui.draganddrop.ComposeDragShadowBuilder

object AndroidComposeViewStartDragAndDropN {
    /**
     * Null local state, zero flags; compose-ui passes the transfer data's.
     */
    fun startDragAndDrop(view: View, clipData: ClipData?, dragShadowBuilder: ComposeDragShadowBuilder): Boolean =
        view.startDragAndDrop(clipData, dragShadowBuilder, null, 0)
}
