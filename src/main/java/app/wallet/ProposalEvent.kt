package app.wallet

/**
 * The choice to approve a proposal (SessionApprovalTask).
 */
class ProposalEvent(val proposal: SessionProposalInfo) : ProposalChoice()
