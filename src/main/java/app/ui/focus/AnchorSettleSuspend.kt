/*
 * Settles an anchored-drag state onto a target anchor by animating from the current offset to that
 * anchor's position and passing every animated value to the drag scope's dragTo. The state
 * supplies the start offset and the snap spec, and the constructor supplies the initial velocity.
 */
package app.ui.focus

import androidx.compose.animation.core.animate
import androidx.compose.foundation.gestures.AnchoredDragScope
import androidx.compose.foundation.gestures.AnchoredDraggableState
import kotlin.jvm.internal.Ref

class AnchorSettleSuspend(
   val `$targetAnchor`: AnchoredDraggableState<*>,
   val `$velocity`: Float
) : suspend (AnchoredDragScope, MapDraggableAnchors, Any?) -> Unit {
   override suspend fun invoke(scope: AnchoredDragScope, anchors: MapDraggableAnchors, target: Any?) {
      val targetPosition = anchors.positionOf(target)
      // A target that is not among the anchors maps to NaN, so the call returns without moving.
      if (!targetPosition.isNaN()) {
         val previous = Ref.FloatRef()
         // An offset that is not yet set (NaN) starts the animation from 0. For example, offset
         // NaN and target 300 animate from 0 to 300.
         val start = if (this.`$targetAnchor`.offset.isNaN()) 0.0F else this.`$targetAnchor`.offset
         previous.element = start
         val spec = this.`$targetAnchor`.snapAnimationSpec
         val block = { value: Float, velocity: Float -> scope.dragTo(value, velocity); previous.element = value }
         animate(start, targetPosition, this.`$velocity`, spec, block)
      }
   }
}
