// Stands in for androidx.activity.result.ActivityResultLauncher (androidx.activity, not on Maven
// Central): the launcher of a registered activity-result contract; PermissionCheckTask launches the
// camera permission request with it.
package androidx.activity.result

abstract class ActivityResultLauncher<I> {
    /** Starts the contract with [input]. */
    abstract fun launch(input: I)
}
