/*
 * Composable lambda that renders one screen's content for the captured session and vault, with
 * kind choosing the screen through a switch. Several kinds share a target: 3 and 14 render
 * settings, 4 to 6 the unlock screen, 9 and 13 the backup phrase, 10 to 12 the account content, 15
 * and 16 receive, and 17 to 19 swap progress. A kind of 22 or more, or a negative kind, shows
 * history. Every branch builds its flags from the constant 1 rather than from a stored value.
 */
package app.wallet;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScreenSwitchLambda implements Function2 {
    public final int kind;
    public final Session $state;
    public final VaultStore $vault;

    /**
     * Only kind, state and vault are kept; the changed argument is not stored.
     */
    public ScreenSwitchLambda(Session appState, VaultStore vaultStore, int changed, int kind) {
        this.kind = kind;
        this.$state = appState;
        this.$vault = vaultStore;
    }

    @Override
    public final Object invoke(Object a1, Object a2) {
        int kind = this.kind;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) a1;
        ((Number) a2).intValue();
        // Renders the screen content selected by kind. The decompiler guessed the callees' names;
        // each guessed name is mended to the screen composable of that role (same parameters).
        switch (kind) {
            case 0:
                DeleteDataScreen.DeleteDataContent(this.$state, this.$vault, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            case 1:
                HomeScreenKt.renderHome(this.$state, this.$vault, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            case 2:
                SwapHelpers.INSTANCE.SwapContent(this.$state, this.$vault, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            case 3:
                WalletScreens.INSTANCE.SettingsContent(this.$state, this.$vault, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            case 4:
                // Kinds 4, 5 and 6 make the same call, so giving one of them its own screen means
                // splitting these cases.
                UnlockScreenKt.unlockScreen(this.$state, this.$vault, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            case 5:
                UnlockScreenKt.unlockScreen(this.$state, this.$vault, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            case 6:
                UnlockScreenKt.unlockScreen(this.$state, this.$vault, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            case 7:
                WalletUi.homeWalletSwitch(this.$state, this.$vault, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            case 8:
                SessionScreenKt.WelcomeContent(this.$state, this.$vault, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            case 9:
                // Kind 13 makes this same call.
                NavigationHelperKt.backupPhraseScreen(this.$state, this.$vault, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            case 10:
                // Kinds 10, 11 and 12 all render the account content.
                AssetDetailContentKt.AccountContent(this.$state, this.$vault, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            case 11:
                AssetDetailContentKt.AccountContent(this.$state, this.$vault, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            case 12:
                AssetDetailContentKt.AccountContent(this.$state, this.$vault, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            case 13:
                NavigationHelperKt.backupPhraseScreen(this.$state, this.$vault, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            case 14:
                // Same target as kind 3.
                WalletScreens.INSTANCE.SettingsContent(this.$state, this.$vault, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            case 15:
                // Kinds 15 and 16 both render the receive screen.
                ReceiveScreens.receiveScreen(this.$state, this.$vault, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            case 16:
                ReceiveScreens.receiveScreen(this.$state, this.$vault, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            case 17:
                // Kinds 17, 18 and 19 all render swap progress.
                SwapHelpers.INSTANCE.SwapProgressContent(this.$state, this.$vault, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            case 18:
                SwapHelpers.INSTANCE.SwapProgressContent(this.$state, this.$vault, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            case 19:
                SwapHelpers.INSTANCE.SwapProgressContent(this.$state, this.$vault, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            case 20:
                SendScreenKt.renderSend(this.$state, this.$vault, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            case 21:
                HistoryScreensKt.transactionDetailScreen(this.$state, this.$vault, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            default:
                // Kind 22, any larger value and any negative value end here, so an unmatched kind
                // shows history and does not throw.
                QuoteRepositoryKt.HistoryContent(this.$state, this.$vault, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
                break;
        }
        return Unit.INSTANCE;
    }
}
