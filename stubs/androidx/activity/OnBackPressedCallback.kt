// Stands in for androidx.activity.OnBackPressedCallback (androidx.activity is served only from
// Google's repository): the enabled flag that the back dispatcher reads.
package androidx.activity

abstract class OnBackPressedCallback(enabled: Boolean) {
    var isEnabled: Boolean = enabled
}
