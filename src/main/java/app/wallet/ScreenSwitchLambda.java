package app.wallet;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Recomposition callback shared by many screens; kind selects the content to redraw with the same
 * state and vault.
 */
public final class ScreenSwitchLambda implements Function2 {
    public final int kind;
    public final Session $state;
    public final VaultStore $vault;

    /**
     * The changed argument is dropped; each branch rebuilds its flags from 1.
     */
    public ScreenSwitchLambda(Session appState, VaultStore vaultStore, int changed, int kind) {
        this.kind = kind;
        this.$state = appState;
        this.$vault = vaultStore;
    }

    @Override
    public final Object invoke(Object a1, Object a2) {
        int kind = this.kind;
        P.q_2 composer = (P.q_2) a1;
        ((Number) a2).intValue();
        // Renders the screen content selected by kind.
        switch (kind) {
            case 0:
                DeleteDataScreen.DeleteDataContent(this.$state, this.$vault, composer, P.d.updateChangedFlags(1));
                break;
            case 1:
                HomeScreen.HomeContent(this.$state, this.$vault, composer, P.d.updateChangedFlags(1));
                break;
            case 2:
                SwapHelpers.SwapContent(this.$state, this.$vault, composer, P.d.updateChangedFlags(1));
                break;
            case 3:
                SettingsScreens.SettingsContent(this.$state, this.$vault, composer, P.d.updateChangedFlags(1));
                break;
            case 4:
                SettingsScreens.SecurityContent(this.$state, this.$vault, composer, P.d.updateChangedFlags(1));
                break;
            case 5:
                SettingsScreens.SecurityContent(this.$state, this.$vault, composer, P.d.updateChangedFlags(1));
                break;
            case 6:
                SettingsScreens.SecurityContent(this.$state, this.$vault, composer, P.d.updateChangedFlags(1));
                break;
            case 7:
                SettingsScreens.NetworkContent(this.$state, this.$vault, composer, P.d.updateChangedFlags(1));
                break;
            case 8:
                SettingsScreens.AboutContent(this.$state, this.$vault, composer, P.d.updateChangedFlags(1));
                break;
            case 9:
                SettingsScreens.BackupContent(this.$state, this.$vault, composer, P.d.updateChangedFlags(1));
                break;
            case 10:
                SettingsScreens.ContactsContent(this.$state, this.$vault, composer, P.d.updateChangedFlags(1));
                break;
            case 11:
                SettingsScreens.ContactsContent(this.$state, this.$vault, composer, P.d.updateChangedFlags(1));
                break;
            case 12:
                SettingsScreens.ContactsContent(this.$state, this.$vault, composer, P.d.updateChangedFlags(1));
                break;
            case 13:
                SettingsScreens.BackupContent(this.$state, this.$vault, composer, P.d.updateChangedFlags(1));
                break;
            case 14:
                SettingsScreens.SettingsContent(this.$state, this.$vault, composer, P.d.updateChangedFlags(1));
                break;
            case 15:
                ReceiveScreen.ReceiveContent(this.$state, this.$vault, composer, P.d.updateChangedFlags(1));
                break;
            case 16:
                ReceiveScreen.ReceiveContent(this.$state, this.$vault, composer, P.d.updateChangedFlags(1));
                break;
            case 17:
                SwapHelpers.SwapProgressContent(this.$state, this.$vault, composer, P.d.updateChangedFlags(1));
                break;
            case 18:
                SwapHelpers.SwapProgressContent(this.$state, this.$vault, composer, P.d.updateChangedFlags(1));
                break;
            case 19:
                SwapHelpers.SwapProgressContent(this.$state, this.$vault, composer, P.d.updateChangedFlags(1));
                break;
            case 20:
                SendScreens.SendContent(this.$state, this.$vault, composer, P.d.updateChangedFlags(1));
                break;
            case 21:
                SendScreens.SendConfirmContent(this.$state, this.$vault, composer, P.d.updateChangedFlags(1));
                break;
            // Kinds above 21 land here too, so a new kind with no case silently shows history.
            default:
                HistoryScreen.HistoryContent(this.$state, this.$vault, composer, P.d.updateChangedFlags(1));
                break;
        }
        return Unit.INSTANCE;
    }
}
