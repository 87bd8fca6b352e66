/*
 * Checkbox-style action for one row of an order list. It looks up the order at its index, tests
 * whether that order's id is in the selected set, and passes the order and the result to
 * QuoteRepositoryKt.updateUsdAmount together with the session and a mutable state.
 */
package app.wallet;

import java.util.List;
import java.util.Set;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ItemCheckAction implements Function0 {
    public final int value;
    public final androidx.compose.runtime.State list;
    public final androidx.compose.runtime.State chain;
    public final Session observable;
    public final androidx.compose.runtime.MutableState path;

    @Override
    public final Object invoke() {
        List chains = QuoteRepositoryKt.SUPPORTED_CHAINS;
        List items = (List) this.list.getValue();
        // An index outside the current list throws IndexOutOfBoundsException.
        OrderInfo order = (OrderInfo) items.get(this.value);

        Object selected = this.chain.getValue();
        // True when the selected set already holds the id, false otherwise; the list state is read
        // again to get the id.
        boolean value = ((Set) selected).contains(((OrderInfo) ((List) this.list.getValue()).get(this.value)).getId());

        QuoteRepositoryKt.updateUsdAmount(this.observable, this.path, order, value);
        return Unit.INSTANCE;
    }

    public ItemCheckAction(int postCode, androidx.compose.runtime.State qrPayload, androidx.compose.runtime.State product, Session walletState, androidx.compose.runtime.MutableState generatedPin) {
        this.value = postCode;
        this.list = qrPayload;
        this.chain = product;
        this.observable = walletState;
        this.path = generatedPin;
    }
}
