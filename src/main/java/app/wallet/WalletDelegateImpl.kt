package app.wallet

import com.valtatix.walletkit.client.Wallet
import com.valtatix.walletkit.client.WalletKit

/**
 * Receives WalletKit session events, decides under lock which proposal or request stays pending,
 * and rejects the rest with a status message.
 */
class WalletDelegateImpl : WalletKit.WalletDelegate {
    override val onSessionAuthenticate: ((Wallet.Model.SessionAuthenticate, Wallet.Model.VerifyContext) -> Unit)? =
        DelegateCallbacks(6)

    override fun onSessionProposal(
        sessionProposal: Wallet.Model.SessionProposal,
        verifyContext: Wallet.Model.VerifyContext,
    ) {
        val manager = instance
        val label = verificationLabel(verifyContext)
        val announced: String
        val capturedGeneration: Int?
        synchronized(lock) {
            announced = lastUri
            capturedGeneration = pairedGeneration
        }
        val origin = verifyContext.origin
        // Pin the dapp to the URI announced when this proposal arrived.
        val proposalInfo = SessionProposalInfo(
            proposal = sessionProposal,
            dappOrigin = origin,
            verificationLabel = label,
            boundOrigin = announced,
            pairedGeneration = capturedGeneration
        )
        val state: LoadState
        // The pending proposal is updated in the same locked block as the state decision, so the
        // decision and the slot it describes cannot drift apart.
        synchronized(lock) {
            state = resolveSwapState(
                proposal = proposalInfo,
                pending = pendingProposalState,
                provider = SharedCallbacks(23),
                handledTopics = handledTopics,
                walletMatches = walletMatches(announced, lastUri),
                mismatch = (label == "mismatch")
            )
            when (state) {
                IdleLoadState.IDLE, IdleLoadState.EMPTY -> Unit
                is ErrorLoadState -> if (state.error != null) pendingProposalState = null
                is FailedLoadState -> {
                    pendingProposalState = proposalInfo
                }
            }
        }
        // The three rejecting states each return early; only FailedLoadState goes on to announce
        // the new proposal.
        if (state is ErrorLoadState) {
            manager.rejectSession(sessionProposal, "The connection request was replaced", false)
            setStatusMessage("Connection request replaced — try again")
            return
        }
        if (state == IdleLoadState.IDLE) {
            manager.rejectSession(sessionProposal, "Kestrel is locked", false)
            setStatusMessage("Unlock the wallet, then pair again.")
            return
        }
        // The signed attestation doesn't match the origin; reject.
        if (state == IdleLoadState.EMPTY) {
            setStatusMessage("Blocked a connect request with a mismatched site address.")
            manager.rejectSession(
                sessionProposal, "Origin does not match the signed attestation", true
            )
            return
        }
        (state as? FailedLoadState)?.error?.let { replaced ->
            manager.rejectSession(
                replaced.proposal, "The connection request was replaced", false
            )
        }
        setStatusMessage(
            if (origin.isBlank()) {
                "${sessionProposal.name} wants to connect."
            } else {
                "$origin wants to connect."
            }
        )
    }

    override fun onSessionRequest(
        sessionRequest: Wallet.Model.SessionRequest,
        verifyContext: Wallet.Model.VerifyContext
    ) {
        val request = sessionRequest.request
        val manager = instance

        // Never honour a request whose origin doesn't verify.
        val mismatch = verificationLabel(verifyContext) == "mismatch"
        if (mismatch) {
            setStatusMessage("Blocked a signature request with a mismatched site address.")
            respond(manager, sessionRequest, request, null, null, 24)
            return
        }

        // Only personal_sign is handled, and only while a wallet is active; every other method is
        // declined at once.
        if (request.method == "personal_sign" && activeWallet != null) {
            // Gate on the accounts the session actually carries.
            val accounts = try {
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
                origin = lastUri
                capturedGeneration = pairedGeneration
                currentBuilder = factory
            }
            // Without session accounts or a bound URI the owner cannot be known, so Unknown is
            // chosen and the request is refused instead of guessed.
            val ownership = when {
                accounts == null || origin.isBlank() -> AccountOwnership.Unknown
                accounts.any { caip ->
                    extractEvmAddress(caip)?.let { sameAddress(origin, it) } == true
                } -> AccountOwnership.Belongs
                else -> AccountOwnership.Other
            }
            val walletNumber = WalletNumberLookup(this, accounts, currentBuilder)
            val resolution = when (ownership) {
                AccountOwnership.Belongs -> null
                AccountOwnership.Other -> {
                    // Only an ordinal of 1 or more is shown; a null or smaller value falls back to
                    // the message saying the wallet is not on this phone.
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
                respond(manager, sessionRequest, request, null, null, 8)
                setStatusMessage(resolution.message)
                return
            }

            val newPending = SessionRequestInfo(
                request = sessionRequest,
                dappOrigin = verifyContext.origin,
                boundOrigin = origin,
                pairedGeneration = capturedGeneration
            )
            // Dedupe by fingerprint; a single pending request at a time.
            val decision: LoadState
            // The pending request is read and replaced in one locked block, so two requests
            // arriving together cannot both become pending or both be dropped.
            synchronized(lock) {
                val existing = pendingRequest
                decision = when {
                    // The URI captured earlier is compared with lastUri again here; if it changed
                    // between the two locked reads, the request is declined rather than bound to
                    // the newer pairing.
                    !walletMatches(origin, lastUri) -> PasskeyState.MISMATCH
                    existing != null &&
                            requestFingerprint(existing) == requestFingerprint(newPending) ->
                        PasskeyState.DUPLICATE
                    else -> PendingReplaceState(existing)
                }
                // Only a replace decision writes pendingRequest; a duplicate leaves the existing
                // entry and gets no response here, since it is still the same request waiting for
                // an answer.
                if (decision is PendingReplaceState) pendingRequest = newPending
            }
            if (decision == PasskeyState.MISMATCH) {
                // The announced URI changed since this request was bound; decline it.
                respond(manager, sessionRequest, request, null, null, 24)
            }
            if (decision is PendingReplaceState) {
                // Reject the request being replaced.
                decision.error?.let {
                    respond(manager, it.request, it.request.request, null, null, 24)
                }
                setStatusMessage("Signature request — approve in Kestrel.")
            }
        } else {
            setStatusMessage("Unsupported request ${request.method} — declined.")
            respond(manager, sessionRequest, request, null, null, 24)
        }
    }

    override fun onSessionSettleResponse(settledSessionResponse: Wallet.Model.SettledSessionResponse) {}
    override fun onSessionUpdateResponse(sessionUpdateResponse: Wallet.Model.SessionUpdateResponse) {}

    override fun onError(error: Wallet.Model.Error) {
        setStatusMessage(error.throwable.message ?: "WalletConnect error.")
    }

    override fun onSessionExtend(session: Wallet.Model.Session) {}

    override fun onSessionDelete(sessionDelete: Wallet.Model.SessionDelete) {
        // Bumping the generation makes captures taken before this delete compare unequal to the
        // current value.
        generation.value = generation.value + 1
        setStatusMessage("WalletConnect session closed.")
    }

    override fun onRequestExpired(request: Wallet.Model.ExpiredRequest) {
        synchronized(lock) {
            val stale = pendingRequest?.let {
                concatParts(
                    it.request.topic,
                    it.request.request.id.toString()
                )
            }
            val expired = concatParts(request.topic, request.id.toString())
            // The key is built from topic and id; the pending request is cleared only on an exact,
            // non-empty match, so other expirations leave it alone.
            if (stale != null && expired.isNotEmpty() && expired == stale) {
                pendingRequest = null
            }
        }
    }

    override fun onProposalExpired(proposal: Wallet.Model.ExpiredProposal) {
        val expired: Boolean
        synchronized(lock) {
            expired =
                pendingProposalState?.let { it.proposal.proposerPublicKey }.let { pid ->
                    val k = proposal.proposerPublicKey
                    // An empty key never matches, so a blank expired proposal cannot clear the
                    // pending one.
                    pid != null && k.isNotEmpty() && k == pid
                }
            if (expired) {
                pendingProposalState = null
            }
        }
        if (expired) {
            setStatusMessage("WalletConnect request expired.")
        }
    }

    override fun onConnectionStateChange(state: Wallet.Model.ConnectionState) {}
}
