/*
 * Holds every argument of one assetSelector call so that call can be replayed later as a
 * two-argument function taking a Composer and an int. The constructor stores the values unchanged,
 * and each invoke passes them back in the same order together with the composer it receives.
 */
package app.wallet;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ActionInvoker implements Function2 {
    public final Session session;
    public final String selectedKey;
    public final VaultStore vault;
    public final boolean enabled;
    public final Function1 onSelect;
    public final Function2 content;
    public final int flags;

    public final int extraFlags;

    public ActionInvoker(Session appState, String str, VaultStore vaultStore, boolean z, Function1 function1, Function2 function2, int i, int i2) {
        this.session = appState;
        this.selectedKey = str;
        this.vault = vaultStore;
        this.enabled = z;
        this.onSelect = function1;
        this.content = function2;
        this.flags = i;
        this.extraFlags = i2;
    }

    /**
     * The int argument is unboxed and dropped. The flags sent on are the stored flags with bit 0
     * set, so 4 becomes 5 before updateChangedFlags sees them, while extraFlags pass through
     * untouched.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Number) obj2).intValue();
        AssetUtils.INSTANCE.assetSelector(this.session, this.selectedKey, this.vault, this.enabled, this.onSelect, this.content, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), this.extraFlags);
        return Unit.INSTANCE;
    }
}
