package app.wallet

import com.valtatix.walletkit.client.Wallet

/**
 * Proposal and request id are nullable, so this can describe an origin without a live proposal.
 */
class SessionProposalInfo(
    val proposal: Wallet.Model.SessionProposal?,
    val origin: String,
    val dappName: String?,
    val wallet: String,
    val requestId: Int?
)
