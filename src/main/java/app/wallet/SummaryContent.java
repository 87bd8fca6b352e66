/*
 * Serves two composables through one Function2. The constructor taking a Function3 sets kind 0 and
 * later renders HomeScreenKt.renderCustomTokenRow. The one taking three strings sets kind 1 and
 * renders WalletUi.walletRow. The fields action and address hold a Function3 and a Function2 for
 * kind 0 but Strings for kind 1, and invoke casts them according to kind.
 */
package app.wallet;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class SummaryContent implements Function2 {
    public final int kind;
    public final String name;
    public final Object action;
    public final Function0 description;
    public final Object address;
    public final int changedFlags;

    public SummaryContent(String string, Function3 function3, Function0 function0, Function2 function2, int n) {
        this.kind = 0;
        this.name = string;
        this.action = function3;
        this.description = function0;
        this.address = function2;
        this.changedFlags = n;
    }

    /**
     * The strings fill name, action and address in that order. The last int, not the fifth
     * argument, becomes changedFlags.
     */
    public SummaryContent(String string, String string2, String string3, Function0 function0, int n, int n2) {
        this.kind = 1;
        this.name = string;
        this.action = string2;
        this.address = string3;
        this.description = function0;
        this.changedFlags = n2;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer)object;
                // Kind 0 sets bit 0 on its stored mask to force recomposition of the row.
                int n = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                HomeScreenKt.renderCustomTokenRow(this.name, (Function3)this.action, this.description, (Function2)this.address, composer, n);
                break;
            }
            default: {
                Composer composer = (Composer)object;
                // Kind 1 builds its changed mask from the fixed value 0x37 and passes changedFlags
                // to walletRow as the following argument instead.
                int n = RecomposeScopeImplKt.updateChangedFlags(0x37);
                WalletUi.walletRow(this.name, (String)this.action, (String)this.address, this.description, composer, n, this.changedFlags);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
