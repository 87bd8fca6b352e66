/*
 * Runnable that records a broadcast swap in UI state. It stores the signature, clears the
 * submitting flag and the session hint, marks the status pending, and logs a swap_broadcast
 * analytics event.
 */
package app.wallet;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

public final class SwapBroadcastTask implements Runnable {
    public final String signature;
    public final Session appState;
    public final MutableState signatureState;
    public final MutableState submittingState;
    public final MutableState statusState;
    public final State chainState;

    public SwapBroadcastTask(String str, Session appState, MutableState signatureState, MutableState submittingState, MutableState statusState, State chainState) {
        this.signature = str;
        this.appState = appState;
        this.signatureState = signatureState;
        this.submittingState = submittingState;
        this.statusState = statusState;
        this.chainState = chainState;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.signatureState.setValue(this.signature);
        this.submittingState.setValue(Boolean.FALSE);
        this.appState.setHint("");
        this.statusState.setValue("pending");
        // The chain is read from its State when run executes, not when the task is built, so the
        // event carries the value at that moment.
        Analytics.INSTANCE.track("swap_broadcast", kotlin.collections.MapsKt.mapOf(new kotlin.Pair("chain", (String) this.chainState.getValue())));
    }
}
