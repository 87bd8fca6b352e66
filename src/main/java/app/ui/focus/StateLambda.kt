/*
 * Provides two shared three-argument lambdas that differ by `$kind`. Measured is a measure block
 * that lets content extend past its reported width by one padding on each side. FocusedColors is a
 * composable that picks a float animation spec for each segment of a focus-state transition.
 */
@file:Suppress("INVISIBLE_REFERENCE")

package app.ui.focus

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.material3.internal.HorizontalSemanticsBoundsPadding as SidePadding
import androidx.compose.runtime.Composer
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.offset
import kotlin.jvm.internal.Lambda

class StateLambda(arity: Int, val `$kind`: Int) : Lambda<Any?>(arity), (Any?, Any?, Any?) -> Any? {
   override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
      return when (this.`$kind`) {
         0 -> {
            val measureScope = p1 as MeasureScope
            val measurable = p2 as Measurable
            val constraints = p3 as Constraints
            // Converts the padding to whole pixels using the measure scope's density.
            val padding = with(measureScope) { SidePadding.roundToPx() }
            val doublePadding = padding * 2
            // Widens the constraints by twice the padding, then reports the width minus that
            // amount and places the content at -padding. For example, with padding 8 px and
            // measured width 116, the reported width is 100 and the content spans -8 to 108.
            val placeable = measurable.measure(constraints.offset(doublePadding, 0))
            val height = placeable.height
            val width = placeable.width - doublePadding
            measureScope.layout(width, height, emptyMap()) { placeable.place(-padding, 0) }
         }

         else -> {
            val segment = p1 as Transition.Segment<FocusState>
            val composer = p2 as Composer
            (p3 as Number).toInt()
            // Every branch falls through to the composer.endReplaceGroup() call below, so the two calls
            // stay paired.
            composer.startReplaceGroup(-1154662212)
            val focused = FocusState.Focused
            val unfocusedEmpty = FocusState.UnfocusedEmpty
            // Focused to UnfocusedEmpty uses a 67 ms linear tween. UnfocusedEmpty to Focused, and
            // UnfocusedNotEmpty to UnfocusedEmpty, run for 83 ms after a 67 ms delay. Every other
            // segment gets a default spring.
            val spec: Any?
            if (with(segment) { focused isTransitioningTo unfocusedEmpty }) {
               spec = tween<Float>(67, easing = LinearEasing)
            } else if (!with(segment) { unfocusedEmpty isTransitioningTo focused }
               && !with(segment) { FocusState.UnfocusedNotEmpty isTransitioningTo unfocusedEmpty }
            ) {
               spec = spring<Float>()
            } else {
               spec = TweenSpec<Float>(83, 67, LinearEasing)
            }

            composer.endReplaceGroup()
            spec
         }
      }
   }

   companion object {
      @JvmField
      val Measured = StateLambda(3, 0)

      @JvmField
      val FocusedColors = StateLambda(3, 1)
   }
}
