package app.wallet;

import M6.Function0;
import y6.Unit;

/**
 * Passes the stored string to the handler.
 */
public final class StoreAction implements Function0 {
    public final int variant;
    public final B0.n0_2 handler;
    public final String value;

    public StoreAction(B0.n0_2 handler, String str, int i) {
        this.variant = i;
        this.handler = handler;
        this.value = str;
    }

    @Override // M6.Function0
    public final Object invoke() {
        // All three variants make the same call.
        switch (this.variant) {
            case 0:
                B0.n0_2 handler = this.handler;
                String str = this.value;
                handler.a(str);
                break;
            case 1:
                B0.n0_2 handler2 = this.handler;
                String str2 = this.value;
                handler2.a(str2);
                break;
            default:
                B0.n0_2 handler3 = this.handler;
                String str3 = this.value;
                handler3.a(str3);
                break;
        }
        return Unit.INSTANCE;
    }
}
