// Stand-in for androidx.activity.OnBackPressedCallback (Google's Maven repository only).
package androidx.activity

abstract class OnBackPressedCallback(enabled: Boolean) {
    var isEnabled: Boolean = enabled

    internal var dispatcher: OnBackPressedDispatcher? = null

    abstract fun handleOnBackPressed()

    /** Takes this callback off the dispatcher it was added to. */
    fun remove() {
        dispatcher?.callbacks?.remove(this)
        dispatcher = null
    }
}
