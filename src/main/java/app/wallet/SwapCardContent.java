/*
 * Composable lambda that forwards its captured progress, two flags, title and callbacks unchanged
 * to DeleteDataScreen.ManualDeletionView, together with the composer it is given. The changed
 * flags it passes are a fixed value run through updateChangedFlags rather than the caller's flags.
 */
package app.wallet;

import app.swap.Progress;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SwapCardContent implements Function2 {
    public final Progress state;
    public final boolean enabled;
    public final boolean editable;
    public final String title;
    public final Function1 onChange;
    public final Function0 onMax;
    public final Function0 onUnitChip;
    public final Function0 onBalance;
    public final Function0 onSubmit;
    public final Function0 onCancel;
    public final Function0 onPreview;
    public final Function0 onHelp;

    /**
     * The callbacks are stored in argument order, so the positions here decide which view
     * parameter each one reaches.
     */
    public SwapCardContent(Progress deletionProgress, boolean z, boolean z2, String str, Function1 function1, Function0 function0, Function0 function02, Function0 function03, Function0 function04, Function0 function05, Function0 function06, Function0 function07, int i) {
        this.state = deletionProgress;
        this.enabled = z;
        this.editable = z2;
        this.title = str;
        this.onChange = function1;
        this.onMax = function0;
        this.onUnitChip = function02;
        this.onBalance = function03;
        this.onSubmit = function04;
        this.onCancel = function05;
        this.onPreview = function06;
        this.onHelp = function07;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p0;
        ((Integer) p1).intValue();
        // Because the mask is a constant, ManualDeletionView gets the same changed flags on every
        // recomposition.
        int key = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(24577);
        // Arguments are positional. Swapping two Function0 callbacks here would compile but wire
        // them to the wrong parameters.
        DeleteDataScreen.ManualDeletionView(this.state, this.enabled, this.editable, this.title, this.onChange, this.onMax, this.onUnitChip, this.onBalance, this.onSubmit, this.onCancel, this.onPreview, this.onHelp, composer, key, 0);
        return Unit.INSTANCE;
    }
}
