package app.wallet

/**
 * The choice to reject a proposal because the wallet is locked (SessionApprovalTask).
 */
class ProposalEvent2(val proposal: SessionProposalInfo) : ProposalChoice()
