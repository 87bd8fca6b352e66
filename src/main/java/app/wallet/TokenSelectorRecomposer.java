/*
 * Restart lambda that calls TokenCatalog.TokenSelector again with fourteen stored arguments,
 * including two lists, tokens and favorites, and seven Function1 callbacks.
 */
package app.wallet;

import kotlin.jvm.functions.Function1;
import java.util.List;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class TokenSelectorRecomposer implements Function2 {
    public final SwapToken token;
    public final boolean loading;
    public final String query;
    public final String selectedId;
    public final List tokens;
    public final Function1 onQueryChange;
    public final Function1 onSelect;
    public final Function1 onRemove;
    public final Function1 onToggle;
    public final Function1 onFilter;
    public final List favorites;
    public final kotlin.jvm.functions.Function3 itemContent;
    public final Function1 onDismiss;
    public final Function1 onConfirm;

    /**
     * Both List parameters share a type, and so do all seven Function1 parameters, so a misordered
     * call still compiles. The trailing int is not stored.
     */
    public TokenSelectorRecomposer(SwapToken token, boolean z, String str, String str2, List list, Function1 function1, Function1 function12, Function1 function13, Function1 function14, Function1 function15, List list2, kotlin.jvm.functions.Function3 content, Function1 function16, Function1 function17, int i) {
        this.token = token;
        this.loading = z;
        this.query = str;
        this.selectedId = str2;
        this.tokens = list;
        this.onQueryChange = function1;
        this.onSelect = function12;
        this.onRemove = function13;
        this.onToggle = function14;
        this.onFilter = function15;
        this.favorites = list2;
        this.itemContent = content;
        this.onDismiss = function16;
        this.onConfirm = function17;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).getClass();
        // invoke always passes updateChangedFlags(1) as the change mask and 0 as the defaults
        // mask, whatever was given at construction.
        TokenCatalog.TokenSelector(this.token, this.loading, this.query, this.selectedId, this.tokens, this.onQueryChange, this.onSelect, this.onRemove, this.onToggle, this.onFilter, this.favorites, this.itemContent, this.onDismiss, this.onConfirm, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1), 0);
        return Unit.INSTANCE;
    }
}
