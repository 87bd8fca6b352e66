/*
 * Stores the arguments of one WalletScreens.ActionButton call and replays them when invoked with a
 * Composer and an int.
 */
package app.wallet;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TaskLaunchAction implements Function2 {
    public final int labelRes;
    public final String text;
    public final androidx.compose.ui.Modifier modifier;
    public final boolean enabled;
    public final Function0 onClick;

    /**
     * The last int i2 is not stored; androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(49) is always passed instead.
     */
    public TaskLaunchAction(int i, String str, androidx.compose.ui.Modifier modifier, boolean z, Function0 function0, int i2) {
        this.labelRes = i;
        this.text = str;
        this.modifier = modifier;
        this.enabled = z;
        this.onClick = function0;
    }

    /**
     * The button is always called with fixed flags and a trailing 0, so no value given at
     * construction affects the flags. The int argument of invoke is unboxed and ignored.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Number) obj2).intValue();
        WalletScreens.INSTANCE.ActionButton(this.labelRes, this.text, this.modifier, this.enabled, this.onClick, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(49), 0);
        return Unit.INSTANCE;
    }
}
