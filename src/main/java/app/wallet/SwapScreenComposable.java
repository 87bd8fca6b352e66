/*
 * Composable lambda that holds the wallet card's texts, two visibility flags and four callbacks,
 * and draws WalletUi.walletCard with them on each composition.
 */
package app.wallet;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SwapScreenComposable implements Function2 {
    public final String chain;
    public final String chainCode;
    public final String chainImg;
    public final String sandboxPassword;
    public final Function1<String, Unit> amount;
    public final Function0<Unit> onManual;
    public final Function0<Unit> onBack;
    public final Function0<Unit> onScanSettings;
    public final boolean showSettings;
    public final boolean showBack;

    @Override
    public final Object invoke(Object composer, Object changed) {
        androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) composer;
        ((Integer) changed).getClass();
        // The caller's changed value is ignored; flags always derive from a fixed constant.
        int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1572865);
        // The two booleans sit between chainImg and sandboxPassword here, not in field declaration
        // order. Swapping them would silently mix up showSettings and showBack.
        WalletUi.walletCard(this.chain, this.chainCode, this.chainImg, this.showSettings, this.showBack, this.sandboxPassword, this.amount, this.onManual, this.onBack, this.onScanSettings, composer2, flags);
        return Unit.INSTANCE;
    }

    /**
     * Parameters map in order to chain, chainCode, chainImg, showSettings, showBack,
     * sandboxPassword, amount, onManual, onBack and onScanSettings.
     */
    public SwapScreenComposable(String string, String string2, String string3, boolean bl, boolean bl2, String string4, Function1 function1, Function0 function0, Function0 function02, Function0 function03, int n) {
        this.chain = string;
        this.chainCode = string2;
        this.chainImg = string3;
        this.showSettings = bl;
        this.showBack = bl2;
        this.sandboxPassword = string4;
        this.amount = function1;
        this.onManual = function0;
        this.onBack = function02;
        this.onScanSettings = function03;
    }
}
