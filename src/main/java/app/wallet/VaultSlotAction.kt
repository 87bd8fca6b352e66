package app.wallet

// Kind 0 checks the slot against the vault; kind 1 switches the session to the slot.
internal class VaultSlotAction private constructor(
    private val kind: Int, private val baseAction: WalletSlot, private val action: DuplicatePhrase,
    private val slot: Session, private val state: P.Y_2<String?>,
) : Function0<Unit> {

    /**
     * The argument order alone picks the kind: this order gives kind 0, and the order below gives
     * kind 1.
     */
    constructor(proxy: DuplicatePhrase, index: WalletSlot, slot: Session, state: P.Y_2<String?>) : this(0, index, proxy, slot, state)

    constructor(slot: Session, proxy: DuplicatePhrase, index: WalletSlot, state: P.Y_2<String?>) : this(1, index, proxy, slot, state)

    override fun invoke() {
        when (kind) {
            0 -> {
                // Sentinel.first means the check passed; anything else becomes the import result
                // message.
                val msg = action.checkWalletSlot(baseAction.id)
                if (msg == Sentinel.first) {
                    selectMatchingVault(slot, action)
                } else {
                    state.value = importResultMessage(msg)
                }
            }
            else -> {
                val msg = slot.switchToSlot(action, baseAction.id)
                // Only a switch with no message resets the session and returns to Home.
                if (msg.stateMessage() == null) {
                    slot.resetSession()
                    slot.screen = Screen.Home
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
