// Stands in for AndroidX WorkManager's ConstraintTracker (androidx.work:work-runtime, Google's Maven
// repository only): the tracked value (battery, network, storage ...) that app.dispatch.DispatchTask kind 16
// hands to each listener.
package androidx.work.impl.constraints.trackers

open class ConstraintTracker<T>(@Volatile var currentValue: T)
