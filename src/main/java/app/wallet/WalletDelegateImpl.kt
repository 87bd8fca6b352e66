/*
 * Handles WalletKit wallet callbacks for connection proposals and signing requests. Each proposal
 * or request is checked against the origin verification label and the lastUri snapshot.
 * WalletConnectManager holds at most one pending proposal and one pending request, each replaced
 * under lock, and whatever a newcomer displaces is rejected outside the lock. Expiry callbacks
 * clear the pending entry only when it matches the expired one, and most outcomes are reported
 * through WalletConnectManager.statusMessage.
 */
package app.wallet

import app.wallet.WalletConnectManager.lastUri
import app.wallet.WalletConnectManager.lock
import app.wallet.WalletConnectManager.pendingRequest
import app.wallet.WalletConnectManager.requestFingerprint
import app.wallet.WalletUtils.concatParts
import app.wallet.WalletUtils.extractEvmAddress
import app.wallet.WalletUtils.resolveSwapState
import app.wallet.WalletUtils.sameAddress
import app.wallet.WalletUtils.walletMatches
import com.valtatix.walletkit.client.Wallet
import com.valtatix.walletkit.client.WalletKit

class WalletDelegateImpl : WalletKit.WalletDelegate {
    // Sign-in requests are refused by WalletCallbackFn kind 6 (DelegateCallbacks(6)).
    @Suppress("UNCHECKED_CAST")
    override val onSessionAuthenticate: ((Wallet.Model.SessionAuthenticate, Wallet.Model.VerifyContext) -> Unit)? =
        WalletCallbackFn(6) as (Wallet.Model.SessionAuthenticate, Wallet.Model.VerifyContext) -> Unit

    override fun onSessionProposal(
        sessionProposal: Wallet.Model.SessionProposal,
        verifyContext: Wallet.Model.VerifyContext,
    ) {
        val manager = WalletConnectManager
        val label = manager.verifyLabel(verifyContext)
        val announced: String
        val capturedGeneration: Int?
        synchronized(lock) {
            announced = lastUri
            capturedGeneration = WalletConnectManager.sessionEpoch
        }
        val origin = verifyContext.origin
        // Pin the dapp to the URI announced when this proposal arrived.
        val proposalInfo = SessionProposalInfo(
            proposal = sessionProposal,
            origin = origin,
            dappName = label,
            wallet = announced,
            requestId = capturedGeneration
        )
        val state: LoadState
        // enabled compares the snapshot with lastUri as it stands now, so a URI announced between
        // the two locked blocks changes the decision. Only the pending proposal is updated here;
        // rejections are sent after the lock is released.
        synchronized(lock) {
            state = resolveSwapState(
                proposal = proposalInfo,
                current = WalletConnectManager.pendingProposal,
                keySelector = { it.proposal.proposerPublicKey },
                approving = WalletConnectManager.handledKeys,
                enabled = walletMatches(announced, lastUri),
                emptyResult = (label == "mismatch")
            )
            when (state) {
                IdleLoadState.IDLE, IdleLoadState.EMPTY -> Unit
                is ErrorLoadState -> if (state.value != null) WalletConnectManager.pendingProposal = null
                is FailedLoadState -> {
                    // The new proposal becomes the pending one; the one it displaced, if any, is
                    // carried in state.value and rejected below.
                    WalletConnectManager.pendingProposal = proposalInfo
                }
            }
        }
        // On ErrorLoadState the new proposal itself is rejected, and the pending one was already
        // cleared above when state.value was not null.
        if (state is ErrorLoadState) {
            manager.rejectSession(sessionProposal, "The connection request was replaced", false)
            WalletConnectManager.statusMessage = "Connection request replaced — try again"
            return
        }
        if (state == IdleLoadState.IDLE) {
            manager.rejectSession(sessionProposal, "Kestrel is locked", false)
            WalletConnectManager.statusMessage = "Unlock the wallet, then pair again."
            return
        }
        // The signed attestation doesn't match the origin; reject.
        if (state == IdleLoadState.EMPTY) {
            WalletConnectManager.statusMessage = "Blocked a connect request with a mismatched site address."
            manager.rejectSession(
                sessionProposal, "Origin does not match the signed attestation", true
            )
            return
        }
        (state as? FailedLoadState)?.value?.let { replaced ->
            manager.rejectSession(
                (replaced as SessionProposalInfo).proposal, "The connection request was replaced", false
            )
        }
        // Reached when state is none of the three rejected cases. The site is named by origin, or
        // by the proposal's name when origin is empty or whitespace.
        WalletConnectManager.statusMessage = (
            if (origin.isBlank()) {
                "${sessionProposal.name} wants to connect."
            } else {
                "$origin wants to connect."
            }
        )
    }

    /**
     * Only personal_sign with an active topic is considered. It must name an account matching the
     * lastUri snapshot and must not duplicate the pending request, and it then replaces that
     * request; everything else is declined.
     */
    override fun onSessionRequest(
        sessionRequest: Wallet.Model.SessionRequest,
        verifyContext: Wallet.Model.VerifyContext
    ) {
        val request = sessionRequest.request
        val manager = WalletConnectManager

        // Never honour a request whose origin doesn't verify.
        val mismatch = manager.verifyLabel(verifyContext) == "mismatch"
        if (mismatch) {
            WalletConnectManager.statusMessage = "Blocked a signature request with a mismatched site address."
            // Passes null as the response and ends before any pending state is touched.
            manager.respond(sessionRequest, request, null)
            return
        }

        if (request.method == "personal_sign" && WalletConnectManager.activeTopic != null) {
            // Gate on the accounts the session actually carries.
            val accounts = try {
                // accounts is null when there is no session for the topic, no namespaces, no
                // accounts at all, or the lookup throws; each of these cases leads to Unknown
                // below.
                WalletKit.getActiveSessionByTopic(sessionRequest.topic)?.namespaces?.values
                    ?.flatMap { it.accounts }
                    ?.takeIf { it.isNotEmpty() }
            } catch (e: Throwable) {
                null
            }
            val origin: String
            val capturedGeneration: Int?
            val currentBuilder: () -> Any?
            synchronized(lock) {
                // origin here is the lastUri snapshot, read together with sessionEpoch and
                // pendingAction under one lock.
                origin = lastUri
                capturedGeneration = WalletConnectManager.sessionEpoch
                currentBuilder = WalletConnectManager.pendingAction
            }
            // Belongs when any account's extracted EVM address equals the snapshot by sameAddress;
            // an account whose address cannot be extracted never matches.
            val ownership = when {
                accounts == null || origin.isBlank() -> AccountOwnership.Unknown
                accounts.any { caip ->
                    extractEvmAddress(caip)?.let { sameAddress(origin, it) } == true
                } -> AccountOwnership.Belongs
                else -> AccountOwnership.Other
            }
            // The number of the wallet on this phone that holds one of the session's accounts.
            val walletNumber = {
                (currentBuilder() as? VaultStore)?.let { vault ->
                    val addresses = vault.listWalletIds().map { vault.getWalletAddress(it) }
                    // Yields the result for the first account that both extractEvmAddress and
                    // indexOfAddress resolve. It is null when pendingAction is not a VaultStore or
                    // when no account resolves, and the lambda runs only for Other.
                    accounts.orEmpty().firstNotNullOfOrNull { caip -> extractEvmAddress(caip)?.let { DetailTextFormatter.indexOfAddress(it, addresses) } }
                }
            }
            val resolution = when (ownership) {
                AccountOwnership.Belongs -> null
                AccountOwnership.Other -> {
                    // Results below 1 are dropped, so the message names a wallet only for values
                    // of 1 or more; a result of 2 gives "That request is for Wallet #2".
                    val ordinal = walletNumber()?.takeIf { it >= 1 }
                    Failed(
                        message = ordinal?.let { "That request is for Wallet #$it. Open it to answer." }
                            ?: "That site is connected to a wallet that is not on this phone. Disconnect it in Connect and pair again.",
                    )
                }
                AccountOwnership.Unknown -> Failed(
                    message = "Could not tell which wallet that request is for. Try again, or pair the site again.",
                )
            }
            if (resolution != null) {
                // Declined with reportError = false, because the user is shown resolution.message
                // instead.
                manager.respond(sessionRequest, request, null, reportError = false)
                WalletConnectManager.statusMessage = resolution.message
                return
            }

            // chainId receives capturedGeneration (the sessionEpoch snapshot), and wallet receives
            // the lastUri snapshot.
            val newPending = SessionRequestInfo(
                request = sessionRequest,
                origin = verifyContext.origin,
                wallet = origin,
                chainId = capturedGeneration
            )
            // Dedupe by fingerprint; a single pending request at a time.
            val decision: LoadState
            // Three outcomes are possible. IDLE if lastUri changed since the snapshot, EMPTY if
            // the pending request has the same fingerprint, and otherwise FailedLoadState carrying
            // the old pending request (possibly null) while the new one takes its place.
            synchronized(lock) {
                val existing = pendingRequest
                decision = when {
                    !walletMatches(origin, lastUri) -> IdleLoadState.IDLE
                    existing != null &&
                            requestFingerprint(existing) == requestFingerprint(newPending) ->
                        IdleLoadState.EMPTY
                    else -> FailedLoadState(existing)
                }
                if (decision is FailedLoadState) pendingRequest = newPending
            }
            // An EMPTY duplicate falls through both checks: it gets no response and the existing
            // pending request stays.
            if (decision == IdleLoadState.IDLE) {
                // The announced URI changed since this request was bound; decline it.
                manager.respond(sessionRequest, request, null)
            }
            if (decision is FailedLoadState) {
                // Reject the request being replaced.
                (decision.value as SessionRequestInfo?)?.let {
                    // Responds to the displaced request using its own stored request objects, not
                    // the new one's.
                    manager.respond(it.request, it.request.request, null)
                }
                WalletConnectManager.statusMessage = "Signature request — approve in Kestrel."
            }
        } else {
            // Any method other than personal_sign, or personal_sign with no active topic, is
            // declined here.
            WalletConnectManager.statusMessage = "Unsupported request ${request.method} — declined."
            manager.respond(sessionRequest, request, null)
        }
    }

    override fun onSessionSettleResponse(settledSessionResponse: Wallet.Model.SettledSessionResponse) {}
    override fun onSessionUpdateResponse(sessionUpdateResponse: Wallet.Model.SessionUpdateResponse) {}

    override fun onError(error: Wallet.Model.Error) {
        // Falls back to a generic text when the throwable has no message.
        WalletConnectManager.statusMessage = error.throwable.message ?: "WalletConnect error."
    }

    override fun onSessionExtend(session: Wallet.Model.Session) {}

    override fun onSessionDelete(sessionDelete: Wallet.Model.SessionDelete) {
        // Bumps generation by one for every deleted session.
        WalletConnectManager.generation = WalletConnectManager.generation + 1
        WalletConnectManager.statusMessage = "WalletConnect session closed."
    }

    override fun onRequestExpired(request: Wallet.Model.ExpiredRequest) {
        // Rebuilds the pending request's key from its topic and id with concatParts. The pending
        // request is cleared only when the expired request's key equals it and is non-empty, and
        // no status message is set.
        synchronized(lock) {
            val stale = pendingRequest?.let {
                concatParts(
                    it.request.topic,
                    it.request.request.id.toString()
                )
            }
            val expired = concatParts(request.topic, request.id.toString())
            if (stale != null && expired.isNotEmpty() && expired == stale) {
                pendingRequest = null
            }
        }
    }

    override fun onProposalExpired(proposal: Wallet.Model.ExpiredProposal) {
        val expired: Boolean
        // Clears the pending proposal only when its proposer key equals the expired one, and an
        // empty key never matches. The status message is set after the lock, and only when
        // something was cleared.
        synchronized(lock) {
            expired =
                WalletConnectManager.pendingProposal?.let { it.proposal.proposerPublicKey }.let { pid ->
                    val k = proposal.proposerPublicKey
                    pid != null && k.isNotEmpty() && k == pid
                }
            if (expired) {
                WalletConnectManager.pendingProposal = null
            }
        }
        if (expired) {
            WalletConnectManager.statusMessage = "WalletConnect request expired."
        }
    }

    override fun onConnectionStateChange(state: Wallet.Model.ConnectionState) {}
}

// Whose wallet a request's session accounts name.
private enum class AccountOwnership { Belongs, Other, Unknown }

// A request refused with a message to show.
private class Failed(val message: String)
