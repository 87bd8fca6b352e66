package app.wallet

import android.content.Context
import androidx.compose.runtime.MutableState
import codec.Codec

/**
 * Two click actions picked by kind. Kind 0 is Delete my data's confirm step once the device prompt
 * passed (WalletCallbacks kind 0 hands it to SingleFlight.bindBusy): while approving, the typed
 * code approves a website's request, otherwise the deletion is requested (as DeleteDataScreen's
 * confirm button does). Kind 1 is the wallet sheet's edit: the row's note is cleared and the row
 * opens for renaming with its current name.
 */
internal class ActionTask private constructor(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: MutableState<*>,
    private val fifth: MutableState<*>,
) : () -> Unit {
    constructor(context: Context, session: Session, vault: VaultStore, approvalCode: MutableState<String>, approving: MutableState<Any?>) :
        this(0, context, session, vault, approvalCode, approving)

    constructor(slot: String, name: String, note: MutableState<String>, selected: MutableState<String?>, nameState: MutableState<String>) :
        this(1, slot, name, note, selected, nameState)

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            0 -> {
                val approvalCode = fourth as MutableState<String>
                val code = if (fifth.value == true) Codec.normalizeCode(approvalCode.value) else null
                StartupState.start(first as Context, second as Session, third as VaultStore) { if (code != null) it.approve(code) else it.startRequest() }
            }
            else -> {
                (third as MutableState<String>).value = ""
                (fourth as MutableState<String?>).value = first as String
                (fifth as MutableState<String>).value = second as String
            }
        }
    }
}
