/*
 * Restart callback that re-calls TokenCatalog.b with a captured Session and VaultStore.
 */
package app.wallet;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IndexedLambda implements Function2 {
    public final Session account;
    public final int configuration;
    public final VaultStore times;
    public final int type;

    /**
     * configuration is the base for the changed flags; type is stored, but as invoke shows, it
     * doesn't change the call.
     */
    public IndexedLambda(Session account, VaultStore times, int configuration, int type) {
        this.type = type;
        this.account = account;
        this.times = times;
        this.configuration = configuration;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int type = this.type;
        Composer composer = (Composer) obj;
        // Unboxing makes a null argument throw NullPointerException, but the value itself is not
        // used afterwards.
        int flags = ((Integer) obj2).intValue();
        int i;
        // All four cases pass the same arguments, so any type value gives the same call; with
        // configuration 6 the flags are updateChangedFlags(7).
        switch (type) {
            case 0:
                i = this.configuration;
                TokenCatalog.b(this.account, this.times, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(i | 1));
                break;
            case 1:
                i = this.configuration;
                TokenCatalog.b(this.account, this.times, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(i | 1));
                break;
            case 2:
                i = this.configuration;
                TokenCatalog.b(this.account, this.times, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(i | 1));
                break;
            default:
                i = this.configuration;
                TokenCatalog.b(this.account, this.times, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(i | 1));
                break;
        }
        return Unit.INSTANCE;
    }
}
