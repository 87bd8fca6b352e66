/*
 * Once a camera capture session is configured, publishes it through the shared reference and
 * starts a repeating request from the builder on the given handler; a failed configuration does
 * nothing.
 */
package app.wallet

import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CaptureRequest
import android.os.Handler
import java.util.concurrent.atomic.AtomicReference

class CaptureSessionCallback(
    private val sessionRef: AtomicReference<CameraCaptureSession>,
    private val requestBuilder: CaptureRequest.Builder,
    private val handler: Handler
) : CameraCaptureSession.StateCallback() {
    override fun onConfigureFailed(session: CameraCaptureSession) {}

    override fun onConfigured(session: CameraCaptureSession) {
        sessionRef.set(session)
        session.setRepeatingRequest(requestBuilder.build(), null, handler)
    }
}
