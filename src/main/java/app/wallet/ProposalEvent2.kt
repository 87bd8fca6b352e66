package app.wallet

/**
 * Event carrying a proposal object for the detail card.
 */
class ProposalEvent2(val proposal: Any) : DetailCardHelper()
