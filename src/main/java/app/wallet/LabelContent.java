/*
 * Replays a CoinIconsKt.CoinIconWithName call with the stored name, action, size and source, under
 * a Composer supplied at invoke time.
 */
package app.wallet;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LabelContent implements Function2 {
    public final String name;
    public final String action;
    public final float size;
    public final String source;
    public final int changedFlags;
    public final int defaultFlags;

    public LabelContent(String string, String string2, float f, String string3, int n, int n2) {
        this.name = string;
        this.action = string2;
        this.size = f;
        this.source = string3;
        this.changedFlags = n;
        this.defaultFlags = n2;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer)object;
        // Bit 0 is set so the icon recomposes instead of skipping. defaultFlags is forwarded
        // unchanged as the call's last argument.
        int n = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        CoinIconsKt.CoinIconWithName(this.name, this.action, this.size, this.source, composer, n, this.defaultFlags);
        return Unit.INSTANCE;
    }
}
