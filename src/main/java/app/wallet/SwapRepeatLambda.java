package app.wallet;

import M6.Function2;
import y6.Unit;

/**
 * Recomposes the repeat button; both variants make the same call.
 */
public final class SwapRepeatLambda implements Function2 {
    public final Session appState;
    public final SwapHelpers helpers;
    public final int variant;

    public SwapRepeatLambda(Session appState, SwapHelpers helpers, int i, int i2) {
        this.variant = i2;
        this.appState = appState;
        this.helpers = helpers;
    }

    @Override // M6.Function2
    public final Object invoke(Object obj, Object obj2) {
        int variant = this.variant;
        P.q_2 composer = (P.q_2) obj;
        ((Integer) obj2).getClass();
        switch (variant) {
            case 0:
                ScanScreenKt.repeatButton(this.appState, this.helpers, composer, P.d.Q(1));
                break;
            default:
                ScanScreenKt.repeatButton(this.appState, this.helpers, composer, P.d.Q(1));
                break;
        }
        return Unit.INSTANCE;
    }
}
