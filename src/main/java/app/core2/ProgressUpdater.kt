/*
 * Copies the current value of the Animatable it receives into the alpha of a GraphicsLayer, then
 * runs the owner's layer-change callback, which is fetched reflectively from the
 * LazyLayoutItemAnimation on every access. Both mode branches perform the same two steps.
 */
@file:Suppress("UNCHECKED_CAST", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package app.core2

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.lazy.layout.LazyLayoutItemAnimation
import androidx.compose.ui.graphics.layer.GraphicsLayer

/**
 * Pushes each new animation value into [target] and notifies [owner].
 */
class ProgressUpdater(val target: GraphicsLayer, val owner: LazyLayoutItemAnimation, val mode: Int) : (Any?) -> Unit {
    // The owner's onLayerPropertyChanged is private in the served jar: read reflectively.
    private val onChange: () -> Unit
        get() = LazyLayoutItemAnimation::class.java.getDeclaredField("onLayerPropertyChanged")
            .apply { isAccessible = true }.get(owner) as () -> Unit

    override fun invoke(it: Any?) {
        when (mode) {
            0 -> {
                // The value is converted through Number, so any numeric Animatable value becomes a
                // Float alpha; a non-Animatable argument throws ClassCastException.
                target.alpha = ((it as Animatable<*, *>).value as Number).toFloat()
                onChange.invoke()
            }
            else -> {
                target.alpha = ((it as Animatable<*, *>).value as Number).toFloat()
                onChange.invoke()
            }
        }
    }
}
