/*
 * Groups three unrelated one-argument callbacks behind a kind tag, and each one uses the captured
 * `$scale` and `$target` differently. The secondary constructor always sets kind 1.
 */
@file:Suppress("INVISIBLE_REFERENCE")

package app.ui.focus

import androidx.compose.animation.core.Transition
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.semantics.SemanticsConfiguration
import androidx.compose.ui.semantics.progressBarRangeInfo
import kotlin.jvm.internal.Lambda
import kotlin.math.roundToLong

// Kind 0 scales a size into a state, kind 1 advances a transition's play time,
// any other kind sets a coerced progress range on a semantics receiver.
class DragLambda(
   val `$scale`: Float,
   val `$target`: Any?,
   val `$kind`: Int
) : Lambda<Any?>(1), (Any?) -> Any? {

   constructor(transition: Transition<*>, scale: Float) : this(scale, transition, 1)

   override fun invoke(p1: Any?): Any? {
      val scale = this.`$scale`
      val target = this.`$target`
      when (this.`$kind`) {
         0 -> {
            val packedSize = p1 as Size
            val width = packedSize.width * scale
            val height = packedSize.height * scale
            val state = target as MutableState<Size>
            // The state is written only when a dimension differs. For example, scale 2 and an
            // incoming 10×20 store 20×40 once.
            if (state.value.width != width || state.value.height != height) {
               val packed = Size(width, height)
               state.value = packed
            }

            return Unit
         }

         1 -> {
            val frameTime = (p1 as Number).toLong()
            val transition = target as Transition<*>
            val skip = transition.isSeeking
            if (!skip) {
               // Long.MIN_VALUE marks a transition that has not started, so the time of the first
               // frame becomes the start time.
               if (transition.startTimeNanos == Long.MIN_VALUE) {
                  transition.onTransitionStart(frameTime)
               }

               var playTime = frameTime - transition.startTimeNanos
               // Elapsed time is divided by the scale, so 1,000,000 ns elapsed at scale 2 gives
               // 500,000 ns of play time. Scale 0 skips the division and is passed to onFrame.
               if (scale != 0.0F) {
                  playTime = (playTime.toDouble() / scale).roundToLong()
               }

               // Only a transition with no parent stores its play time here.
               if (transition.parentTransition == null) {
                  transition.playTimeNanos = playTime
               }

               transition.onFrame(playTime, scale == 0.0F)
            }

            return Unit
         }

         else -> {
            val receiver = p1 as SemanticsConfiguration
            val range = target as ClosedFloatingPointRange<Float>
            val end = range.endInclusive
            val start = range.start
            // A NaN bound also fails this test and throws.
            if (!(start <= end)) {
               throw IllegalArgumentException("Cannot coerce value to an empty range: $range.")
            }

            var coerced = scale
            // Each test pairs a non-strict comparison with its negation, which gives a strict
            // comparison in the range's own ordering. For the range 0..1, 1.5 becomes 1, -0.2
            // becomes 0 and 0.4 stays.
            if (range.lessThanOrEquals(coerced, start) && !range.lessThanOrEquals(start, coerced)) {
               coerced = start
            } else if (range.lessThanOrEquals(end, coerced) && !range.lessThanOrEquals(coerced, end)) {
               coerced = end
            }

            receiver.progressBarRangeInfo = ProgressBarRangeInfo(coerced, range)
            return Unit
         }
      }
   }
}
