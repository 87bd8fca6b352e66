/*
 * Handles lifecycle events and reads its two untyped arguments according to kind; each branch
 * casts them only when an event arrives, so arguments of the wrong type fail with a
 * ClassCastException on the first event, not at construction.
 */
package app.wallet

import android.Manifest
import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedDispatcher
import androidx.compose.runtime.MutableState
import androidx.core.content.ContextCompat

// Shared lifecycle observer; `kind` selects the behaviour:
// 0 re-runs the availability check on resume, 1 marks the camera permission
// as granted on resume, 2 attaches the back invoker to the dispatcher on create.
class LifecycleObserverImpl2(
    private val kind: Int,
    private val first: Any,
    private val second: Any,
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (kind) {
            0 -> {
                val context = first as Context
                val state = second as MutableState<Boolean>
                if (event == Lifecycle.Event.ON_RESUME) {
                    // The state is true only when a weak-biometric check returns
                    // BIOMETRIC_SUCCESS; an exception thrown by the check also sets it to false.
                    state.value = runCatching { androidx.biometric.BiometricManager.from(context).canAuthenticate(androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_WEAK) == androidx.biometric.BiometricManager.BIOMETRIC_SUCCESS }.getOrDefault(false)
                }
            }
            1 -> {
                val context = first as Context
                val state = second as MutableState<Boolean>
                // This only ever sets the state to true, so a permission revoked later does not
                // clear it here; 0 is PERMISSION_GRANTED.
                if (event == Lifecycle.Event.ON_RESUME && ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == 0) state.value = true
            }
            else -> {
                val dispatcher = first as OnBackPressedDispatcher
                val activity = second as ComponentActivity
                // On create, the AndroidX back dispatcher is linked to the activity's platform
                // back-invoked dispatcher; other events are ignored.
                if (event == Lifecycle.Event.ON_CREATE) {
                    val invoker = activity.onBackInvokedDispatcher
                    dispatcher.setOnBackInvokedDispatcher(invoker)
                }
            }
        }
    }
}
