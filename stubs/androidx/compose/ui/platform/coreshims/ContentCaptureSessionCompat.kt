// Stands in for compose-ui's Android-only androidx.compose.ui.platform.coreshims.ContentCaptureSessionCompat
// (not on Maven Central): the view's content-capture session paired with the view (DispatchingAction kind 0).
package androidx.compose.ui.platform.coreshims

import android.view.View
import android.view.contentcapture.ContentCaptureSession

class ContentCaptureSessionCompat(val session: ContentCaptureSession, val view: View)
