/*
 * Click handler that, when its flag is true, switches the session to the confirm screen, and
 * otherwise disconnects the session before opening home.
 */
package app.wallet;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Moves on to the confirm screen, or disconnects the session and goes home.
 */
public final class ConfirmNavigateAction implements Function0 {
    public final boolean changedDelegateTarget;
    public final Session changedInstruction;
    /**
     * The session comes first and the flag second, the reverse of the field order.
     */
    public ConfirmNavigateAction(Session changedInstruction, boolean changedDelegateTarget) { this.changedDelegateTarget = changedDelegateTarget; this.changedInstruction = changedInstruction; }
    @Override
    public final Object invoke() {
        if (this.changedDelegateTarget) {
            this.changedInstruction.setScreen(Screen.Confirm);
        } else {
            // The disconnect runs before openHome, so home opens on a session that is already
            // disconnected.
            OnboardingKt.disconnectSession(this.changedInstruction);
            this.changedInstruction.openHome();
        }
        return Unit.INSTANCE;
    }
}
