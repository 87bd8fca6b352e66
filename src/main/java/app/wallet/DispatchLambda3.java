/*
 * Composable callback that does one of two jobs, chosen by kind. Kind 0 redraws an activity entry
 * row from a session, a pending transaction and a modifier. Any other kind redraws a labeled row
 * from three strings. Both constructors pack their arguments into the shared first, second and
 * third slots, and invoke casts them back by kind, so the slot types must match the constructor
 * that was used.
 */
package app.wallet;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DispatchLambda3 implements Function2 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    /**
     * Passed through unchanged as the numeric argument of either row.
     */
    public final long number;

    /**
     * Kind 0 stores AppState, PendingTransaction and Modifier in first, second and third; invoke casts them
     * back in that order.
     */
    public DispatchLambda3(Session appState, PendingTransaction entry, Modifier modifier, long number, int flags) {
        this.kind = 0;
        this.first = appState;
        this.second = entry;
        this.third = modifier;
        this.number = number;
    }

    /**
     * Kind 1 stores label, text and extra in first, second and third. The flags argument is not
     * kept.
     */
    public DispatchLambda3(String label, String text, long number, String extra, int flags) {
        this.kind = 1;
        this.first = label;
        this.second = text;
        this.number = number;
        this.third = extra;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                Session appState = (Session)this.first;
                PendingTransaction entry = (PendingTransaction)this.second;
                Modifier modifier = (Modifier)this.third;
                Composer composer = (Composer)composerArg;
                ((Number)changedArg).intValue();
                // The recompose flags are a fixed constant for each kind and are not taken from
                // changedArg.
                int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                FormatUtilsKt.ActivityEntryRow(appState, entry, modifier, this.number, composer, changed);
                return Unit.INSTANCE;
            }
            default: {
                String label = (String)this.first;
                String text = (String)this.second;
                String extra = (String)this.third;
                Composer composer = (Composer)composerArg;
                ((Number)changedArg).intValue();
                int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(3079);
                DeleteDataScreen.labeledRow(label, text, this.number, extra, composer, changed);
                return Unit.INSTANCE;
            }
        }
    }
}
