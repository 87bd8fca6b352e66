/*
 * Stores the arguments of one of two composable calls and reruns that call when invoked with a
 * composer and an integer, returning Unit. The secondary constructor used decides the call: the
 * one taking content sets kind 0 for DrawingSoftKeyboardEnableButton, and the one taking onClick
 * sets kind 1 for PagerCallback.
 */
@file:Suppress("INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.ui.focus

import app.ui.drill.PagerCallback
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import kotlin.jvm.internal.Lambda

/**
 * The constructor is private, so `$kind` can only be 0 or 1.
 */
class ActionLambda private constructor(
   val `$kind`: Int,
   val `$time`: Long,
   val `$drag`: Function<*>,
   val `$$changed`: Int
) : Lambda<Any?>(2), (Any?, Any?) -> Any? {
   constructor(time: Long, content: (Any?, Any?) -> Any?, changed: Int) : this(0, time, content, changed)

   constructor(onClick: () -> Any?, time: Long, changed: Int) : this(1, time, onClick, changed)

   override fun invoke(p1: Any?, p2: Any?): Any? {
      val composer = p1 as Composer
      (p2 as Number).toInt()
      return when (this.`$kind`) {
         0 -> {
            // The incoming integer is only cast. Both branches instead pass the captured flags,
            // with bit 0 set, through updateChangedFlags.
            val changed = updateChangedFlags(this.`$$changed` or 1)
            (@Composable { DrawingSoftKeyboardEnableButton(
               this.`$time`,
               this.`$drag` as @Composable () -> Unit
            ) } as (Composer, Int) -> Unit)(composer, changed)
            Unit
         }

         else -> {
            val changed = updateChangedFlags(this.`$$changed` or 1)
            (@Composable { PagerCallback(
               this.`$drag` as () -> Any?, this.`$time`
            ) } as (Composer, Int) -> Unit)(composer, changed)
            Unit
         }
      }
   }
}
