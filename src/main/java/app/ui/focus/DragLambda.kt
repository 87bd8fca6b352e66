package app.ui.focus

import kotlin.jvm.internal.Lambda
import kotlin.math.roundToLong
import s.k0_2

// Kind 0 scales a size into a state, kind 1 advances a transition's play time,
// any other kind sets a coerced progress range on a semantics receiver.
class DragLambda(
   val `$scale`: Float,
   val `$target`: Any?,
   val `$kind`: Int
) : Lambda<Any?>(1), (Any?) -> Any? {

   /**
    * Fixes kind 1, storing the transition as the target.
    */
   constructor(transition: k0_2, scale: Float) : this(scale, transition, 1)

   override fun invoke(p1: Any?): Any? {
      val scale = this.`$scale`
      val target = this.`$target`
      when (this.`$kind`) {
         0 -> {
            val packedSize = (p1 as h0.f).a
            val width = h0.f.d(packedSize) * scale
            val height = h0.f.b(packedSize) * scale
            val state = target as P.Y_2
            // Writes the state only when width or height differs, so an unchanged size causes no
            // write.
            if (h0.f.d((state.value as h0.f).a) != width || h0.f.b((state.value as h0.f).a) != height) {
               val packed = t2.f.c(width, height)
               state.value = h0.f(packed)
            }

            return Unit
         }

         1 -> {
            val frameTime = (p1 as Number).toLong()
            val transition = target as k0_2
            val skip = transition.g()
            val startTime = transition.g
            if (!skip) {
               // Long.MIN_VALUE marks an unset start, so the first frame seen becomes the start
               // time.
               if (startTime.h() == Long.MIN_VALUE) {
                  startTime.i(frameTime)
                  transition.a.a.value = true
               }

               var playTime = frameTime - startTime.h()
               if (scale != 0.0F) {
                  // A nonzero scale divides elapsed time: scale 2 turns 1000 elapsed into 500.
                  playTime = (playTime.toDouble() / scale).roundToLong()
               }

               if (transition.b == null) {
                  transition.f.i(playTime)
               }

               // A zero scale leaves play time unscaled and is passed on as a flag.
               transition.h(playTime, scale == 0.0F)
            }

            return Unit
         }

         else -> {
            val receiver = p1 as H0.j_2
            val range = target as R6.a_2
            val end = range.b
            val start = range.a
            // The negated test also throws when either bound is NaN.
            if (!(start <= end)) {
               throw IllegalArgumentException("Cannot coerce value to an empty range: $range.")
            }

            var coerced = scale
            // At most one bound replaces the value; otherwise it stays unchanged.
            if (R6.a_2.a(coerced, start) && !R6.a_2.a(start, coerced)) {
               coerced = start
            } else if (R6.a_2.a(end, coerced) && !R6.a_2.a(coerced, end)) {
               coerced = end
            }

            H0.r_2.c.a(receiver, H0.f(coerced, range))
            return Unit
         }
      }
   }
}
