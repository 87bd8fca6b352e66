/*
 * Runnable that applies a broadcast outcome to screen state. It stores the transaction id held by
 * the error, clears the busy flag and marks the status "pending". The two kinds differ only in the
 * hint they set on the session and in the order of the last two writes.
 */
package app.wallet;

import androidx.compose.runtime.MutableState;

public final class ConfirmStatusRunnable implements Runnable {
    public final int kind;
    public final Session appState;
    public final MutableState txidState;
    public final Throwable error;
    public final MutableState busyState;
    public final MutableState statusState;

    public ConfirmStatusRunnable(Throwable error, Session appState, MutableState txidState, MutableState busyState, MutableState statusState, int kind) {
        this.kind = kind;
        this.error = error;
        this.appState = appState;
        this.txidState = txidState;
        this.busyState = busyState;
        this.statusState = statusState;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                MutableState state = this.txidState;
                // Every kind requires error to be a BroadcastUnknownException. Otherwise the cast
                // throws ClassCastException before any state is written.
                String txid = ((BroadcastUnknownException)this.error).getTxid();
                state.setValue(txid);
                Boolean busy = false;
                this.busyState.setValue(busy);
                this.statusState.setValue("pending");
                this.appState.setHint("Send is confirming - checking on-chain");
                return;
            default:
                // Any kind other than 0 lands here. It clears the hint to an empty string instead
                // of showing the confirming message, then sets the status.
                state = this.txidState;
                txid = ((BroadcastUnknownException)this.error).getTxid();
                state.setValue(txid);
                busy = false;
                this.busyState.setValue(busy);
                this.appState.setHint("");
                this.statusState.setValue("pending");
        }
    }
}
