/*
 * Replays a TokenCatalog.SearchResults call with a stored list, query, second list and selection
 * callback when invoked with a Composer and an int.
 */
package app.wallet;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ListActionCall implements Function2 {
    public final int kind;
    public final List items;
    public final String query;
    public final List extras;
    public final Function1 onSelect;

    /**
     * The int i is not stored, and kind comes from i2.
     */
    public ListActionCall(List list, String str, List list2, Function1 function1, int i, int i2) {
        this.kind = i2;
        this.items = list;
        this.query = str;
        this.extras = list2;
        this.onSelect = function1;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Both branches pass the same arguments to SearchResults, so kind 0 and any other kind
        // behave alike. Every call uses updateChangedFlags(1) rather than any stored flags.
        switch (this.kind) {
            case 0:
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                ((Number) obj2).intValue();
                TokenCatalog.SearchResults(this.items, this.query, this.extras, this.onSelect, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            default:
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) obj;
                ((Number) obj2).intValue();
                TokenCatalog.SearchResults(this.items, this.query, this.extras, this.onSelect, composer2, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
                break;
        }
        return Unit.INSTANCE;
    }
}
