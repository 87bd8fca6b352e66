/*
 * No-argument action that starts a lookup: it sets loading to true, wraps title, action,
 * repository and the three states in a TokenLookupCallback, and passes body, repository and that
 * callback to the captured Function3.
 */
package app.wallet;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class LoadingTaskLambda implements Function0 {
    public final Function2 action;
    public final String body;
    public final MutableState error;
    public final MutableState loading;
    public final Function3 snapshot;
    public final MutableState store;
    public final String title;

    public LoadingTaskLambda(Function3 composable, String body, String repository, MutableState observer, String title,
            Function2 action, MutableState flow, MutableState state) {
        this.snapshot = composable;
        this.body = body;
        this.repository = repository;
        this.loading = observer;
        this.title = title;
        this.action = action;
        this.store = flow;
        this.error = state;
    }

    /**
     * Declared after the constructor but assigned in it, like the other final fields.
     */
    public final String repository;

    @Override
    public final Object invoke() {
        // loading becomes true before the Function3 runs, so it is already set even if that call
        // answers at once.
        this.loading.setValue(Boolean.TRUE);
        TokenLookupCallback snapshotViewModel = new TokenLookupCallback(this.title, this.action, this.repository, this.loading, this.store, this.error);
        this.snapshot.invoke(this.body, this.repository, snapshotViewModel);
        return Unit.INSTANCE;
    }
}
