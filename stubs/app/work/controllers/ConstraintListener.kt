// Stands in for AndroidX WorkManager's constraint-controller listener (androidx.work:work-runtime, Google's
// Maven repository only), under the name the decompiled code gives it: the controller that judges a
// tracker's value and the producer scope whose channel app.dispatch.DispatchTask kind 16 sends states to.
package app.work.controllers

import androidx.work.impl.constraints.ConstraintsState
import kotlinx.coroutines.channels.ProducerScope

class ConstraintListener(val controller: Checker, val scope: ProducerScope<ConstraintsState>) {
    /** ConstraintController's side: whether a value blocks the work, and the stop reason it gives. */
    interface Checker {
        fun isBlocked(value: Any?): Boolean

        fun reason(): Int
    }
}
