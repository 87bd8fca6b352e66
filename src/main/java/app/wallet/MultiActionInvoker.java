/*
 * Composable lambda that stores two untyped values and routes by kind to one of five UI
 * components, casting the values to the types that component needs. The constructor taking an int
 * and two Function0 values always selects the button row, while the other constructor accepts any
 * kind. A value of the wrong type for its kind throws ClassCastException during composition.
 */
package app.wallet;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class MultiActionInvoker implements Function2 {
    public final int kind;
    public final int flags;
    public final Object first;
    public final Object second;

    @Override
    public final Object invoke(Object composer, Object slot) {
        // kind 0 renders confirmField with a text and a callback, 1 renders an action button with
        // a modifier, 2 renders the PIN gate for a VaultStore, 3 renders a back button, and any
        // other value renders the button row.
        switch (this.kind) {
            case 0 -> {
                String raw = (String) this.first;
                Function1 callback = (Function1) this.second;
                androidx.compose.runtime.Composer composer3 = (androidx.compose.runtime.Composer) composer;
                ((Integer) slot).intValue();
                // flags | 1 sets the low bit of the stored flags, so 4 becomes 5.
                DeleteDataScreen.confirmField(raw, callback, composer3, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
            }
            case 1 -> {
                String value = (String) this.first;
                androidx.compose.ui.Modifier modifier = (androidx.compose.ui.Modifier) this.second;
                androidx.compose.runtime.Composer composer3 = (androidx.compose.runtime.Composer) composer;
                ((Integer) slot).getClass();
                SwapSheet.actionButton(value, modifier, composer3, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
            }
            case 2 -> {
                VaultStore controller = (VaultStore) this.first;
                Function0 onConfirm = (Function0) this.second;
                androidx.compose.runtime.Composer composer3 = (androidx.compose.runtime.Composer) composer;
                ((Integer) slot).intValue();
                PhraseScreensKt.phrasePinGate(controller, onConfirm, composer3, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
            }
            case 3 -> {
                Function0 onBack = (Function0) this.first;
                androidx.compose.ui.Modifier modifier = (androidx.compose.ui.Modifier) this.second;
                androidx.compose.runtime.Composer composer3 = (androidx.compose.runtime.Composer) composer;
                ((Integer) slot).intValue();
                ScanScreenKt.BackButton(onBack, modifier, composer3, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
            }
            default -> {
                Function0 onBackAction = (Function0) this.first;
                Function0 secondAction = (Function0) this.second;
                androidx.compose.runtime.Composer composer3 = (androidx.compose.runtime.Composer) composer;
                ((Integer) slot).getClass();
                // Here flags is passed as ButtonRow's first argument, and the changed flags come
                // from a fixed constant instead.
                int i = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                ScanScreenKt.ButtonRow(this.flags, onBackAction, secondAction, composer3, i);
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Fixes kind to 4, which lands in the default branch; i becomes the value given to ButtonRow.
     */
    public MultiActionInvoker(int i, Function0 signer2Address, Function0 onBack, int n) {
        this.kind = 4;
        this.flags = i;
        this.first = signer2Address;
        this.second = onBack;
    }

    /**
     * Argument order is first value, flags, kind, then second value.
     */
    public MultiActionInvoker(Object object, int n, int n2, Object object2) {
        this.kind = n2;
        this.first = object;
        this.second = object2;
        this.flags = n;
    }
}
