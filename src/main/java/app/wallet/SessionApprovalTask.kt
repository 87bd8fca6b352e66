/*
 * Either shows a session proposal or takes it through approval, depending on kind. For approval,
 * it first decides under WalletConnectManager.lock what to do with the proposal, comparing
 * fingerprints through checkApproval and checking the wallet. It then acts on that decision after
 * the lock is released: it sets a status message, rejects the session, or builds an eip155
 * namespace and approves it through WalletKit. Before approving, it reads the kit's proposals
 * again and rejects instead if the one from this proposer is gone, duplicated or changed. The
 * proposer key recorded during the decision is passed to forgetHandled on each approval outcome,
 * directly or from the approveSession callbacks.
 */
package app.wallet

import com.valtatix.walletkit.client.Wallet
import com.valtatix.walletkit.client.WalletKit

/**
 * Handles the session proposal captured in `request`: kinds 0 and 1 show it,
 * any other kind rebuilds the namespaces and approves the session.
 */
class SessionApprovalTask(
    val request: SessionProposalInfo,
    val kind: Int,
) : () -> Unit {

    /**
     * kind is fixed at construction, so every call on one instance takes the same branch.
     */
    override fun invoke() {
        when (kind) {
            0 -> WalletConnectManager.showProposal(request)
            1 -> WalletConnectManager.showProposal(request)
            else -> {
                // snapshot supplies the fingerprint and the wallet and name checks. The proposal
                // actually acted on is the one returned by checkApproval, which can be a different
                // object.
                val snapshot = request
                val mgr = WalletConnectManager
                // A proposal chosen for approval is recorded in handledTopics while the lock is still held.
                val choice: ProposalChoice = synchronized(WalletConnectManager.lock) {
                    val fp = WalletConnectManager.proposalFingerprint(
                        snapshot.proposal, snapshot.origin, snapshot.dappName, snapshot.wallet,
                    )
                    val pending = WalletConnectManager.pendingProposal
                    // This is the result of WalletUtils.walletMatches for the proposal's wallet
                    // and lastUri; false turns an approvable proposal into the locked rejection.
                    val walletUnlocked = WalletUtils.walletMatches(snapshot.wallet, WalletConnectManager.lastUri)
                    // Only the exact dappName "mismatch" sets this flag.
                    val mismatch = snapshot.dappName == "mismatch"
                    // checkApproval gets the current fingerprint and the pending proposal, with
                    // stateOf to fingerprint it. It returns a pair: first is an ApprovalState, and
                    // second is the proposal to act on or null.
                    val verdict = WalletUtils.checkApproval(
                        current = fp,
                        pending = pending,
                        stateOf = { WalletConnectManager.proposalFingerprint(it.proposal, it.origin, it.dappName, it.wallet) },
                        // Only this same proposal is cleared, so a newer one stays pending.
                        onApprove = { if (WalletConnectManager.pendingProposal === it) WalletConnectManager.pendingProposal = null },
                    )
                    // The wallet check comes first, so a proposal that fails both checks is
                    // rejected as locked. For example, an unlocked wallet with dappName "mismatch"
                    // gives ProposalState. With no proposal in the verdict, CHANGED gives primary
                    // and any other state gives secondary.
                    val choice = verdict.second?.let { m ->
                        when {
                            !walletUnlocked -> ProposalEvent2(m)           // locked → reject
                            mismatch -> ProposalState(m)                    // address does not match the signature → reject
                            else -> ProposalEvent(m)                        // approve
                        }
                    } ?: if (verdict.first == ApprovalState.CHANGED) ProposalChoice.primary else ProposalChoice.secondary
                    // Only the approve choice records its proposer key; the rejections and the
                    // primary and secondary outcomes leave handledKeys unchanged.
                    if (choice is ProposalEvent) {
                        WalletConnectManager.handledKeys.add(choice.proposal.proposal.proposerPublicKey)
                    }
                    choice
                }
                // This runs after the synchronized block has returned, so the reject and approve
                // calls below are made without holding the lock; secondary does nothing.
                when (choice) {
                    ProposalChoice.primary -> WalletConnectManager.statusMessage = "A new connection request arrived — review it first"
                    ProposalChoice.secondary -> Unit
                    is ProposalEvent2 -> {
                        // The locked rejection passes fromUser = false, while the address-mismatch
                        // rejection below passes true.
                        mgr.rejectSession(choice.proposal.proposal, "Orbit is locked", fromUser = false)
                        WalletConnectManager.statusMessage = "Unlock the wallet, then pair again."
                    }
                    is ProposalState -> {
                        mgr.rejectSession(
                            choice.proposal.proposal,
                            "This site's address does not match its signature.",
                            fromUser = true,
                        )
                        WalletConnectManager.statusMessage = "This site's address does not match its signature."
                    }
                    is ProposalEvent -> {
                        val toApprove = choice.proposal
                        val wp = toApprove.proposal
                        val dappName = toApprove.dappName
                        val origin = toApprove.origin
                        // Capture once so forgetHandledTopic and approveSession always use the same key.
                        val proposerTopic = wp.proposerPublicKey
                        val wallet = toApprove.wallet
                        // The namespace offers one chain, one account on it, only personal_sign
                        // and two events. For wallet 0xabc, the account is eip155:1:0xabc.
                        val toWalletEip155 = listOf("eip155:1")
                        val accountsWallet = listOf("eip155:1:$wallet")
                        val sessionNs = listOf("personal_sign")
                        val walletCalls = listOf("accountsChanged", "chainChanged")
                        val requested = mapOf(
                            "eip155" to Wallet.Model.Namespace.Session(
                                chains = toWalletEip155,
                                accounts = accountsWallet,
                                methods = sessionNs,
                                events = walletCalls,
                            )
                        )

                        // A thrown error is captured as a value and reported as a failed approval.
                        runCatching { WalletKit.generateApprovedNamespaces(wp, requested) }.fold(
                            onSuccess = { namespaces ->
                                // Approve only if the kit still holds exactly one proposal from this
                                // proposer and it is unchanged.
                                val current: Wallet.Model.SessionProposal? =
                                    runCatching { WalletKit.getSessionProposals() }
                                        .getOrNull()
                                        ?.filter { it.proposerPublicKey == proposerTopic }
                                        ?.takeIf { matching ->
                                            matching.size == 1 &&
                                                WalletConnectManager.proposalFingerprint(
                                                    matching[0], origin, dappName, wallet,
                                                ) == WalletConnectManager.proposalFingerprint(
                                                    wp, origin, dappName, wallet,
                                                )
                                        }
                                        ?.get(0)
                                if (current == null) {
                                    // The kit no longer holds exactly one unchanged proposal from
                                    // this proposer, so the handled key is cleared and the session
                                    // is rejected instead of approved.
                                    WalletConnectManager.forgetHandled(proposerTopic)
                                    mgr.rejectSession(wp, "The connection request was replaced", fromUser = false)
                                    WalletConnectManager.statusMessage = "Connection request replaced — try again"
                                } else {
                                    // approveSession can fail in two ways: by throwing, which is
                                    // caught here, or through its onError callback. Both clear the
                                    // handled key and set a status message.
                                    val approveError = runCatching {
                                        WalletKit.approveSession(
                                            Wallet.Params.SessionApprove(
                                                proposerPublicKey = proposerTopic,
                                                namespaces = namespaces,
                                            ),
                                            onSuccess = { mgr.forgetHandled(proposerTopic) },
                                            onError = { error ->
                                                mgr.forgetHandled(proposerTopic)
                                                mgr.statusMessage = (
                                                    error.throwable.message ?: "Could not approve the session."
                                                )
                                            },
                                        )
                                    }.exceptionOrNull()
                                    if (approveError != null) {
                                        WalletConnectManager.forgetHandled(proposerTopic)
                                        WalletConnectManager.statusMessage = (
                                            approveError.message ?: "Could not approve the session."
                                        )
                                    } else {
                                        // generation and the Connected message are set as soon as
                                        // approveSession returns without throwing; if onError runs
                                        // afterwards, it overwrites statusMessage.
                                        WalletConnectManager.generation = WalletConnectManager.generation + 1
                                        WalletConnectManager.statusMessage = "Connected to ${wp.name}."
                                    }
                                }
                            },
                            onFailure = { error ->
                                WalletConnectManager.forgetHandled(proposerTopic)
                                WalletConnectManager.statusMessage = (
                                    error.message ?: "This site asked for a network Orbit does not open."
                                )
                            },
                        )
                    }
                }
            }
        }
    }
}
