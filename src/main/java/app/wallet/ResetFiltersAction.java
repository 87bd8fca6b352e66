/*
 * Click handler whose stored case number decides how two untyped MutableState objects are written,
 * or, for case 7, which Boolean is computed from them. Because the states are raw, the caller has
 * to pair each case with states that hold the types that case writes and reads. Case 7 and the
 * default cast values to Boolean and throw ClassCastException otherwise.
 */
package app.wallet;

import androidx.compose.runtime.MutableState;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Resets, toggles or checks a pair of states; the case number picks which.
 */
public final class ResetFiltersAction implements Function0 {
    public final MutableState changedArgument;
    public final MutableState changedInstruction;
    public final int changedDelegateTarget;
    /**
     * Takes the first state, then the second state, then the case number.
     */
    public ResetFiltersAction(MutableState changedArgument, MutableState changedInstruction, int changedDelegateTarget) { this.changedDelegateTarget = changedDelegateTarget; this.changedInstruction = changedInstruction; this.changedArgument = changedArgument; }
    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.changedDelegateTarget) {
            case 0: {
                this.changedArgument.setValue(false);
                this.changedInstruction.setValue("");
                return unit;
            }
            case 1: {
                List supportedChains = QuoteRepositoryKt.SUPPORTED_CHAINS;
                // Sets the first state to "All", the same starting value FilterState gives its
                // filters.
                this.changedArgument.setValue("All");
                this.changedInstruction.setValue(false);
                return unit;
            }
            case 2: {
                List supportedChains = QuoteRepositoryKt.SUPPORTED_CHAINS;
                this.changedArgument.setValue("All");
                this.changedInstruction.setValue(false);
                return unit;
            }
            case 3: {
                List supportedChains = QuoteRepositoryKt.SUPPORTED_CHAINS;
                this.changedArgument.setValue(false);
                this.changedInstruction.setValue("");
                return unit;
            }
            case 4: {
                List supportedChains = QuoteRepositoryKt.SUPPORTED_CHAINS;
                this.changedArgument.setValue(false);
                this.changedInstruction.setValue("");
                return unit;
            }
            case 5: {
                // Clears the first state to null, not to a string or to false.
                this.changedArgument.setValue(null);
                this.changedInstruction.setValue("");
                return unit;
            }
            case 6: {
                this.changedInstruction.setValue(false);
                this.changedArgument.setValue("");
                return unit;
            }
            case 7: {
                // Returns true only when both states hold false; false and true give false. This
                // case returns a Boolean instead of Unit.
                return ((Boolean) this.changedArgument.getValue()).booleanValue() || ((Boolean) this.changedInstruction.getValue()).booleanValue() ? false : true;
            }
            default: {
                int defaultIndex = WalletUi.getDefaultIndex();
                this.changedArgument.setValue("");
                // Flips the second state's Boolean, so two clicks bring it back to where it
                // started.
                this.changedInstruction.setValue(Boolean.valueOf(!((Boolean) this.changedInstruction.getValue()).booleanValue()));
                return unit;
            }
        }
    }
}
