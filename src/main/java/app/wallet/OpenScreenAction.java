/*
 * Click handler that, depending on kind, starts a ModuleCheck through the shared SingleFlight.
 * Kinds 0 and 2 bind it without a context. Kind 1, kind 3 and any other value also pass the
 * context. The ModuleCheck mode number differs by branch: 0, 4, 1 and 3 for kinds 0, 1, 2 and 3
 * respectively.
 */
package app.wallet;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OpenScreenAction implements Function0 {
    /**
     * Values outside 0 to 3 fall through to the kind 3 branch.
     */
    public final int kind;
    public final Context context;
    public final Session appState;
    public final VaultStore vaultStore;
    public final SingleFlight singleFlight;

    public OpenScreenAction(Context context, Session appState, VaultStore vaultStore, SingleFlight singleFlight, int kind) {
        this.kind = kind;
        this.context = context;
        this.appState = appState;
        this.vaultStore = vaultStore;
        this.singleFlight = singleFlight;
    }

    @Override
    public final Object invoke() {
        SingleFlight flight;
        ModuleCheck check;
        Context context;
        Session appState;
        VaultStore vaultStore;
        switch (this.kind) {
            case 0:
                flight = this.singleFlight;
                // Every invocation builds a new ModuleCheck from the current context, session and
                // vault store.
                check = new ModuleCheck(this.context, this.appState, this.vaultStore, 0);
                DeleteDataScreen.bindBusyNoContext(flight, check);
                break;
            case 1:
                flight = this.singleFlight;
                appState = this.appState;
                vaultStore = this.vaultStore;
                context = this.context;
                check = new ModuleCheck(context, appState, vaultStore, 4);
                DeleteDataScreen.bindBusy(flight, context, check);
                break;
            case 2:
                flight = this.singleFlight;
                check = new ModuleCheck(this.context, this.appState, this.vaultStore, 1);
                DeleteDataScreen.bindBusyNoContext(flight, check);
                break;
            case 3:
            default:
                flight = this.singleFlight;
                appState = this.appState;
                vaultStore = this.vaultStore;
                context = this.context;
                check = new ModuleCheck(context, appState, vaultStore, 3);
                DeleteDataScreen.bindBusy(flight, context, check);
        }

        return Unit.INSTANCE;
    }
}
