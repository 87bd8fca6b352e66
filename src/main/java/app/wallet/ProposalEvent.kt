package app.wallet

/**
 * Wraps a proposal of any type as a DetailCardHelper.
 */
class ProposalEvent(val proposal: Any) : DetailCardHelper()
