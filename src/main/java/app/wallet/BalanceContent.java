/*
 * Renders a coin icon with its name at a fixed size, as a Compose content lambda.
 */
package app.wallet;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BalanceContent implements Function2 {
    public final String name;
    public final String action;
    public final float size;

    public BalanceContent(float size, String name, String action) {
        this.name = name;
        this.action = action;
        this.size = size;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        // When the low two bits of the changed mask equal 2 and the composer can skip, nothing has
        // changed, so the group's earlier output is kept.
        if ((((Number) p2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            CoinIconsKt.CoinIconWithName(name, action, size, null, composer, 0, 8);
        }
        return Unit.INSTANCE;
    }
}
