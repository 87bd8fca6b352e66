/*
 * Click action that resolves a token choice. It either hands a token to onClick, sends false to
 * onCount and clears the query, or records the stored token's symbol in the duplicate-chain
 * warning state.
 */
package app.wallet;

import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SelectTokenAction implements Function0 {
    public final Function1 onClick;
    public final List result;
    public final Function1 onCount;
    public final SwapToken chain;
    public final int ref;
    public final androidx.compose.runtime.MutableState query;
    public final ArrayList rawSmali;
    public final androidx.compose.runtime.MutableState duplicateChainWarning;

    @Override
    public final Object invoke() {
        // A single entry in rawSmali wins regardless of ref, so size 1 with ref 5 selects that
        // entry.
        if (this.rawSmali.size() == 1) {
            this.onClick.invoke(this.rawSmali.get(0));
            this.onCount.invoke(Boolean.FALSE);
            List chains = QuoteRepositoryKt.SUPPORTED_CHAINS;
            this.query.setValue("");
        } else if (this.ref <= 1) {
            // With zero or several rawSmali entries and ref at most 1, the first element of result
            // is picked; an empty result throws IndexOutOfBoundsException.
            this.onClick.invoke(this.result.get(0));
            this.onCount.invoke(Boolean.FALSE);
            List chains = QuoteRepositoryKt.SUPPORTED_CHAINS;
            this.query.setValue("");
        } else {
            // When ref is above 1, for example rawSmali size 2 and ref 3, onClick and onCount are
            // not called and the query is kept. Only the warning changes.
            String chain = this.chain.symbol;
            List chains = QuoteRepositoryKt.SUPPORTED_CHAINS;
            this.duplicateChainWarning.setValue(chain);
        }

        return Unit.INSTANCE;
    }

    public SelectTokenAction(ArrayList symbol, Function1 tokens, Function1 matches, int duplicateChainWarning, List dismiss, SwapToken query, androidx.compose.runtime.MutableState TAG, androidx.compose.runtime.MutableState isOpen) {
        this.rawSmali = symbol;
        this.onClick = tokens;
        this.onCount = matches;
        this.ref = duplicateChainWarning;
        this.result = dismiss;
        this.chain = query;
        this.query = TAG;
        this.duplicateChainWarning = isOpen;
    }
}
