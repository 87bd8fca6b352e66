/*
 * One Function0 class serving many UI callbacks, each chosen by index, that all act on a single
 * Compose MutableState. Most indices set the state to true, false or null, or flip a Boolean. A
 * few read it instead: 13 and 19 return the current Boolean, 22 returns one more than the pager's
 * slot count, and 27 passes the state's string to WalletConnectManager.pair.
 */
package app.wallet;

import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SetStateAction implements Function0 {
    /**
     * Chooses the branch. Any value above 28, or below 0, falls to the default, which sets true.
     */
    public final int index;
    public final androidx.compose.runtime.MutableState state;

    public SetStateAction(androidx.compose.runtime.MutableState mutableState, int i) {
        this.index = i;
        this.state = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.index;
        androidx.compose.runtime.MutableState state = this.state;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0:
                kotlin.text.Regex scamFilter = AssetUtils.scamFilter;
                // Stores null, so anything reading this state must handle null.
                state.setValue(null);
                return unit;
            case 1:
                // Clears the text first, then asks StartupState to clear itself if it is idle.
                state.setValue("");
                StartupState startupState = StartupState.INSTANCE;
                StartupState.INSTANCE.clearIfIdle();
                return unit;
            case 2:
                // Toggle branches need the state to hold a non-null Boolean. Unboxing a null
                // throws a NullPointerException, and any other type fails the cast.
                state.setValue(!((Boolean) state.getValue()).booleanValue());
                return unit;
            case 3:
                List list = QuoteRepositoryKt.SUPPORTED_CHAINS;
                state.setValue(Boolean.TRUE);
                return unit;
            case 4:
                List list2 = QuoteRepositoryKt.SUPPORTED_CHAINS;
                state.setValue(!((Boolean) state.getValue()).booleanValue());
                return unit;
            case 5:
                List list3 = QuoteRepositoryKt.SUPPORTED_CHAINS;
                state.setValue(!((Boolean) state.getValue()).booleanValue());
                return unit;
            case 6:
                List list4 = QuoteRepositoryKt.SUPPORTED_CHAINS;
                state.setValue(Boolean.FALSE);
                return unit;
            case 7:
                List list5 = QuoteRepositoryKt.SUPPORTED_CHAINS;
                state.setValue(Boolean.FALSE);
                return unit;
            case 8:
                state.setValue(!((Boolean) state.getValue()).booleanValue());
                return unit;
            case 9:
                state.setValue(Boolean.TRUE);
                return unit;
            case 10:
                state.setValue(Boolean.TRUE);
                return unit;
            case 11:
                Set set = NavigationHelperKt.validWordCounts;
                state.setValue(Boolean.TRUE);
                return unit;
            case 12:
                androidx.compose.ui.text.SpanStyle textStyle = ReceiveScreens.getMutedTextStyle();
                state.setValue(!((Boolean) state.getValue()).booleanValue());
                return unit;
            case 13:
                // Returns the Boolean itself instead of Unit, so this index works as a getter.
                // booleanValue throws if the state holds null.
                Boolean bool = (Boolean) state.getValue();
                bool.booleanValue();
                return bool;
            case 14:
                state.setValue(Boolean.TRUE);
                return unit;
            case 15:
                state.setValue(Boolean.FALSE);
                return unit;
            case 16:
                state.setValue(Boolean.FALSE);
                return unit;
            case 17:
                state.setValue(!((Boolean) state.getValue()).booleanValue());
                return unit;
            case 18:
                state.setValue(Boolean.TRUE);
                return unit;
            case 19:
                Boolean bool2 = (Boolean) state.getValue();
                // getClass here only acts as a null check before the Boolean is returned.
                bool2.getClass();
                return bool2;
            case 20:
                state.setValue(!((Boolean) state.getValue()).booleanValue());
                return unit;
            case 21:
                List list6 = TokenCatalog.solanaTokens;
                state.setValue(null);
                return unit;
            case 22:
                // The state must hold a PagerModel. The result is the slot count clamped at 0 plus
                // one, so 3 slots give 4 and the smallest result is 1.
                int size = ((PagerModel) state.getValue()).getSlotIds().size();
                if (size < 0) {
                    size = 0;
                }
                return Integer.valueOf(size + 1);
            case 23:
                state.setValue(!((Boolean) state.getValue()).booleanValue());
                return unit;
            case 24:
                state.setValue(Boolean.FALSE);
                return unit;
            case 25:
                state.setValue(Boolean.FALSE);
                return unit;
            case 26:
                state.setValue(!((Boolean) state.getValue()).booleanValue());
                return unit;
            case 27:
                WalletConnectManager walletConnectManager = WalletConnectManager.INSTANCE;
                // The state must hold the pairing string, which is passed to pair exactly as read.
                WalletConnectManager.INSTANCE.pair((String) state.getValue());
                return unit;
            case 28:
                state.setValue(Boolean.TRUE);
                return unit;
            // Reached for index 29 and any other unlisted value, and sets true.
            default:
                state.setValue(Boolean.TRUE);
                return unit;
        }
    }
}
