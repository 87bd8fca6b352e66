@file:Suppress("INVISIBLE_REFERENCE")

package app.ui.focus

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.text.TextStyle
import kotlin.jvm.internal.Lambda

class ContentLambda(
   val `$time`: Long,
   val `$uiState`: TextStyle,
   val `$content`: (Any?, Any?) -> Any?,
   val `$$changed`: Int
) : Lambda<Any?>(2), (Any?, Any?) -> Any? {
   override fun invoke(p1: Any?, p2: Any?): Any? {
      val composer = p1 as Composer
      (p2 as Number).toInt()
      // Replays FocusContent with the captured arguments; the changed flags get bit 0 set.
      FocusContent(
         this.`$time`,
         this.`$uiState`,
         this.`$content`,
         composer,
         updateChangedFlags(this.`$$changed` or 1)
      )
      return Unit
   }
}
