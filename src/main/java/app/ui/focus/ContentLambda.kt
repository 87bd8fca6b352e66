package app.ui.focus

import kotlin.jvm.internal.Lambda

class ContentLambda(
   val `$time`: Long,
   val `$uiState`: J0.J_2,
   val `$content`: (Any?, Any?) -> Any?,
   val `$$changed`: Int
) : Lambda<Any?>(2), (Any?, Any?) -> Any? {
   override fun invoke(p1: Any?, p2: Any?): Any? {
      val composer = p1 as P.q_2
      (p2 as Number).toInt()
      // Replays FocusContent with the captured arguments; the changed flags get bit 0 set.
      FocusContent(
         this.`$time`,
         this.`$uiState`,
         this.`$content`,
         composer,
         P.d.Q(this.`$$changed` or 1)
      )
      return Unit
   }
}
