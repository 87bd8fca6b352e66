/*
 * Holds three callbacks, for a camera preview and for a token lookup. ViewFactory builds a
 * TextureView whose surface listener shares the attached texture state, config, pools, thread and
 * error callback with the lifecycle observer that PreviewLifecycleEffect registers. The disposable
 * that PreviewLifecycleEffect returns receives the same pools and thread. TokenLookupCallback
 * settles an ERC-20 lookup by clearing the pending flag, then either reports an error or passes
 * the token on.
 */
package app.wallet

import android.content.Context
import android.graphics.SurfaceTexture
import android.os.HandlerThread
import android.view.TextureView
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleOwner

internal class ViewFactory(
    private val attached: MutableState<SurfaceTexture?>,
    private val holder: CameraConfig,
    private val pools: Array<AutoCloseable?>,
    private val context: Context,
    private val thread: HandlerThread,
    private val ioStartCall: (CameraException?) -> Unit,
) : (Context) -> TextureView {
    override fun invoke(ctx: Context): TextureView =
        TextureView(ctx).apply {
            // The listener gets the view itself plus the outer context; ctx only constructs the
            // view.
            surfaceTextureListener = PreviewSurfaceListener(
                attached,
                this,
                holder,
                pools,
                context,
                thread,
                ioStartCall,
            )
        }
}

internal class PreviewLifecycleEffect(
    private val context: Context,
    private val pools: Array<AutoCloseable?>,
    private val attached: MutableState<SurfaceTexture?>,
    private val thread: HandlerThread,
    private val holder: CameraConfig,
    private val ioStartCall: (CameraException?) -> Unit,
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        // A context that is not a LifecycleOwner gets no observer, and ResourceDisposable then
        // receives a null owner.
        val owner = context as? LifecycleOwner
        val observer = LifecycleCloser(attached, holder, pools, context, thread, ioStartCall)
        owner?.lifecycle?.addObserver(observer)
        return ResourceDisposable(owner, observer, pools, thread)
    }
}

internal class TokenLookupCallback(
    private val networkLabel: String,
    private val onPicked: (SwapToken, String) -> Unit,
    private val network: String,
    private val pendingState: MutableState<Boolean>,
    private val errorState: MutableState<String>,
    private val hintState: MutableState<String>,
) : (SwapToken?) -> Unit {
    override fun invoke(token: SwapToken?) {
        // Pending is cleared first, for both outcomes.
        pendingState.value = false
        if (token == null) {
            errorState.value = "Not an ERC-20 token on $networkLabel"
        } else {
            hintState.value = ""
            onPicked(token, network)
        }
    }
}
