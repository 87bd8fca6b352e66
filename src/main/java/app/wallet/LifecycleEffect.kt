package app.wallet

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import app.callbacks.DisposableScope
import app.callbacks.MutableValue
import app.effects.DisposeHandle

class LifecycleEffect(
    private val context: Context,
    private val state: MutableValue<Boolean>,
    private val kind: Int,
) : (DisposableScope) -> Any? {

    /**
     * A context that is not a LifecycleOwner gets no observer, yet a handle is still returned for
     * disposal.
     */
    override fun invoke(scope: DisposableScope): Any? {
        when (kind) {
            0 -> {
                val owner = context as? LifecycleOwner
                val observer = LifecycleObserverImpl2(0, context, state)
                owner?.lifecycle?.addObserver(observer)
                // The observer kind matches the effect kind: 0 checks availability, anything else
                // the camera permission.
                return DisposeHandle(6, owner, observer)
            }
            else -> {
                val owner = context as? LifecycleOwner
                val observer = LifecycleObserverImpl2(1, context, state)
                owner?.lifecycle?.addObserver(observer)
                return DisposeHandle(8, owner, observer)
            }
        }
    }
}
