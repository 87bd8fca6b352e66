package app.wallet

import android.content.Context
import androidx.compose.runtime.MutableState
import codec.Codec

/**
 * Delete my data's confirm step once the device prompt passed (WalletCallbacks kind 0 hands it to
 * SingleFlight.bindBusy): while approving, the typed code approves a website's request; otherwise
 * the deletion is requested (as DeleteDataScreen's confirm button does).
 */
internal class ActionTask(
    private val context: Context,
    private val session: Session,
    private val vault: VaultStore,
    private val approvalCode: MutableState<String>,
    private val approving: MutableState<Any?>,
) : () -> Unit {
    override fun invoke() {
        val code = if (approving.value == true) Codec.normalizeCode(approvalCode.value) else null
        StartupState.start(context, session, vault) { if (code != null) it.approve(code) else it.startRequest() }
    }
}
