// Stands in for the wallet-connection SDK's client (com.valtatix.walletkit.client.WalletKit), which
// talks to a relay server that can't be had: pairings, proposals, sessions and requests are kept in
// memory; what the peer web app sends arrives through [Relay], and every answer the wallet sends is
// recorded in Relay.answers.
package com.valtatix.walletkit.client

import com.valtatix.android.Core
import com.valtatix.android.CoreClient

/**
 * Calls back on the caller's thread before each call returns, including the settle callback after
 * approval, where the library answers later from its own threads once the relay replies; nothing
 * kept here ever expires.
 */
object WalletKit {
    interface WalletDelegate {
        val onSessionAuthenticate: ((Wallet.Model.SessionAuthenticate, Wallet.Model.VerifyContext) -> Unit)?
            get() = null
        fun onSessionProposal(sessionProposal: Wallet.Model.SessionProposal, verifyContext: Wallet.Model.VerifyContext)
        fun onSessionRequest(sessionRequest: Wallet.Model.SessionRequest, verifyContext: Wallet.Model.VerifyContext)
        fun onSessionDelete(sessionDelete: Wallet.Model.SessionDelete)
        fun onSessionExtend(session: Wallet.Model.Session)
        fun onSessionSettleResponse(settledSessionResponse: Wallet.Model.SettledSessionResponse)
        fun onSessionUpdateResponse(sessionUpdateResponse: Wallet.Model.SessionUpdateResponse)
        fun onProposalExpired(proposal: Wallet.Model.ExpiredProposal) {}
        fun onRequestExpired(request: Wallet.Model.ExpiredRequest) {}
        fun onConnectionStateChange(state: Wallet.Model.ConnectionState)
        fun onError(error: Wallet.Model.Error)
    }

    @Volatile
    internal var delegate: WalletDelegate? = null
    internal val pairings = LinkedHashSet<String>()
    internal val proposals = ArrayList<Wallet.Model.SessionProposal>()
    internal val sessions = ArrayList<Wallet.Model.Session>()
    internal val requests = ArrayList<Wallet.Model.SessionRequest>()

    private fun failure(message: String) = Wallet.Model.Error(IllegalStateException(message))

    /**
     * Only checks that the core's metaData is set and never connects anywhere, unlike the library,
     * which starts its protocol clients here.
     */
    fun initialize(params: Wallet.Params.Init, onSuccess: () -> Unit = {}, onError: (Wallet.Model.Error) -> Unit) {
        if (params.core.metaData == null) return onError(failure("CoreClient is not initialized"))
        onSuccess()
    }

    fun setWalletDelegate(delegate: WalletDelegate) {
        this.delegate = delegate
    }

    fun pair(params: Wallet.Params.Pair, onSuccess: (Wallet.Params.Pair) -> Unit = {}, onError: (Wallet.Model.Error) -> Unit = {}) {
        // Only parses the link and records it; the library also subscribes to the pairing topic on
        // the relay and fails if that does not succeed.
        val topic = Relay.topicOf(params.uri) ?: return onError(failure("Malformed pairing URI"))
        synchronized(this) { pairings.add(topic) }
        Relay.record(Relay.Answer("paired", topic))
        onSuccess(params)
    }

    /** The session namespaces the wallet may approve: the supported ones the proposal asks for. */
    fun generateApprovedNamespaces(
        sessionProposal: Wallet.Model.SessionProposal,
        supportedNamespaces: Map<String, Wallet.Model.Namespace.Session>,
    ): Map<String, Wallet.Model.Namespace.Session> {
        for ((key, required) in sessionProposal.requiredNamespaces) {
            val supported = supportedNamespaces[key] ?: throw IllegalArgumentException("Unsupported namespace $key")
            val missing = (required.chains.orEmpty() - supported.chains.orEmpty().toSet()) +
                (required.methods - supported.methods.toSet()) + (required.events - supported.events.toSet())
            if (missing.isNotEmpty()) throw IllegalArgumentException("Unsupported in $key: ${missing.joinToString()}")
        }
        val asked = sessionProposal.requiredNamespaces.entries + sessionProposal.optionalNamespaces.entries
        val approved = supportedNamespaces.mapNotNull { (key, supported) ->
            val wanted = asked.filter { it.key == key }.map { it.value }
            val chains = supported.chains.orEmpty().filter { chain -> wanted.any { chain in it.chains.orEmpty() } }
            if (chains.isEmpty()) return@mapNotNull null
            key to Wallet.Model.Namespace.Session(
                chains = chains,
                accounts = supported.accounts.filter { account -> chains.any { account.startsWith("$it:") } },
                methods = supported.methods.filter { method -> wanted.any { method in it.methods } },
                events = supported.events.filter { event -> wanted.any { event in it.events } },
            )
        }.toMap()
        if (approved.isEmpty()) throw IllegalArgumentException("None of the requested networks is supported")
        return approved
    }

    fun approveSession(
        params: Wallet.Params.SessionApprove,
        onSuccess: (Wallet.Params.SessionApprove) -> Unit = {},
        onError: (Wallet.Model.Error) -> Unit,
    ) {
        val session = synchronized(this) {
            val proposal = proposals.firstOrNull { it.proposerPublicKey == params.proposerPublicKey } ?: return@synchronized null
            proposals.remove(proposal)
            // The session topic is random here, while the library derives it from a key agreement
            // with the proposer's public key.
            Wallet.Model.Session(
                pairingTopic = proposal.pairingTopic,
                topic = Relay.randomHex(32),
                expiry = System.currentTimeMillis() / 1000 + 7 * 24 * 3600,
                namespaces = params.namespaces,
                metaData = Core.Model.AppMetaData(proposal.name, proposal.description, proposal.url, emptyList(), null),
            ).also { sessions.add(it) }
        } ?: return onError(failure("No proposal from ${params.proposerPublicKey}"))
        Relay.record(Relay.Answer("approved", session.topic, result = session.namespaces.values.flatMap { it.accounts }.joinToString(",")))
        onSuccess(params)
        delegate?.onSessionSettleResponse(Wallet.Model.SettledSessionResponse.Result(session))
    }

    fun rejectSession(
        params: Wallet.Params.SessionReject,
        onSuccess: (Wallet.Params.SessionReject) -> Unit = {},
        onError: (Wallet.Model.Error) -> Unit,
    ) {
        val proposal = synchronized(this) {
            proposals.firstOrNull { it.proposerPublicKey == params.proposerPublicKey }?.also { proposals.remove(it) }
        } ?: return onError(failure("No proposal from ${params.proposerPublicKey}"))
        Relay.record(Relay.Answer("rejected", proposal.pairingTopic, error = params.reason))
        onSuccess(params)
    }

    fun respondSessionRequest(
        params: Wallet.Params.SessionRequestResponse,
        onSuccess: (Wallet.Params.SessionRequestResponse) -> Unit = {},
        onError: (Wallet.Model.Error) -> Unit,
    ) {
        val response = params.jsonRpcResponse
        val request = synchronized(this) {
            requests.firstOrNull { it.topic == params.sessionTopic && it.request.id == response.id }?.also { requests.remove(it) }
        } ?: return onError(failure("No request ${response.id} on ${params.sessionTopic}"))
        Relay.record(
            when (response) {
                is Wallet.Model.JsonRpcResponse.JsonRpcResult -> Relay.Answer("result", request.topic, response.id, result = response.result)
                is Wallet.Model.JsonRpcResponse.JsonRpcError ->
                    Relay.Answer("error", request.topic, response.id, error = "${response.code} ${response.message}")
            },
        )
        onSuccess(params)
    }

    fun disconnectSession(
        params: Wallet.Params.SessionDisconnect,
        onSuccess: (Wallet.Params.SessionDisconnect) -> Unit = {},
        onError: (Wallet.Model.Error) -> Unit,
    ) {
        val removed = synchronized(this) { sessions.removeAll { it.topic == params.sessionTopic } }
        if (!removed) return onError(failure("No session ${params.sessionTopic}"))
        Relay.record(Relay.Answer("disconnected", params.sessionTopic))
        onSuccess(params)
    }

    fun rejectSessionAuthenticate(
        params: Wallet.Params.RejectSessionAuthenticate,
        onSuccess: (Wallet.Params.RejectSessionAuthenticate) -> Unit = {},
        onError: (Wallet.Model.Error) -> Unit,
    ) {
        // Does not check that a request with this id is pending, and records it with an empty
        // topic, whereas the library fails on an unknown id.
        Relay.record(Relay.Answer("auth-rejected", "", params.id, error = params.reason))
        onSuccess(params)
    }

    /**
     * Never looks at expiry, so sessions past their expiry stay listed, unlike the library, which
     * returns only unexpired sessions.
     */
    fun getListOfActiveSessions(): List<Wallet.Model.Session> = synchronized(this) { sessions.toList() }

    fun getActiveSessionByTopic(topic: String): Wallet.Model.Session? = synchronized(this) { sessions.firstOrNull { it.topic == topic } }

    fun getSessionProposals(): List<Wallet.Model.SessionProposal> = synchronized(this) { proposals.toList() }
}
