/*
 * Replays a SwapSheet.progressIndicator call with a stored Modifier, a long and two floats, under
 * a Composer supplied at invoke time.
 */
package app.wallet;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;

public final class ShapeContent implements Function2 {
    public final Modifier modifier;
    public final long width;
    public final float value;
    public final float item;
    public final int changedFlags;
    public final int defaultFlags;

    public ShapeContent(Modifier modifier, long l, float f, float f2, int n, int n2) {
        this.modifier = modifier;
        this.width = l;
        this.value = f;
        this.item = f2;
        this.changedFlags = n;
        this.defaultFlags = n2;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer)object;
        // Bit 0 is set on the stored changed mask so the indicator recomposes instead of skipping.
        // defaultFlags is forwarded unchanged.
        int n = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        SwapSheet.progressIndicator(this.modifier, this.width, this.value, this.item, composer, n, this.defaultFlags);
        return Unit.INSTANCE;
    }
}
