package app.wallet

import com.valtatix.walletkit.client.Wallet

/**
 * A pending proposal with the site's verified origin, its verification label ("verified",
 * "unverified" or "mismatch") as dappName, the wallet address it was bound to, and that wallet's
 * number as requestId (null when unknown).
 */
class SessionProposalInfo(
    val proposal: Wallet.Model.SessionProposal,
    val origin: String,
    val dappName: String?,
    val wallet: String,
    val requestId: Int?
)
