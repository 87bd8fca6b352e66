package app.wallet

import android.content.Context
import app.swap.PhoneErasureState
import app.swap.Progress
import app.swap.ServerDeletionState

// The deletion step that OpenScreenAction and ConditionalActionRunnable run
// through the Delete-my-data screen's SingleFlight (bindBusy / bindBusyNoContext), as StartupState's
// actions do: mode 0 asks the server again (retry), 1 and 2 go on with the stored request
// (retryLocal, continueDeletion), 3 erases only this phone (erasePhoneOnly), 4 requests the
// deletion (retryConfirmed).
internal class ModuleCheck(
    private val context: Context,
    private val session: Session,
    private val vault: VaultStore,
    private val mode: Int,
) : () -> Unit {
    override fun invoke() {
        StartupState.start(context, session, vault) { flow ->
            when (mode) {
                0 -> flow.resume()
                4 -> flow.startRequest()
                // Mode 3 marks the server step as skipped and the phone erasure as working before
                // it wipes anything.
                3 -> {
                    flow.emit(Progress(ServerDeletionState.SKIPPED, local = PhoneErasureState.WORKING))
                    val steps = flow.wipeLocalData()
                    // Only essential steps decide success. A failed non-essential step still
                    // counts as erased.
                    val erased = steps.filter { it.essential }.all { it.ok }
                    // The receipt is cleared only after a complete erasure. An incomplete one
                    // leaves it stored.
                    if (erased) flow.clearReceipt()
                    Progress(ServerDeletionState.SKIPPED, local = if (erased) PhoneErasureState.DONE else PhoneErasureState.INCOMPLETE, localSteps = steps)
                }
                else -> StartupState.continueStored(flow)
            }
        }
    }
}
