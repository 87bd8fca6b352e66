/*
 * Restart lambda that redraws a DeleteDataScreen status row from a captured title, subtitle and
 * long value.
 */
package app.wallet;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StatusRowLambda implements Function2 {
    public final String title;
    public final String subtitle;
    public final long value;

    /**
     * The changed argument is not kept; the call below builds its flags from 1.
     */
    public StatusRowLambda(String title, String subtitle, long value, int changed) {
        this.title = title;
        this.subtitle = subtitle;
        this.value = value;
    }

    @Override
    public final Object invoke(Object a1, Object p2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) a1;
        ((Number) p2).intValue();
        DeleteDataScreen.statusRow(this.title, this.subtitle, this.value, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
