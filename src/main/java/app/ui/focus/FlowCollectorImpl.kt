/*
 * Collects flow values in one of two ways chosen by `$kind`, and the untyped fields are cast
 * differently for each kind. Kind 0 uses them as a job holder, a scope and a suspending producer.
 * Any other kind uses them as a produce-state scope, a transition and a state that holds a
 * two-argument predicate.
 */
@file:Suppress("INVISIBLE_REFERENCE")

package app.ui.focus

import androidx.compose.animation.core.Transition
import androidx.compose.foundation.gestures.AnchoredDragFinishedSignal
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProduceStateScope
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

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
            // The previous job is cancelled and joined first, so it has finished before the job
            // for the next value launches.
            val job = jobRef.element as Job?
            if (job != null) {
               job.cancel(AnchoredDragFinishedSignal())
               job.join()
            }

            val scope = this.`$activity` as CoroutineScope
            // UNDISPATCHED runs the producer in the emitting coroutine up to its first suspension.
            // When the producer returns, CancelSuspend cancels the whole captured scope.
            jobRef.element = scope.launch(
               start = CoroutineStart.UNDISPATCHED,
               block = CancelSuspend(this.`$producer` as suspend (Any?) -> Any?, value, scope)
            )
         }

         else -> {
            // A false value publishes false without calling the predicate.
            val enabled = value as Boolean
            val transition = this.`$activity` as Transition<Any?>
            (this.`$holder` as ProduceStateScope<Any?>).value =
               if (enabled) ((
                     (this.`$producer` as MutableState<*>).value as (Any?, Any?) -> Any?
                  ).invoke(transition.currentState, transition.targetState)) as Boolean else false
         }
      }
   }
}
