/*
 * Reacts to camera2 device state changes to start a preview. When the device opens, it is stored
 * in the shared reference and the preview texture is sized. A preview request targeting both the
 * display surface and the image reader is then built and handed, with the session reference, to
 * the session callback. A disconnect or an error closes the device.
 */
package app.wallet

import android.graphics.SurfaceTexture
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraDevice
import android.media.ImageReader
import android.os.Handler
import android.view.Surface
import java.util.concurrent.atomic.AtomicReference

class CameraStateCallback(
    private val cameraRef: AtomicReference<CameraDevice>,
    private val surface: Surface,
    private val reader: ImageReader,
    private val handler: Handler,
    private val texture: SurfaceTexture,
    private val size: PreviewSize,
    private val sessionRef: AtomicReference<CameraCaptureSession>
) : CameraDevice.StateCallback() {
    override fun onOpened(camera: CameraDevice) {
        cameraRef.set(camera)
        // Sizing failures are swallowed so that session setup still proceeds.
        runCatching { texture.setDefaultBufferSize(size.width, size.height) }
        val req = camera.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW)
        req.addTarget(surface)
        req.addTarget(reader.surface)
        // The session's output list must contain every surface the request targets, or camera2
        // rejects the request.
        camera.createCaptureSession(listOf(surface, reader.surface), CaptureSessionCallback(sessionRef, req, handler), handler)
    }
    override fun onDisconnected(camera: CameraDevice) { camera.close() }
    override fun onError(camera: CameraDevice, error: Int) { camera.close() }
}
