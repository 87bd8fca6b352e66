/*
 * Callback that releases a SingleFlight slot only while the stored id still owns it. Example: with
 * activeId 7, a reset for id 7 sets it to 0, while a reset for id 6 leaves 7 in place.
 */
package app.wallet;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class SingleFlightReset implements Function0 {
    public final SingleFlight flight;
    public final long id;

    public SingleFlightReset(SingleFlight singleFlight, long j) {
        this.flight = singleFlight;
        this.id = j;
    }

    @Override // M6.Function0
    public final Object invoke() {
        long j = this.id;
        SingleFlight singleFlight = this.flight;
        if (singleFlight.activeId == j) {
            singleFlight.activeId = 0L;
        }
        return Unit.INSTANCE;
    }
}
