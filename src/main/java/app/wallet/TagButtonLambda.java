package app.wallet;

import M6.Function0;
import M6.Function2;
import y6.Unit;

/**
 * Recomposes a tag button, forcing the stored changed flags.
 */
public final class TagButtonLambda implements Function2 {
    public final String tag;
    public final String label;
    /**
     * It may be null, so the button can be drawn without an icon.
     */
    public final Integer iconRes;
    public final String hint;
    public final b0.q_2 modifier;
    public final Function0 onClick;
    public final int changed;
    public final int defaults;

    public TagButtonLambda(String str, String str2, Integer num, String str3, b0.q_2 modifier, Function0 function0, int i, int i2) {
        this.tag = str;
        this.label = str2;
        this.iconRes = num;
        this.hint = str3;
        this.modifier = modifier;
        this.onClick = function0;
        this.changed = i;
        this.defaults = i2;
    }

    @Override // M6.Function2
    public final Object invoke(Object obj, Object obj2) {
        P.q_2 composer = (P.q_2) obj;
        ((Integer) obj2).getClass();
        // Setting bit 1 forces recomposition while keeping the caller's other changed bits.
        int changedFlags = P.d.Q(this.changed | 1);
        ScanScreenKt.tagButton(this.tag, this.label, this.iconRes, this.hint, this.modifier, this.onClick, composer, changedFlags, this.defaults);
        return Unit.INSTANCE;
    }
}
