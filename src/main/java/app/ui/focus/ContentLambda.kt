/*
 * Captures a color, a text style and composable content so that a composition can rerun the same
 * provider call later by passing in a composer and an integer. The integer is cast and ignored.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "UNCHECKED_CAST")

package app.ui.focus

import androidx.compose.material3.internal.ProvideContentColorTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.text.TextStyle
import kotlin.jvm.internal.Lambda

/**
 * `$time` holds the color's packed bits, and toULong hands them unchanged to the Color value
 * class.
 */
class ContentLambda(
   val `$time`: Long,
   val `$uiState`: TextStyle,
   val `$content`: (Any?, Any?) -> Any?,
   val `$$changed`: Int
) : Lambda<Any?>(2), (Any?, Any?) -> Any? {
   override fun invoke(p1: Any?, p2: Any?): Any? {
      val composer = p1 as Composer
      (p2 as Number).toInt()
      // Replays material3's ProvideContentColorTextStyle with the captured arguments; the changed flags get bit 0 set.
      (@Composable { ProvideContentColorTextStyle(
         Color(this.`$time`.toULong()),
         this.`$uiState`,
         this.`$content` as @Composable () -> Unit
      ) } as (Composer, Int) -> Unit)(
         composer,
         updateChangedFlags(this.`$$changed` or 1)
      )
      return Unit
   }
}
