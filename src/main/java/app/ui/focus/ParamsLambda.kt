/*
 * Captures every argument of one FocusOverlays call, including its changed and default masks, so a
 * composition can rerun that call by invoking this with a composer. The second argument is cast
 * and ignored, and the result is Unit.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package app.ui.focus

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.text.input.VisualTransformation
import kotlin.jvm.internal.Lambda

/**
 * Each field's position, not its name, decides which FocusOverlays parameter it fills, so this
 * order and the order in the call must stay aligned.
 */
class ParamsLambda(
   val `$label`: String,
   val `$content`: (Any?, Any?) -> Any?,
   val `$style`: VisualTransformation,
   val `$trailingContent`: (Any?, Any?) -> Any?,
   val `$contentVerticalPadding`: Boolean,
   val `$keyboardOptions`: Boolean,
   val `$leadingContent`: MutableInteractionSource,
   val `$progressModifier`: PaddingValues,
   val `$shape`: TextFieldColors,
   val `$interactionSource`: ComposableLambdaImpl,
   val `$$changed`: Int,
   val `$$default`: Int,
) : Lambda<Any?>(2), (Any?, Any?) -> Any? {
   override fun invoke(p1: Any?, p2: Any?): Any? {
      val composer = p1 as Composer
      (p2 as Number).toInt()
      // Only the changed mask is altered: updateChangedFlags receives it with bit 0 set.
      // `$$default` is passed through as captured.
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
         updateChangedFlags(this.`$$changed` or 1),
         this.`$$default`
      )
      return Unit
   }
}
