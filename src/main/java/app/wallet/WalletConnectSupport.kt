package app.wallet

/** A namespace a site asks for: its chains (null when the key names the chain), methods and events. */
data class NamespaceInfo(val chains: List<String>?, val methods: List<String>, val events: List<String>)

/** What a pending item looks like next to the one being answered. */
enum class ApprovalState { NOTHING_PENDING, CHANGED, APPROVE }

/** The decision on an incoming proposal (IdleLoadState, ErrorLoadState, FailedLoadState). */
abstract class LoadState

/**
 * The decision on approving a proposal: [primary] (a newer one is pending), [secondary] (nothing
 * to do), or one of ProposalEvent (approve), ProposalEvent2 (locked) and ProposalState (mismatch).
 */
open class ProposalChoice {
    companion object {
        val primary = ProposalChoice()
        val secondary = ProposalChoice()
    }
}

class ProposalState(val proposal: SessionProposalInfo) : ProposalChoice()

/**
 * The opened wallet's number: its 1-based position, where wallets holding the same phrase share
 * the first one's number (as VaultStore.walletNumbers counts); null without an address or for an
 * unknown wallet id.
 */
fun findWalletIndex(accountId: String, ids: List<String>, infos: List<SlotRecord?>, activeId: String): Int? {
    val at = ids.indexOf(activeId)
    if (accountId.isBlank() || at < 0) return null
    val phrase = infos.getOrNull(at)?.phrase ?: return at + 1
    return infos.indexOfFirst { it?.phrase == phrase } + 1
}
