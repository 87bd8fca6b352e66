/*
 * Ties the TextureView's surface lifecycle to a camera preview. The Compose state holds the live
 * texture while it exists. The transform follows every size the view reports, and teardown closes
 * and empties slot 0 of closeables before clearing the state.
 */
package app.wallet

import android.content.Context
import android.graphics.SurfaceTexture
import android.os.HandlerThread
import android.view.TextureView
import androidx.compose.runtime.MutableState

/**
 * Follows the TextureView's surface: opens the preview when it appears,
 * re-applies the transform on resize and closes the preview when it goes.
 */
class PreviewSurfaceListener(
    private val surface: MutableState<SurfaceTexture?>,
    private val textureView: TextureView,
    private val config: CameraConfig,
    private val closeables: Array<AutoCloseable?>,
    private val context: Context,
    private val workerThread: HandlerThread,
    private val onReady: (CameraException?) -> Unit,
) : TextureView.SurfaceTextureListener
 {

    override fun onSurfaceTextureAvailable(texture: SurfaceTexture, w: Int, h: Int) {
        surface.value = texture
        // The transform is applied with the first size before the preview opens, and again on each
        // resize below.
        applyTransform(textureView, config, w, h)
        openCameraPreview(closeables, context, workerThread, config, onReady, texture)
    }

    override fun onSurfaceTextureSizeChanged(texture: SurfaceTexture, w: Int, h: Int) =
        applyTransform(textureView, config, w, h)

    override fun onSurfaceTextureDestroyed(texture: SurfaceTexture): Boolean {
        // Emptying the slot after closing makes a later destroy callback skip the close.
        closeables[0]?.close()
        closeables[0] = null
        surface.value = null
        // Returning true lets the framework release the texture itself.
        return true
    }

    override fun onSurfaceTextureUpdated(texture: SurfaceTexture) {}
}
