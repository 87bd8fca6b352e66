/*
 * A deferred action that builds a ModuleCheck in mode 2 from the captured context, session and
 * vault store. It then hands that check to one of two DeleteDataScreen helpers together with the
 * SingleFlight.
 */
package app.wallet;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConditionalActionRunnable implements Function0 {
    public final boolean enabled;
    public final Context context;
    public final Session repository;
    public final VaultStore listener;
    public final SingleFlight callback;

    public ConditionalActionRunnable(boolean z, Context context, Session appState, VaultStore vault, SingleFlight singleFlight) {
        this.enabled = z;
        this.context = context;
        this.repository = appState;
        this.listener = vault;
        this.callback = singleFlight;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // A new ModuleCheck is built on every invoke, so repeated calls never share a check
        // instance.
        ModuleCheck action = new ModuleCheck(context, repository, listener, 2);
        boolean z = this.enabled;
        SingleFlight singleFlight = this.callback;
        // When enabled is true, bindBusy also receives the context. Otherwise bindBusyNoContext
        // gets only the SingleFlight and the check.
        if (z) {
            DeleteDataScreen.bindBusy(singleFlight, context, action);
        } else {
            DeleteDataScreen.bindBusyNoContext(singleFlight, action);
        }
        return Unit.INSTANCE;
    }
}
