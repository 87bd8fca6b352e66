/*
 * Stores the arguments of one of two composable calls and replays that call when invoked with a
 * Composer and an int. The constructor used fixes kind, and kind decides how first, second and
 * third are cast. Kind 0 holds a CardCoin, DetailRow and PeerLine for
 * ScanScreenKt.TransactionDetails; kind 1 holds a Session, VaultStore and Function0 for
 * WalletAddPanelKt.addWalletPanel.
 */
package app.wallet;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DeferredCallWrapper implements Function2 {
    public final Object first;
    public final int kind;

    public final Object second;
    public final Object third;
    public final int index;

    /**
     * The int i is not kept. Only i2 is stored, as index, and it later goes as the last argument
     * of TransactionDetails.
     */
    public DeferredCallWrapper(CardCoin card, DetailRow command, PeerLine session, int i, int i2) {
        this.kind = 0;
        this.first = card;
        this.second = command;
        this.third = session;
        this.index = i2;
    }

    /**
     * Here index takes i and is passed in the middle of the addWalletPanel argument list, not at
     * the end.
     */
    public DeferredCallWrapper(Session appState, VaultStore vaultStore, int i, Function0 function0, int i2) {
        this.kind = 1;
        this.first = appState;
        this.second = vaultStore;
        this.index = i;
        this.third = function0;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Any kind other than 0 falls to the default branch, but only the two constructors set
        // this final field, so it is always 0 or 1.
        switch (this.kind) {
            case 0:
                CardCoin cardCoin = (CardCoin) this.first;
                DetailRow detailRow = (DetailRow) this.second;
                PeerLine peerLine = (PeerLine) this.third;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                ((Number) obj2).intValue();
                ScanScreenKt.TransactionDetails(cardCoin, detailRow, peerLine, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1), this.index);
                break;
            default:
                Session appState = (Session) this.first;
                VaultStore vaultStore = (VaultStore) this.second;
                Function0 function0 = (Function0) this.third;
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) obj;
                ((Number) obj2).intValue();
                WalletAddPanelKt.addWalletPanel(appState, vaultStore, this.index, function0, composer2, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
                break;
        }
        return Unit.INSTANCE;
    }
}
