/*
 * Click handler that calls the captured one-argument callback with the captured asset and returns
 * Unit.
 */
package app.wallet;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Passes the captured asset to the captured callback.
 */
public final class InvokeCallbackAction implements Function0 {
    public final WalletAsset changedTokenCache;
    public final int changedArgument;
    public final Function1 changedInstruction;
    /**
     * Takes the callback, then the asset, then the case number.
     */
    public InvokeCallbackAction(Function1 changedInstruction, WalletAsset changedTokenCache, int changedArgument) { this.changedArgument = changedArgument; this.changedInstruction = changedInstruction; this.changedTokenCache = changedTokenCache; }
    @Override
    public final Object invoke() {
        // Cases 0 and 2 and the default all make the same call, so every case number behaves
        // alike; the callback's own return value is dropped.
        switch (this.changedArgument) {
            case 0: {
                this.changedInstruction.invoke(this.changedTokenCache);
                return Unit.INSTANCE;
            }
            default: {
                this.changedInstruction.invoke(this.changedTokenCache);
                return Unit.INSTANCE;
            }
            case 2: {
                this.changedInstruction.invoke(this.changedTokenCache);
                return Unit.INSTANCE;
            }
        }
    }
}
