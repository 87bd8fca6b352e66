@file:Suppress("UNCHECKED_CAST", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package app.core2

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.lazy.layout.LazyLayoutItemAnimation

/**
 * Coroutine body that moves the owner's progress animation to 1.
 */
class AnimateOnceCoroutine(
    val owner: LazyLayoutItemAnimation
) {
    /**
     * Suspends until the progress animation toward 1 finishes or is cancelled.
     */
    suspend fun run() {
        // The owner's visibilityAnimation is private in the served jar: read reflectively.
        val progress = LazyLayoutItemAnimation::class.java.getDeclaredField("visibilityAnimation")
            .apply { isAccessible = true }.get(owner) as Animatable<Float, AnimationVector1D>
        progress.animateTo(1f)
    }
}
