/*
 * Restart callback that re-calls ScanScreenKt.PriceChartSection with two strings, a long, a list,
 * two more strings and a composable lambda.
 */
package app.wallet;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import java.util.List;

public final class ListItemLambda implements Function2 {
    public final String city;
    public final String nation;
    public final String popularity;
    public final List score;
    public final androidx.compose.runtime.internal.ComposableLambdaImpl state;
    public final long times;
    public final int stamp;
    public final String value;

    /**
     * The parameter names differ from the fields: sizes goes to score, hours to popularity, from
     * to state and j to times; stamp is the base for the flags.
     */
    public ListItemLambda(String city, String nation, long j, List sizes, String value, String hours, androidx.compose.runtime.internal.ComposableLambdaImpl from, int stamp) {
        this.city = city;
        this.nation = nation;
        this.times = j;
        this.score = sizes;
        this.value = value;
        this.popularity = hours;
        this.state = from;
        this.stamp = stamp;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).getClass();
        // state is passed as a Function2, so the ComposableLambdaImpl given must be usable through
        // that interface.
        ScanScreenKt.PriceChartSection(this.city, this.nation, this.times, this.score, this.value, this.popularity, (kotlin.jvm.functions.Function2) this.state, (Composer) obj, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1 | this.stamp));
        return Unit.INSTANCE;
    }
}
