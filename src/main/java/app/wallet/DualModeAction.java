/*
 * Replays one of two row composables, chosen by kind, with a Session, a time value and flags
 * captured at construction. The first constructor sets kind 0 and keeps a TxRow with a Modifier
 * for FormatUtilsKt.TransferRow. The second sets kind 1 and keeps an OrderInfo with a Function0
 * for QuoteRepositoryKt.OrderRow. Because payload and extra are typed Object, their real types
 * depend on kind and are recovered by cast in invoke.
 */
package app.wallet;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DualModeAction implements Function2 {
    public final int kind;
    public final Object payload;
    public final Object extra;
    public final long time;
    public final Session session;
    public final int flags;

    /**
     * The int named unused is not stored. flags is kept as given and passed on raw, not merged
     * into updateChangedFlags.
     */
    public DualModeAction(Session session, TxRow tx, androidx.compose.ui.Modifier modifier, long time, int unused, int flags) {
        this.kind = 0;
        this.session = session;
        this.payload = tx;
        this.extra = modifier;
        this.time = time;
        this.flags = flags;
    }

    /**
     * Parameter order differs from the first constructor: here time comes before the Function0.
     */
    public DualModeAction(Session session, OrderInfo order, long time, Function0 action, int unused, int flags) {
        this.kind = 1;
        this.session = session;
        this.payload = order;
        this.time = time;
        this.extra = action;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                TxRow txRow = (TxRow) this.payload;
                androidx.compose.ui.Modifier modifier = (androidx.compose.ui.Modifier) this.extra;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                ((Number) obj2).intValue();
                // Row flags go last, after the fixed androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1).
                FormatUtilsKt.TransferRow(this.session, txRow, modifier, this.time, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1), this.flags);
                break;
            default:
                OrderInfo orderInfo = (OrderInfo) this.payload;
                Function0 function0 = (Function0) this.extra;
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) obj;
                ((Number) obj2).intValue();
                QuoteRepositoryKt.OrderRow(this.session, orderInfo, this.time, function0, composer2, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1), this.flags);
                break;
        }
        return Unit.INSTANCE;
    }
}
