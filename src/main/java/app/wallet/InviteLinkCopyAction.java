/*
 * Copies a string for the user and sets a copied flag, with mode choosing between a
 * recovery-phrase copy and an invite-link copy.
 */
package app.wallet;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class InviteLinkCopyAction implements Function0 {
    public final androidx.compose.runtime.MutableState copied;
    public final Context context;
    public final String link;
    public final int mode;

    /**
     * Mode 0 selects the recovery-phrase path; any other value selects the invite path.
     */
    public InviteLinkCopyAction(Context context, String str, androidx.compose.runtime.MutableState copiedState, int i) {
        this.mode = i;
        this.context = context;
        this.link = str;
        this.copied = copiedState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                WalletUtils2.INSTANCE.copyRecoveryPhrase(this.context, this.link);
                this.copied.setValue(true);
                break;
            // The invite path puts the text on the system clipboard under the label Invite, sets
            // copied to true, then gives a vibration and a toast. Copied is set before the
            // feedback calls, so it is already true even if one of them throws.
            default:
                Context context = this.context;
                ((ClipboardManager) context.getSystemService(ClipboardManager.class)).setPrimaryClip(ClipData.newPlainText("Invite", this.link));
                this.copied.setValue(true);
                SwapApi.Companion.vibrate(context, false);
                WalletUtils2.INSTANCE.showToast(context, "Invite link copied");
                break;
        }
        return Unit.INSTANCE;
    }
}
