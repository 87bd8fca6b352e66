/*
 * Restart lambda that calls TokenCatalog.renderTokenRow again with thirteen stored arguments: a
 * token, a loading flag, the query, the selected id, the token list, callbacks and item content.
 */
package app.wallet;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import java.util.List;
import kotlin.Unit;

public final class TokenSelectionUpdate implements Function2 {
    public final SwapToken token;
    public final boolean loading;
    public final String query;
    public final String selectedId;
    public final List tokens;
    public final Function1 onQueryChange;
    public final Function2 onPick;
    public final Function2 onPickAlternate;
    public final Function1 onRemove;
    public final Function1 onToggle;
    public final kotlin.jvm.functions.Function3 itemContent;
    public final Function1 onDismiss;
    public final Function2 onConfirm;

    /**
     * The final int is not stored. invoke always supplies updateChangedFlags(1) and 0 in place of
     * the masks.
     */
    public TokenSelectionUpdate(SwapToken token, boolean z, String str, String str2, List list, Function1 function1, Function2 function2, Function2 function22, Function1 function12, Function1 function13, kotlin.jvm.functions.Function3 content, Function1 function14, Function2 function23, int i) {
        this.token = token;
        this.loading = z;
        this.query = str;
        this.selectedId = str2;
        this.tokens = list;
        this.onQueryChange = function1;
        this.onPick = function2;
        this.onPickAlternate = function22;
        this.onRemove = function12;
        this.onToggle = function13;
        this.itemContent = content;
        this.onDismiss = function14;
        this.onConfirm = function23;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).getClass();
        // Arguments are positional, so callbacks of the same type, such as onPick and
        // onPickAlternate or onRemove and onToggle, would swap silently if reordered here or in
        // the constructor. The trailing 0 sets no bit of the defaults mask.
        TokenCatalog.renderTokenRow(this.token, this.loading, this.query, this.selectedId, this.tokens, this.onQueryChange, this.onPick, this.onPickAlternate, this.onRemove, this.onToggle, this.itemContent, this.onDismiss, this.onConfirm, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1), 0);
        return Unit.INSTANCE;
    }
}
