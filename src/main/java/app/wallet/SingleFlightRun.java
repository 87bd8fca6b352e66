/*
 * Runs an action guarded by a SingleFlight id, calls a fallback when the action returns false, and
 * then releases the slot.
 */
package app.wallet;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class SingleFlightRun implements Function0 {
    public final SingleFlight flight;
    public final long id;
    public final Function0 action;
    public final Function0 fallback;

    public SingleFlightRun(SingleFlight singleFlight, long j, Function0 function0, Function0 function02) {
        this.flight = singleFlight;
        this.id = j;
        this.action = function0;
        this.fallback = function02;
    }

    @Override // M6.Function0
    public final Object invoke() {
        Function0 function0 = this.action;
        Function0 function02 = this.fallback;
        SingleFlight singleFlight = this.flight;
        long j = this.id;
        // If another id has taken the slot, or the slot was cleared, nothing runs.
        if (singleFlight.activeId == j) {
            try {
                if (!((Boolean) function0.invoke()).booleanValue()) {
                    // The fallback is skipped when the action throws, and the exception still
                    // propagates after the finally block.
                    function02.invoke();
                }
                return Unit.INSTANCE;
            } finally {
                // Clearing only on a match stops a newer id set during the action, such as 8
                // replacing 7, from being wiped.
                if (singleFlight.activeId == j) {
                    singleFlight.activeId = 0L;
                }
            }
        } else {
            return Unit.INSTANCE;
        }
    }
}
