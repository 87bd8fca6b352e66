/*
 * Encodes namespace maps in an order-independent, length-prefixed form, picks load and approval
 * states for proposals, and checks EVM addresses with one shared regex.
 */
package app.wallet

object WalletUtils {

    /**
     * Keys and lists are sorted first, so equal content in any order encodes the same; null chains
     * give "n", distinct from an empty list's "l".
     */
    fun encodeMap(map: Map<String, NamespaceInfo>): String {
        val parts = map.entries.sortedBy { it.key }.map { entry ->
            val value = entry.value
            val chains = value.chains?.let { "l" + concatList(it) } ?: "n"
            concatParts(entry.key, chains, concatList(value.methods), concatList(value.events))
        }
        return concatParts(*parts.toTypedArray())
    }

    // Returns the address of an "eip155:<chain>:<address>" account, or null.
    fun extractEvmAddress(account: String): String? {
        val list: List<String> = account.split(":")
        // Exactly three parts are needed, so extra colons give null; the address must be all of 0x
        // plus 40 hex digits.
        return if (list.size == 3 && list[0] == "eip155" && list[1].isNotEmpty()) {
            list[2].takeIf { evmAddressRegex.matches(it) }
        } else {
            null
        }
    }

    fun resolveSwapState(
        proposal: SessionProposalInfo,
        current: SessionProposalInfo?,
        keySelector: (SessionProposalInfo) -> String?,
        approving: HashSet<String>,
        enabled: Boolean,
        emptyResult: Boolean
    ): LoadState {
        // The first match wins: current with the same key, a key already approving, then disabled,
        // empty, failed; two null keys count as equal.
        val key = keySelector.invoke(proposal)
        return if (current != null && keySelector.invoke(current) == key) {
            ErrorLoadState(current)
        } else if (approving.contains(key)) {
            ErrorLoadState(null)
        } else {
            if (!enabled) {
                IdleLoadState.IDLE
            } else if (emptyResult) {
                IdleLoadState.EMPTY
            } else {
                FailedLoadState(current)
            }
        }
    }

    /**
     * Example: ("ab", "c") gives "2:ab1:c", unlike ("a", "bc") giving "1:a2:bc"; no parts give an
     * empty string.
     */
    fun concatParts(vararg parts: String): String {
        // Each part is length-prefixed, so different splits of the same text never collide.
        return parts.joinToString("") { "${it.length}:$it" }
    }

    fun concatList(list: List<String>): String {
        return list.sorted().toTypedArray().let { concatParts(*it) }
    }

    val evmAddressRegex = Regex("0x[0-9a-fA-F]{40}")

    fun <T : Any> checkApproval(
        current: String,
        pending: T?,
        stateOf: (T) -> String?,
        onApprove: (T) -> Unit
    ): Pair<ApprovalState, T?> {
        val state = if (pending != null) stateOf.invoke(pending) else null
        // onApprove runs only when the pending state equals a non-empty current, and only then is
        // pending returned; "a" against "b" gives CHANGED with null.
        val approvalState = when {
            state == null -> ApprovalState.NOTHING_PENDING
            current.isEmpty() || current != state -> ApprovalState.CHANGED
            else -> ApprovalState.APPROVE
        }
        if (approvalState == ApprovalState.APPROVE && pending != null) {
            onApprove.invoke(pending)
            return Pair(approvalState, pending)
        }
        return Pair(approvalState, null)
    }

    fun walletMatches(itemWallet: String, liveWallet: String): Boolean {
        // liveWallet must be a full EVM address; a blank itemWallet never matches and letter case
        // is ignored.
        return evmAddressRegex.matches(liveWallet) && sameAddress(itemWallet, liveWallet)
    }

    // DetailTextFormatter.sameAddress: an announced address is the derived one, in any case.
    fun sameAddress(announced: String, derived: String) =
        announced.isNotBlank() && announced.equals(derived, ignoreCase = true)

    // Amounts in the picker rows, grouped and trimmed as elsewhere (WalletUtils2).
    fun formatAmount(value: Double): String = WalletUtils2.formatAmount(value)
}
