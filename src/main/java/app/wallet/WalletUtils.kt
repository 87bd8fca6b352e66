package app.wallet

import encoding.PartEncoder
import shared.ValuePair

object WalletUtils {

    fun encodeMap(map: LinkedHashMap<String, ContractAbi>): String {
        // Entries are sorted first so the encoding does not depend on map insertion order.
        val parts = map.entries.sortedWith(EntryComparator(0)).map { entry ->
            val value = entry.value
            // "l" marks a chain list and "n" marks no list, so an empty list and null encode
            // differently.
            val chains = value.chains?.let { "l" + concatList(it) } ?: "n"
            concatParts(entry.key, chains, concatList(value.methods), concatList(value.events))
        }
        return concatParts(*parts.toTypedArray())
    }

    // Returns the address of an "eip155:<chain>:<address>" account, or null.
    fun extractEvmAddress(account: String): String? {
        val list: List<String> = account.split(":")
        return if (list.size == 3 && list[0] == "eip155" && list[1].isNotEmpty()) {
            // Requires "0x" plus exactly 40 hex digits of either case, so an account such as
            // "eip155:1:0xabc" gives null.
            list[2].takeIf { evmAddressRegex.matches(it) }
        } else {
            null
        }
    }

    fun resolveSwapState(
        proposal: SessionProposalInfo,
        current: SessionProposalInfo?,
        keySelector: SwitchFunctionLambda,
        approving: HashSet<String>,
        enabled: Boolean,
        emptyResult: Boolean
    ): SwapHelpers {
        val key = keySelector.invoke(proposal) as String?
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

    fun concatParts(vararg parts: String): String {
        return parts.joinToString("", transform = PartEncoder(9))
    }

    fun concatList(list: List<String>): String {
        // Sorting makes the result independent of list order.
        return list.sorted().toTypedArray().let { concatParts(*it) }
    }

    val evmAddressRegex = Regex("0x[0-9a-fA-F]{40}")

    fun checkApproval(
        current: String,
        pending: Any?,
        stateOf: Function1<Any?, Any?>,
        onApprove: Function1<Any?, Any?>
    ): ValuePair {
        val state = if (pending != null) stateOf.invoke(pending) as String? else null
        val approvalState = when {
            state == null -> ApprovalState.NOTHING_PENDING
            // An empty current value never approves, even when the pending state is empty too.
            current.isEmpty() || current != state -> ApprovalState.CHANGED
            else -> ApprovalState.APPROVE
        }
        // onApprove runs only for APPROVE, and only then is the pending item returned.
        if (approvalState == ApprovalState.APPROVE && pending != null) {
            onApprove.invoke(pending)
            return ValuePair(approvalState, pending)
        }
        return ValuePair(approvalState, null)
    }

    fun walletMatches(itemWallet: String, liveWallet: String): Boolean {
        // Only the live wallet must be a well-formed EVM address; the item wallet is passed
        // straight to the comparison.
        return evmAddressRegex.matches(liveWallet) && SwapHelpers.sameAddress(itemWallet, liveWallet)
    }
}
