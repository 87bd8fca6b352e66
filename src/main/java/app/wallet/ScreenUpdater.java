/*
 * Replays one of two composables from three untyped slots. Kind 0 casts them to a String, a
 * Function2 and a Function0 for SwapSheet.sheet. Any other kind casts them to a Session, a Screen
 * and a Modifier for WalletUi.BottomBar. Both branches force recomposition by setting bit 0 of the
 * stored mask, and both pass defaultFlags through.
 */
package app.wallet;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;

public final class ScreenUpdater implements Function2 {
    public final int kind;
    public final Object action;
    public final Object callback;
    public final Object name;
    public final int modifier;
    public final int defaultFlags;

    /**
     * The caller must fill action, callback and name with the types the kind expects. A mismatch
     * fails with ClassCastException when invoke runs, not here.
     */
    public ScreenUpdater(Object object, Object object2, Object object3, int n, int n2, int n3) {
        this.kind = n3;
        this.action = object;
        this.callback = object2;
        this.name = object3;
        this.modifier = n;
        this.defaultFlags = n2;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        switch (this.kind) {
            case 0: {
                String string = (String) this.action;
                Function2 function2 = (Function2) this.callback;
                Function0 function0 = (Function0) this.name;
                Composer composer = (Composer) object;
                int n = RecomposeScopeImplKt.updateChangedFlags(this.modifier | 1);
                SwapSheet.sheet(string, function2, function0, composer, n, this.defaultFlags);
                break;
            }
            default: {
                Session appState = (Session) this.action;
                Screen sessionStep = (Screen) this.callback;
                Modifier panelModifier = (Modifier) this.name;
                Composer composer = (Composer) object;
                int n = RecomposeScopeImplKt.updateChangedFlags(this.modifier | 1);
                WalletUi.BottomBar(appState, sessionStep, panelModifier, composer, n, this.defaultFlags);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
