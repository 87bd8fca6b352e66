/*
 * A no-argument action that moves the session to a screen chosen by step.
 */
package app.wallet;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ScreenStepAction implements Function0 {
    public final int step;
    public final Session host;

    public ScreenStepAction(Session appState, int i) {
        this.step = i;
        this.host = appState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Steps 2 and 4 both call openHome. Step 3 sets the mode value to wc before switching to
        // Scan.
        switch (this.step) {
            case 0:
                this.host.setScreen(Screen.Support);
                break;
            case 1:
                this.host.setScreen(Screen.Connect);
                break;
            case 2:
            case 4:
                this.host.openHome();
                break;
            case 3:
                Session appState = this.host;
                appState.getMode().setValue("wc");
                appState.setScreen(Screen.Scan);
                break;
            // Any other step navigates nowhere and returns a Boolean instead of Unit. The result
            // is true when the Home scroll state is missing or at position 0, so step 5 on a list
            // scrolled to 120 returns false.
            default:
                androidx.compose.foundation.ScrollState cacheEntry = this.host.getScrollStates().get("Home");
                return Boolean.valueOf((cacheEntry != null ? cacheEntry.getValue() : 0) == 0);
        }
        return Unit.INSTANCE;
    }
}
