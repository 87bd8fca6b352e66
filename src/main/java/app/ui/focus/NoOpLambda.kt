package app.ui.focus

import kotlin.jvm.internal.Lambda

class NoOpLambda(arity: Int) : Lambda<Any?>(arity), (Any?) -> Any? {
   // Semantics block that sets no properties.
   fun invoke(receiver: H0.j_2) {
   }

   override fun invoke(p1: Any?): Any? {
      this.invoke(p1 as H0.j_2)
      return Unit
   }

   /**
    * The lambda holds no state, so one shared instance suffices.
    */
   companion object {
      @JvmField
      val INSTANCE = NoOpLambda(1)
   }
}
