/*
 * Two-mode restart callback: the constructor used fixes type, and invoke uses it to call either
 * SwapSheet.o with a key and a Modifier or WalletUi.walletSheet with a Session and a VaultStore,
 * passing along the enabled flag and the Function0.
 */
package app.wallet;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ConfigLambda implements Function2 {
    public final Function0 callback;
    public final Object config;
    public final Object data;
    public final boolean enabled;
    /**
     * 0 for the String/Modifier constructor and 1 for the Session/VaultStore one; data and config
     * hold whatever types that constructor took.
     */
    public final int type;

    /**
     * The trailing int is not stored.
     */
    public ConfigLambda(Session account, VaultStore times, boolean enabled, Function0 callback, int i) {
        this.type = 1;
        this.data = account;
        this.config = times;
        this.enabled = enabled;
        this.callback = callback;
    }

    public ConfigLambda(String key, boolean enabled, androidx.compose.ui.Modifier config, Function0 callback, int i) {
        this.type = 0;
        this.data = key;
        this.enabled = enabled;
        this.config = config;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The casts below rely on type matching the constructor that filled data and config; any
        // type other than 0 goes to the wallet sheet branch.
        switch (this.type) {
            case 0: {
                String text = (String) this.data;
                androidx.compose.ui.Modifier modifier = (androidx.compose.ui.Modifier) this.config;
                ((Integer) obj2).getClass();
                // The flags are always updateChangedFlags(1), independent of the int given to
                // either constructor.
                int stampChange = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                SwapSheet.o(text, this.enabled, modifier, this.callback, (Composer) obj, stampChange);
                break;
            }
            default: {
                Session account = (Session) this.data;
                VaultStore vault = (VaultStore) this.config;
                ((Integer) obj2).getClass();
                int stampChange = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                WalletUi.walletSheet(account, vault, this.enabled, this.callback, (Composer) obj, stampChange);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
