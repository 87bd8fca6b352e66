/*
 * Renders ScanScreenKt.ScanQrPreview with a stored Function1, as a Compose content lambda.
 */
package app.wallet;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class NavigationContent implements Function2 {
    public final int kind;
    public final Function1 name;

    /**
     * The third int argument becomes kind.
     */
    public NavigationContent(Function1 function1, int n, int n2) {
        this.kind = n2;
        this.name = function1;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer)object;
        // Case 0 and every other kind make the same ScanQrPreview call with a forced changed mask,
        // so kind does not change what is drawn.
        switch (this.kind) {
            case 0: {
                int n = RecomposeScopeImplKt.updateChangedFlags(1);
                ScanScreenKt.ScanQrPreview(this.name, composer, n);
                break;
            }
            default: {
                int n = RecomposeScopeImplKt.updateChangedFlags(1);
                ScanScreenKt.ScanQrPreview(this.name, composer, n);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
