/*
 * Holds a recipient and six shared state holders, and acts only when both Boolean states are true.
 * It then exchanges the SwapToken values of tempState and stepState, stores the recipient in
 * targetState and sets statusState to "pay".
 */
package app.wallet;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Swaps the two token selections when both flags are set, then switches to "pay".
 */
public final class ConfirmPayAction implements Function0 {
    public final String recipient;
    public final MutableState sourceState;
    public final MutableState confirmState;
    public final MutableState targetState;
    public final MutableState tempState;
    public final MutableState stepState;
    public final MutableState statusState;

    public ConfirmPayAction(String recipient, MutableState sourceState, MutableState confirmState, MutableState targetState, MutableState tempState, MutableState stepState, MutableState statusState) {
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
        boolean sourceReady = (Boolean) sourceState.getValue();
        boolean confirmReady = (Boolean) confirmState.getValue();
        // If either flag is false, the call returns at once and leaves every state untouched,
        // including targetState and statusState.
        if (!sourceReady || !confirmReady) {
            return Unit.INSTANCE;
        }
        // The old tempState value is read before it is overwritten. Without this copy, both states
        // would end up holding stepState's token.
        SwapToken previous = (SwapToken) tempState.getValue();
        tempState.setValue((SwapToken) stepState.getValue());
        stepState.setValue(previous);
        targetState.setValue(recipient);
        statusState.setValue("pay");
        return Unit.INSTANCE;
    }
}
