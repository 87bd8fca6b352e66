/*
 * Supplies one shared one-argument lambda, INSTANCE, that accepts a SemanticsConfiguration, sets
 * nothing on it and returns Unit.
 */
package app.ui.focus

import androidx.compose.ui.semantics.SemanticsConfiguration
import kotlin.jvm.internal.Lambda

class NoOpLambda(arity: Int) : Lambda<Any?>(arity), (Any?) -> Any? {
   // Semantics block that sets no properties.
   fun invoke(receiver: SemanticsConfiguration) {
   }

   override fun invoke(p1: Any?): Any? {
      // Any other argument fails this cast.
      this.invoke(p1 as SemanticsConfiguration)
      return Unit
   }

   companion object {
      @JvmField
      val INSTANCE = NoOpLambda(1)
   }
}
