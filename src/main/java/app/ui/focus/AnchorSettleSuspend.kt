package app.ui.focus

import P.b0_2
import kotlin.jvm.internal.Ref
import s.m_2

class AnchorSettleSuspend(
   val `$targetAnchor`: t2.p_2,
   val `$velocity`: Float
) : suspend (AnchorDragScope, MapDraggableAnchors, Any?) -> Unit {
   override suspend fun invoke(scope: AnchorDragScope, anchors: MapDraggableAnchors, target: Any?) {
      val targetPosition = anchors.positionOf(target)
      // A target without an anchor position skips settling entirely.
      if (!targetPosition.isNaN()) {
         val previous = Ref.FloatRef()
         // A NaN current offset starts the animation from zero.
         val start = if ((this.`$targetAnchor`.j as b0_2).h().isNaN()) 0.0F else (this.`$targetAnchor`.j as b0_2).h()
         previous.element = start
         val spec = this.`$targetAnchor`.c as m_2
         val block = A.L_2(8, scope, previous)
         s.e_2.c(start, targetPosition, this.`$velocity`, spec, block)
      }
   }
}
