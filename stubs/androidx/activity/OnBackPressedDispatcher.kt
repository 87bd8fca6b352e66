// Stand-in for androidx.activity.OnBackPressedDispatcher (Google's Maven repository only).
package androidx.activity

import android.window.OnBackInvokedCallback
import android.window.OnBackInvokedDispatcher

class OnBackPressedDispatcher(private val fallback: () -> Unit) {
    internal val callbacks = ArrayList<OnBackPressedCallback>()

    /**
     * Unlike androidx, adding a callback never updates the platform back registration; only
     * setOnBackInvokedDispatcher does.
     */
    fun addCallback(callback: OnBackPressedCallback) {
        callback.remove()
        callbacks.add(callback)
        callback.dispatcher = this
    }

    fun hasEnabledCallbacks(): Boolean = callbacks.any { it.isEnabled }

    /** The newest enabled callback handles the press; with none enabled the fallback runs. */
    fun onBackPressed() {
        val callback = callbacks.lastOrNull { it.isEnabled }
        if (callback != null) callback.handleOnBackPressed() else fallback()
    }

    // LifecycleObserverImpl2 kind 2: the platform's back dispatcher (API 33+) hands
    // back gestures to this dispatcher while a callback is enabled.
    private var invokedDispatcher: OnBackInvokedDispatcher? = null
    private val onBackInvokedCallback = OnBackInvokedCallback { onBackPressed() }
    private var backInvokedCallbackRegistered = false

    fun setOnBackInvokedDispatcher(invoker: OnBackInvokedDispatcher) {
        invokedDispatcher = invoker
        updateBackInvokedCallbackState(hasEnabledCallbacks())
    }

    private fun updateBackInvokedCallbackState(shouldBeRegistered: Boolean) {
        val invoker = invokedDispatcher ?: return
        if (shouldBeRegistered && !backInvokedCallbackRegistered) {
            invoker.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_DEFAULT, onBackInvokedCallback)
            backInvokedCallbackRegistered = true
        } else if (!shouldBeRegistered && backInvokedCallbackRegistered) {
            invoker.unregisterOnBackInvokedCallback(onBackInvokedCallback)
            backInvokedCallbackRegistered = false
        }
    }
}
