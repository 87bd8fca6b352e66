/*
 * Composable lambda that draws one token's coin icon with its name, using the token's symbol and
 * name. kind chooses the size argument: 0 and 1 both pass 42, and every other value passes 36.
 * Each branch first checks whether the composer may skip the group.
 */
package app.wallet;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CoinIconLambda implements Function2 {
    /**
     * Kinds 0 and 1 give identical output; values above 1 and negative values fall to the 36
     * branch.
     */
    public final int kind;
    public final SwapToken $token;

    public CoinIconLambda(SwapToken tokenInfo, int kind) {
        this.kind = kind;
        this.$token = tokenInfo;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                // Skip when the inputs are unchanged and the composer allows skipping.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                // With a changed value of 2, 2 & 3 is 2, so this draw happened only because the
                // composer was not skipping.
                CoinIconsKt.CoinIconWithName(this.$token.symbol, this.$token.name, 42, null, composer, 384, 8);
                return Unit.INSTANCE;
            case 1:
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                CoinIconsKt.CoinIconWithName(this.$token.symbol, this.$token.name, 42, null, composer2, 384, 8);
                return Unit.INSTANCE;
            default:
                androidx.compose.runtime.Composer composer3 = (androidx.compose.runtime.Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                // The size argument is the only difference from the other two branches.
                CoinIconsKt.CoinIconWithName(this.$token.symbol, this.$token.name, 36, null, composer3, 384, 8);
                return Unit.INSTANCE;
        }
    }
}
