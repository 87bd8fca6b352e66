package app.ui.focus

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import s.k0_2

// Kind 0 restarts a job for every value, any other kind mirrors a predicate into a state.
class FlowCollectorImpl(
   val `$holder`: Any?,
   val `$activity`: Any?,
   val `$producer`: Any?,
   val `$kind`: Int
) : FlowCollector<Any?> {

   override suspend fun emit(value: Any?) {
      when (this.`$kind`) {
         0 -> {
            val jobRef = this.`$holder` as Ref.ObjectRef<Any?>
            val job = jobRef.element as Job?
            if (job != null) {
               // Joining the cancelled job keeps two producer runs from overlapping.
               job.cancel(DragCancelledException())
               job.join()
            }

            val scope = this.`$activity` as CoroutineScope
            // UNDISPATCHED runs the block on the caller until its first suspension, before emit
            // returns.
            jobRef.element = scope.launch(
               start = CoroutineStart.UNDISPATCHED,
               block = CancelSuspend(this.`$producer` as suspend (Any?) -> Any?, value, scope)
            )
         }

         else -> {
            // A false value always yields false without calling the stored predicate.
            val enabled = value as Boolean
            val transition = this.`$activity` as k0_2
            (this.`$holder` as P.l0_2).value =
               if (enabled) ((
                     (this.`$producer` as P.Y_2).value as (Any?, Any?) -> Any?
                  ).invoke(transition.c(), transition.d_2.value)) as Boolean else false
         }
      }
   }
}
