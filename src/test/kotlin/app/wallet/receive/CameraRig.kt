/*
 * A fake back camera for Robolectric, built on shared state in one object. show and showCode set
 * the picture that every frame is drawn from, and readers lists each shadowed ImageReader once it
 * gets a listener. The session shadow's setRepeatingRequest calls stream, which starts a posting
 * thread for each listed reader the request targets; each acquire then builds a fresh frame.
 * install must run before the app looks for a camera, and a reader needs its listener before the
 * repeating request, or it never streams.
 */
package app.wallet.receive

import android.Manifest
import android.content.Context
import android.graphics.ImageFormat
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.hardware.camera2.CaptureRequest
import android.media.Image
import android.media.ImageReader
import android.os.Handler
import android.view.Surface
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.QRCodeWriter
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.shadows.ShadowCameraCaptureSessionImpl
import org.robolectric.shadows.ShadowImageReader
import java.awt.image.BufferedImage
import java.io.File
import java.nio.ByteBuffer
import java.util.concurrent.CopyOnWriteArrayList
import javax.imageio.ImageIO
import kotlin.math.min

/**
 * The device's camera for tests and the launcher, on Robolectric's camera2 shadows: a back camera
 * (camera access granted) whose frames show the picture given to [show], as a phone held over a
 * printed QR code would see it. Frames flow every 50 ms while a capture session repeats a request
 * that targets an ImageReader; each is a YUV_420_888 image whose luminance is the picture's.
 * Tests and the launcher register [shadows].
 */
object CameraRig {
    /**
     * Without these shadows registered, readers and sessions act as stock shadows and no frames
     * arrive.
     */
    val shadows = arrayOf(FrameReaderShadow::class, StreamingSessionShadow::class)

    /**
     * Volatile because streaming threads read it while tests set it from their own thread.
     */
    @Volatile private var picture: BufferedImage? = null
    private val readers = CopyOnWriteArrayList<FrameReaderShadow>()

    fun install() {
        val context: Context = RuntimeEnvironment.getApplication()
        val characteristics = ShadowCameraCharacteristics.newCameraCharacteristics()
        shadowOf(characteristics).set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK)
        shadowOf(characteristics).set(CameraCharacteristics.SENSOR_ORIENTATION, 90)
        shadowOf(context.getSystemService(CameraManager::class.java)).addCamera("0", characteristics)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
    }

    /** What the camera sees from now on: a PNG (or any image ImageIO reads). */
    fun show(file: File) {
        picture = ImageIO.read(file) ?: error("$file is not an image")
    }

    fun show(image: BufferedImage) {
        picture = image
    }

    /** A QR code holding [text], printed with a white border. */
    fun showCode(text: String) {
        // A requested size of 0 by 0 yields one pixel per module plus a four-module quiet zone;
        // the loop below enlarges it.
        val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 0, 0, mapOf(EncodeHintType.MARGIN to 4))
        val image = BufferedImage(matrix.width * 4, matrix.height * 4, BufferedImage.TYPE_INT_RGB)
        for (y in 0 until image.height) for (x in 0 until image.width) {
            // Each module becomes a 4 x 4 block, so module (2, 3) covers pixels x 8..11 and y
            // 12..15; set modules are black.
            image.setRGB(x, y, if (matrix.get(x / 4, y / 4)) 0 else 0xffffff)
        }
        show(image)
    }

    /** The picture on a white frame of [width] x [height], scaled down to fit, as luminance. */
    internal fun frame(width: Int, height: Int): Image? {
        val source = picture ?: return null
        // Leaves a 5% margin on each side and never enlarges. A 1000 x 1000 picture in a 640 x 480
        // frame gives min(0.576, 0.432) = 0.432, so it is drawn 432 x 432 at left 104, top 24.
        val scale = min(1.0, min(width * 0.9 / source.width, height * 0.9 / source.height))
        val w = (source.width * scale).toInt()
        val h = (source.height * scale).toInt()
        val left = (width - w) / 2
        val top = (height - h) / 2
        val luma = ByteArray(width * height) { 0xff.toByte() }
        for (y in 0 until h) for (x in 0 until w) {
            val rgb = source.getRGB((x / scale).toInt(), (y / scale).toInt())
            // A weighted sum of red, green and blue in thousandths: white gives (299 + 587 + 114)
            // * 255 / 1000 = 255, and black gives 0.
            val level = (299 * (rgb shr 16 and 0xff) + 587 * (rgb shr 8 and 0xff) + 114 * (rgb and 0xff)) / 1000
            luma[(top + y) * width + left + x] = level.toByte()
        }
        // Neutral chroma 0x80 keeps the frame grey, and each chroma plane is a quarter of the luma
        // size, as 4:2:0 needs.
        val chroma = ByteArray(width * height / 4) { 0x80.toByte() }
        // The V plane gets its own copy so the two chroma buffers are separate arrays.
        return YuvFrame(width, height, arrayOf(FramePlane(luma, width, 1), FramePlane(chroma, width / 2, 1), FramePlane(chroma.copyOf(), width / 2, 1)))
    }

    internal fun stream(targets: Collection<Surface>) {
        readers.filter { it.surfaceIn(targets) }.forEach { it.startStreaming() }
    }

    internal fun stopAll() {
        readers.forEach { it.streaming = false }
    }

    private class FramePlane(private val data: ByteArray, private val rowStride: Int, private val pixelStride: Int) : Image.Plane() {
        override fun getRowStride() = rowStride
        override fun getPixelStride() = pixelStride
        override fun getBuffer(): ByteBuffer = ByteBuffer.wrap(data)
    }

    private class YuvFrame(private val width: Int, private val height: Int, private val planes: Array<Plane>) : Image() {
        private val time = System.nanoTime()
        override fun getFormat() = ImageFormat.YUV_420_888
        override fun getWidth() = width
        override fun getHeight() = height
        override fun getTimestamp() = time
        override fun getTransform() = 0
        override fun getScalingMode() = 0
        override fun getPlanes() = planes
        override fun close() = Unit
    }

    /** An ImageReader whose images are the camera's frames. */
    @Implements(ImageReader::class)
    class FrameReaderShadow : ShadowImageReader() {
        @RealObject private lateinit var reader: ImageReader
        @Volatile private var listener: ImageReader.OnImageAvailableListener? = null
        @Volatile private var handler: Handler? = null
        @Volatile internal var streaming = false

        @Implementation
        protected fun setOnImageAvailableListener(listener: ImageReader.OnImageAvailableListener?, handler: Handler?) {
            this.listener = listener
            this.handler = handler
            // Joining readers here is what later lets stream find this reader by its surface.
            readers.add(this)
        }

        @Implementation
        protected fun acquireLatestImage(): Image? = frame(reader.width, reader.height)

        @Implementation
        protected fun acquireNextImage(): Image? = frame(reader.width, reader.height)

        @Implementation
        override fun close() {
            streaming = false
            readers.remove(this)
            super.close()
        }

        internal fun surfaceIn(targets: Collection<Surface>) = targets.any { it === reader.surface }

        internal fun startStreaming() {
            // Keeps a second repeating request from starting a second thread for the same reader.
            if (streaming) return
            streaming = true
            Thread {
                while (streaming) {
                    val l = listener
                    val h = handler
                    // Streaming is checked again inside the posted task, so a frame queued just
                    // before a stop is not delivered.
                    if (picture != null && l != null && h != null) h.post { if (streaming) l.onImageAvailable(reader) }
                    Thread.sleep(50)
                }
            }.apply { isDaemon = true }.start()
        }
    }

    /** A capture session whose repeating request makes the targeted readers receive frames. */
    @Implements(className = "android.hardware.camera2.impl.CameraCaptureSessionImpl")
    class StreamingSessionShadow : ShadowCameraCaptureSessionImpl() {
        @Implementation
        override fun setRepeatingRequest(request: CaptureRequest, callback: CameraCaptureSession.CaptureCallback?, handler: Handler?): Int {
            // Starts the targeted readers before the stock shadow handles the request.
            stream(request.targets)
            return super.setRepeatingRequest(request, callback, handler)
        }

        @Implementation
        override fun close() {
            // Stops every registered reader, not only the ones this session targeted.
            stopAll()
            super.close()
        }
    }
}
