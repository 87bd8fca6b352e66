// Stands in for the relay server and the peer web app on its other side, which can't be had: a test
// or the launcher makes a pairing link, proposes a session and sends requests as a web app would, and
// reads what the wallet answered in [answers].
package com.valtatix.walletkit.client

import java.security.SecureRandom
import org.json.JSONArray

object Relay {
    /** One message the wallet sent to the peer: kind is paired, approved, rejected, result, error or disconnected. */
    data class Answer(val kind: String, val topic: String, val id: Long? = null, val result: String? = null, val error: String? = null)

    val answers: MutableList<Answer> = java.util.Collections.synchronizedList(ArrayList())
    private val random = SecureRandom()
    private var nextId = 1L

    fun randomHex(bytes: Int): String = ByteArray(bytes).also { random.nextBytes(it) }.joinToString("") { "%02x".format(it) }

    internal fun record(answer: Answer) {
        answers.add(answer)
    }

    /** The pairing link the web app shows (as text or a QR code). */
    fun newUri(): String = "wc:${randomHex(32)}@2?relay-protocol=irn&symKey=${randomHex(32)}"

    /** The pairing topic of a `wc:topic@2?...symKey=...` link, or null when it is malformed. */
    fun topicOf(uri: String): String? {
        val match = Regex("^wc:([0-9a-f]{64})@2\\?(.+)$").find(uri.trim()) ?: return null
        val query = match.groupValues[2].split('&').associate { it.substringBefore('=') to it.substringAfter('=', "") }
        return match.groupValues[1].takeIf { query["symKey"]?.matches(Regex("[0-9a-f]{64}")) == true }
    }

    /** The web app proposes a session over the pairing the wallet made last. */
    fun propose(
        name: String = "Example dApp",
        url: String = "https://app.example.org",
        chains: List<String> = listOf("eip155:1"),
        methods: List<String> = listOf("personal_sign"),
        validation: Wallet.Model.Validation = Wallet.Model.Validation.VALID,
    ): Wallet.Model.SessionProposal {
        val pairing = synchronized(WalletKit) { WalletKit.pairings.lastOrNull() } ?: error("the wallet has not paired")
        val namespace = Wallet.Model.Namespace.Proposal(chains, methods, listOf("chainChanged", "accountsChanged"))
        val proposal = Wallet.Model.SessionProposal(pairing, name, "", url, mapOf("eip155" to namespace), emptyMap(), randomHex(32))
        synchronized(WalletKit) { WalletKit.proposals.add(proposal) }
        delegate().onSessionProposal(proposal, Wallet.Model.VerifyContext(nextId++, url, validation, false))
        return proposal
    }

    /** The web app sends a JSON-RPC request on a session (the newest one by default); returns its id. */
    fun request(method: String, params: String, topic: String = newestSession().topic): Long {
        val session = WalletKit.getActiveSessionByTopic(topic) ?: error("no session $topic")
        val request = Wallet.Model.SessionRequest(
            topic, session.namespaces.values.flatMap { it.chains.orEmpty() }.firstOrNull(), session.metaData,
            Wallet.Model.SessionRequest.JSONRPCRequest(nextId++, method, params),
        )
        synchronized(WalletKit) { WalletKit.requests.add(request) }
        delegate().onSessionRequest(request, Wallet.Model.VerifyContext(nextId++, session.metaData?.url.orEmpty(), Wallet.Model.Validation.VALID, false))
        return request.request.id
    }

    /** personal_sign of [text] (sent hex-encoded, as web apps do) by the session's account. */
    fun personalSign(text: String, topic: String = newestSession().topic): Long {
        val account = WalletKit.getActiveSessionByTopic(topic)?.namespaces?.values?.flatMap { it.accounts }?.firstOrNull()
        val hex = "0x" + text.toByteArray().joinToString("") { "%02x".format(it) }
        return request("personal_sign", JSONArray(listOf(hex, account?.substringAfterLast(':').orEmpty())).toString(), topic)
    }

    /** The web app ends a session. */
    fun disconnect(topic: String = newestSession().topic) {
        synchronized(WalletKit) { WalletKit.sessions.removeAll { it.topic == topic } }
        delegate().onSessionDelete(Wallet.Model.SessionDelete(topic, "User disconnected"))
    }

    /** Forgets every pairing, proposal, session, request and answer. */
    fun reset() {
        synchronized(WalletKit) {
            WalletKit.pairings.clear(); WalletKit.proposals.clear(); WalletKit.sessions.clear(); WalletKit.requests.clear()
        }
        answers.clear()
    }

    private fun newestSession() = WalletKit.getListOfActiveSessions().lastOrNull() ?: error("no session")

    private fun delegate() = WalletKit.delegate ?: error("WalletKit has no delegate")
}
