/*
 * Restart lambda that calls ScanScreenKt.CoinItem again with a title, subtitle, long timestamp,
 * amount and status.
 */
package app.wallet;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TransactionRowLambda implements Function2 {
    public final String title;
    public final String subtitle;
    public final long timestamp;
    public final String amount;
    public final String status;

    /**
     * The trailing int is not stored. invoke always passes updateChangedFlags(1), and CoinItem
     * takes no defaults mask.
     */
    public TransactionRowLambda(String str, String str2, long j, String str3, String str4, int i) {
        this.title = str;
        this.subtitle = str2;
        this.timestamp = j;
        this.amount = str3;
        this.status = str4;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).getClass();
        int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
        String str = this.title;
        String str2 = this.subtitle;
        long j = this.timestamp;
        ScanScreenKt.CoinItem(str, str2, j, this.amount, this.status, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
