package app.ui.focus

import L.G0_2
import kotlin.jvm.internal.Lambda
import s.B_2
import s.e_2
import s.f0_2
import s.o0_2

class StateLambda(arity: Int, val `$kind`: Int) : Lambda<Any?>(arity), (Any?, Any?, Any?) -> Any? {
   override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
      return when (this.`$kind`) {
         0 -> {
            val measureScope = p1 as y0.H_2
            val measurable = p2 as y0.E_2
            val constraints = (p3 as V0.a_2).a_3
            val padding = measureScope.d0(SidePadding)
            val doublePadding = padding * 2
            val placeable = measurable.v(a.b_2.F(constraints, doublePadding, 0))
            val height = placeable.s_3
            // Padding counts on both sides: placeable.e of 100 with padding 8 gives width 84.
            val width = placeable.e - doublePadding
            measureScope.x(width, height, emptyMap(), G0_2(padding, 1, placeable))
         }

         else -> {
            val segment = p1 as f0_2
            val composer = p2 as P.q_2
            (p3 as Number).toInt()
            // Every branch falls through to the composer.r(false) call below, so the two calls
            // stay paired.
            composer.Y(-1154662212)
            val focused = FocusState.Focused
            val unfocusedEmpty = FocusState.UnfocusedEmpty
            val spec: Any?
            if (segment.b(focused, unfocusedEmpty)) {
               spec = e_2.q(67, 0, B_2.c, 2)
            } else if (!segment.b(unfocusedEmpty, focused)
               && !segment.b(FocusState.UnfocusedNotEmpty, unfocusedEmpty)
            ) {
               spec = e_2.p(0.0F, null, 7)
            } else {
               spec = o0_2(83, 67, B_2.c)
            }

            composer.r(false)
            spec
         }
      }
   }

   /**
    * Shared instances: kind 0 measures, kind 1 picks an animation spec.
    */
   companion object {
      @JvmField
      val Measured = StateLambda(3, 0)

      @JvmField
      val FocusedColors = StateLambda(3, 1)
   }
}
