/*
 * Handler that commits the chosen asset and chain and then resets the input. It hides the
 * keyboard, reports the pair to onSelect, saves the asset symbol as recent, and calls
 * onVisibleChange with false. Finally it clears resultState to null and inputState to an empty
 * string, in that order.
 */
package app.wallet;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ResetFormAction implements Function0 {
    public final androidx.compose.ui.platform.SoftwareKeyboardController controller;
    public final Function2 onSelect;
    public final MutableState resultState;
    public final AssetVariant variant;
    public final WalletAsset asset;
    public final MutableState inputState;
    public final Context context;
    public final Function1 onVisibleChange;

    public ResetFormAction(androidx.compose.ui.platform.SoftwareKeyboardController controller, Function2 onSelect, WalletAsset asset, AssetVariant variant, Context context, Function1 onVisibleChange, MutableState resultState, MutableState inputState) {
        this.controller = controller;
        this.onSelect = onSelect;
        this.asset = asset;
        this.variant = variant;
        this.context = context;
        this.onVisibleChange = onVisibleChange;
        this.resultState = resultState;
        this.inputState = inputState;
    }

    @Override
    public final Object invoke() {
        androidx.compose.ui.platform.SoftwareKeyboardController controller = this.controller;
        // The keyboard controller may be null. In that case hiding is skipped and the remaining
        // steps still run.
        if (controller != null) {
            controller.hide();
        }

        // The pair is reported and the symbol saved before the visibility and state resets, so
        // onSelect runs while those states still hold their old values.
        this.onSelect.invoke(this.asset, this.variant);
        AssetUtils.saveRecentAsset(this.context, this.asset.symbol);
        this.onVisibleChange.invoke(false);
        this.resultState.setValue((Object)null);
        this.inputState.setValue((Object)"");
        return Unit.INSTANCE;
    }
}
