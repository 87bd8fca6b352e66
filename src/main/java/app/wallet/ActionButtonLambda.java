/*
 * Restart lambda for three composables: it takes a Composer and an Integer, then calls the chosen
 * composable again with arguments captured at construction. A variant number picks the target: 0
 * calls WalletUi.PrimaryButton, 1 calls WalletUi.SecondaryButton, and any other value calls
 * UnlockScreenKt.Keypad. Two fields carry a different type for each variant, so each branch casts
 * them back before the call.
 */
package app.wallet;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ActionButtonLambda implements Function2 {
    /**
     * Picks the branch in invoke. The first constructor takes it from its last argument, and the
     * second always sets 2.
     */
    public final int variant;
    public final String text;
    // Holds a modifier for the button variants and the content lambda for the keypad variant.
    public final Object modifierOrContent;
    public final boolean enabled;
    /**
     * Holds a Function0 click handler for the button variants and a Function1 for the keypad, and
     * invoke casts it to match.
     */
    public final kotlin.Function callback;
    public final int changed;
    public final int defaults;

    /**
     * The last argument must be 0 or 1. Any other value sends invoke to the keypad branch, where
     * casting the stored Modifier to Function3 throws ClassCastException.
     */
    public ActionButtonLambda(String str, androidx.compose.ui.Modifier modifier, boolean z, Function0 function0, int i, int i2, int i3) {
        this.variant = i3;
        this.text = str;
        this.modifierOrContent = modifier;
        this.enabled = z;
        this.callback = function0;
        this.changed = i;
        this.defaults = i2;
    }

    public ActionButtonLambda(String str, boolean z, kotlin.jvm.functions.Function3 content, Function1 function1, int i, int i2) {
        this.variant = 2;
        this.text = str;
        this.enabled = z;
        this.modifierOrContent = content;
        this.callback = function1;
        this.changed = i;
        this.defaults = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                androidx.compose.ui.Modifier modifier = (androidx.compose.ui.Modifier) this.modifierOrContent;
                Function0 function0 = (Function0) this.callback;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).getClass();
                // The lowest bit is ORed into the stored changed mask before updateChangedFlags,
                // and defaults passes through unchanged.
                WalletUi.PrimaryButton(this.text, modifier, this.enabled, function0, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                break;
            case 1:
                androidx.compose.ui.Modifier modifier2 = (androidx.compose.ui.Modifier) this.modifierOrContent;
                Function0 function02 = (Function0) this.callback;
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).getClass();
                WalletUi.SecondaryButton(this.text, modifier2, this.enabled, function02, composer2, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                break;
            default:
                kotlin.jvm.functions.Function3 content = (kotlin.jvm.functions.Function3) this.modifierOrContent;
                Function1 function1 = (Function1) this.callback;
                androidx.compose.runtime.Composer composer3 = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).getClass();
                int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                UnlockScreenKt.Keypad(this.text, this.enabled, content, function1, composer3, changedFlags, this.defaults);
                break;
        }
        return Unit.INSTANCE;
    }
}
