/*
 * Dispatches lifecycle events on mode, casting target unchecked, so each mode needs a matching
 * target type. Mode 0 drives a Session's locking across stop, start and resume. Mode 1 mirrors
 * started and stopped into a Compose boolean. Any other mode lets a saved-state registry save only
 * between start and stop.
 */
@file:Suppress("INVISIBLE_REFERENCE")

package app.wallet

import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.savedstate.internal.SavedStateRegistryImpl

class LifecycleObserverImpl(val target: Any, val mode: Int) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (mode) {
        0 -> {
            val vm = target as Session
            // closing turns true at ON_STOP and false at ON_START; any other event leaves it
            // unchanged.
            vm.closing = when (event) {
                Lifecycle.Event.ON_STOP -> true
                Lifecycle.Event.ON_START -> false
                else -> vm.closing
            }
            if (event == Lifecycle.Event.ON_STOP) {
                val walletAppeared = vm.referral != null
                val packageUpdated = vm.lock.finished.get() < vm.lock.issued.get()
                val screen = vm.screen
                // Locks when a referral is present, or when an issued unlock request has not
                // finished (finished below issued) on any screen but Welcome.
                val shouldLock = walletAppeared || (packageUpdated && screen != Screen.Welcome)
                // invalidate runs on every stop, whether or not the session locks.
                vm.lock.invalidate()
                if (shouldLock) {
                    vm.referral = null
                    ApiClient.clear(vm)
                    WalletConnectManager.reset()
                    resetSession(vm)
                    vm.setScreen(Screen.Unlock)
                }
            }
            // On resume at the Unlock screen, with no referral and no unlock already started, the
            // unlockRequests counter is bumped so its readers see a change.
            if (event == Lifecycle.Event.ON_RESUME && vm.referral == null && vm.screen == Screen.Unlock && !vm.started) {
                vm.unlockRequests.intValue += 1
            }
        }
        1 -> {
            @Suppress("UNCHECKED_CAST")
            val visibleState = target as MutableState<Boolean>
            if (event == Lifecycle.Event.ON_START) {
                visibleState.value = true
            }
            if (event == Lifecycle.Event.ON_STOP) {
                visibleState.value = false
            }
        }
        else -> {
            val registry = target as SavedStateRegistryImpl
            if (event == Lifecycle.Event.ON_START) {
                registry.isAllowingSavingState = true
            } else if (event == Lifecycle.Event.ON_STOP) {
                registry.isAllowingSavingState = false
            }
        }
        }
    }
}
