/*
 * Adds a LifecycleObserverImpl2 to the context's lifecycle when the effect starts and removes it
 * on dispose; kind 0 makes an observer of kind 0, and any other value makes one of kind 1.
 */
package app.wallet

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState

class LifecycleEffect(
    private val context: Context,
    private val state: MutableState<Boolean>,
    private val kind: Int,
) : (DisposableEffectScope) -> Any? {

    override fun invoke(scope: DisposableEffectScope): Any? {
        when (kind) {
            0 -> {
                // If the context is not a LifecycleOwner, owner is null, so nothing is added or
                // removed, but a dispose result is still returned.
                val owner = context as? LifecycleOwner
                val observer = LifecycleObserverImpl2(0, context, state)
                owner?.lifecycle?.addObserver(observer)
                return scope.onDispose { owner?.lifecycle?.removeObserver(observer) }
            }
            else -> {
                val owner = context as? LifecycleOwner
                val observer = LifecycleObserverImpl2(1, context, state)
                owner?.lifecycle?.addObserver(observer)
                return scope.onDispose { owner?.lifecycle?.removeObserver(observer) }
            }
        }
    }
}
