package app.ui.focus

import B0.g1_2
import L.p1_2
import kotlin.jvm.internal.Lambda
import x.k_2
import y.J_2

/**
 * Replays FocusOverlays with the arguments and flags it captured.
 */
class ParamsLambda(
   val `$label`: String,
   val `$content`: (Any?, Any?) -> Any?,
   val `$style`: g1_2,
   val `$trailingContent`: (Any?, Any?) -> Any?,
   val `$contentVerticalPadding`: Boolean,
   val `$keyboardOptions`: Boolean,
   val `$leadingContent`: k_2,
   val `$progressModifier`: J_2,
   val `$shape`: p1_2,
   val `$interactionSource`: X.d,
   val `$$changed`: Int,
   val `$$default`: Int,
) : Lambda<Any?>(2), (Any?, Any?) -> Any? {
   override fun invoke(p1: Any?, p2: Any?): Any? {
      val composer = p1 as P.q_2
      (p2 as Number).toInt()
      // Only the changed flags get bit 0 set by `or 1`; the default mask goes through without it.
      FocusOverlays(
         this.`$label`,
         this.`$content`,
         this.`$style`,
         this.`$trailingContent`,
         this.`$contentVerticalPadding`,
         this.`$keyboardOptions`,
         this.`$leadingContent`,
         this.`$progressModifier`,
         this.`$shape`,
         this.`$interactionSource`,
         composer,
         P.d.Q(this.`$$changed` or 1),
         P.d.Q(this.`$$default`)
      )
      return Unit
   }
}
