package app.wallet

// Kind 0 checks the slot against the vault; kind 1 switches the session to the slot.
internal class VaultSlotAction private constructor(
    private val kind: Int, private val baseAction: DuplicatePhrase, private val action: VaultStore,
    private val slot: Session, private val state: androidx.compose.runtime.MutableState<String?>,
) : Function0<Unit> {

    /**
     * The argument order alone picks the kind: this order gives kind 0, and the order below gives
     * kind 1.
     */
    constructor(proxy: VaultStore, index: DuplicatePhrase, slot: Session, state: androidx.compose.runtime.MutableState<String?>) : this(0, index, proxy, slot, state)

    constructor(slot: Session, proxy: VaultStore, index: DuplicatePhrase, state: androidx.compose.runtime.MutableState<String?>) : this(1, index, proxy, slot, state)

    override fun invoke() {
        when (kind) {
            0 -> {
                // Sentinel.first means the check passed; anything else becomes the import result
                // message.
                val msg = action.checkWalletSlot(baseAction.id(action))
                if (msg == Sentinel.first) {
                    selectMatchingVault(slot, action)
                } else {
                    state.value = importResultMessage(msg)
                }
            }
            else -> {
                val msg = switchToSlot(slot, action, baseAction.id(action))
                // Only a switch with no message resets the session and returns to Home.
                if (msg.stateMessage() == null) {
                    slot.resetSession()
                    slot.setScreen(Screen.Home)
                }
                // The message is checked again on purpose: after a successful switch it is null,
                // so nothing is posted, and earlier state is kept.
                val notice = msg.stateMessage()
                if (notice != null) {
                    state.value = notice
                }
            }
        }
    }
}

// actions4: the members this action calls, as Onboarding.kt's addAnyway/openExisting do the same work.
/** The stored wallet that already holds the phrase: its id, as the vault numbers its wallets. */
private fun DuplicatePhrase.id(vault: VaultStore): String = vault.listWalletIds().getOrNull(number - 1) ?: ""

/** The added account is the vault's active wallet now: the onboarding ends and it opens (Onboarding's openAdded). */
private fun selectMatchingVault(session: Session, vault: VaultStore) {
    session.resetSession()
    resumeSession(session, vault)
}

/** The onboarding lets go of the phrase and the PIN entries and ends the import. */
private fun Session.resetSession() {
    disconnectSession(this)
    setImporting(false)
}

/** What a refused switch tells the user (the wallet sheet's words); null when it went through. */
private fun SwitchResult.stateMessage(): String? = when (this) {
    SwitchResult.Busy -> "Finish the transaction first."
    SwitchResult.Unreadable -> "This wallet cannot be opened."
    else -> null
}
