/*
 * Restart lambda that calls ScanScreenKt.tagButton again with the stored tag, label, optional icon
 * resource, hint, modifier and click handler.
 */
package app.wallet;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class TagButtonLambda implements Function2 {
    public final String tag;
    public final String label;
    /**
     * A boxed Integer, so the icon can be absent. It is forwarded as it is, null included.
     */
    public final Integer iconRes;
    public final String hint;
    public final androidx.compose.ui.Modifier modifier;
    public final Function0 onClick;
    public final int changed;
    public final int defaults;

    public TagButtonLambda(String str, String str2, Integer num, String str3, androidx.compose.ui.Modifier modifier, Function0 function0, int i, int i2) {
        this.tag = str;
        this.label = str2;
        this.iconRes = num;
        this.hint = str3;
        this.modifier = modifier;
        this.onClick = function0;
        this.changed = i;
        this.defaults = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).getClass();
        // The stored changed mask gets its lowest bit set before updateChangedFlags, and defaults
        // passes through unchanged.
        int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        ScanScreenKt.tagButton(this.tag, this.label, this.iconRes, this.hint, this.modifier, this.onClick, composer, changedFlags, this.defaults);
        return Unit.INSTANCE;
    }
}
