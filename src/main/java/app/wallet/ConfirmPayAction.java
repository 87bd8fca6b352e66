package app.wallet;

import app.callbacks.MutableValue;
import core.UnitObject;
import functions.Function0;

/**
 * Swaps the two token selections when both flags are set, then switches to "pay".
 */
public final class ConfirmPayAction implements Function0 {
    public final String recipient;
    public final MutableValue sourceState;
    public final MutableValue confirmState;
    public final MutableValue targetState;
    public final MutableValue tempState;
    public final MutableValue stepState;
    public final MutableValue statusState;

    public ConfirmPayAction(String recipient, MutableValue sourceState, MutableValue confirmState, MutableValue targetState, MutableValue tempState, MutableValue stepState, MutableValue statusState) {
        this.recipient = recipient;
        this.sourceState = sourceState;
        this.confirmState = confirmState;
        this.targetState = targetState;
        this.tempState = tempState;
        this.stepState = stepState;
        this.statusState = statusState;
    }

    @Override
    public final Object invoke() {
        // Both values must be non-null Booleans, because unboxing null throws.
        boolean sourceReady = (Boolean) sourceState.getValue();
        boolean confirmReady = (Boolean) confirmState.getValue();
        // When either flag is false, nothing changes, including the status.
        if (!sourceReady || !confirmReady) {
            return UnitObject.INSTANCE;
        }
        // The previous value is saved first, so the swap does not lose it when tempState is
        // overwritten.
        SwapToken previous = (SwapToken) tempState.getValue();
        tempState.setValue((SwapToken) stepState.getValue());
        stepState.setValue(previous);
        // The target and the "pay" status are written only after the swap completes.
        targetState.setValue(recipient);
        statusState.setValue("pay");
        return UnitObject.INSTANCE;
    }
}
