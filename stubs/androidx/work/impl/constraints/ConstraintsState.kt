// Stands in for AndroidX WorkManager's ConstraintsState (androidx.work:work-runtime, Google's Maven
// repository only): met, or not met with a stop reason.
package androidx.work.impl.constraints

sealed class ConstraintsState {
    object ConstraintsMet : ConstraintsState()

    data class ConstraintsNotMet(val reason: Int) : ConstraintsState()
}
