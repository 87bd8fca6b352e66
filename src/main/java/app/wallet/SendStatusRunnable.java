/*
 * Runnable that applies a broadcast result to the send screen. It vibrates, stores the transaction
 * id, clears the busy flag and the hint, and sets the status. It then records a send_broadcast
 * analytics event tagged with the chain id.
 */
package app.wallet;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import java.util.Set;

import kotlin.Pair;

public final class SendStatusRunnable implements Runnable {
    public final Context context;
    public final String txid;
    public final Session appState;
    public final AssetVariant variant;
    public final MutableState txidState;
    public final MutableState busyState;
    public final MutableState statusState;

    public SendStatusRunnable(Context context, String txid, Session appState, AssetVariant variant, MutableState txidState, MutableState busyState, MutableState statusState) {
        this.context = context;
        this.txid = txid;
        this.appState = appState;
        this.variant = variant;
        this.txidState = txidState;
        this.busyState = busyState;
        this.statusState = statusState;
    }

    @Override
    public final void run() {
        SwapApi.Companion.vibrate(this.context, false);
        MutableState txidState = this.txidState;
        String txid = this.txid;
        txidState.setValue(txid);

        Boolean notBusy = Boolean.FALSE;
        this.busyState.setValue(notBusy);
        this.appState.setHint("");
        Set evmChains = AssetUtils.evmChains;
        String chainId = this.variant.chainId;
        // Only a non-EVM chain with a non-blank txid goes straight to "sent". Any chain in
        // evmChains shows "pending", and so does a blank txid: a txid of "  " on any chain gives
        // "pending".
        String status = !evmChains.contains(chainId) && !kotlin.text.StringsKt.isBlank(txid) ? "sent" : "pending";

        this.statusState.setValue(status);
        Analytics.INSTANCE.track("send_broadcast", kotlin.collections.MapsKt.mapOf(new Pair("chain", chainId)));
    }
}
