package app.wallet

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import android.app.Application
import com.valtatix.android.Core
import com.valtatix.android.CoreClient
import com.valtatix.walletkit.client.Wallet
import com.valtatix.walletkit.client.WalletKit
import org.json.JSONArray
import java.nio.ByteBuffer
import java.nio.charset.CharacterCodingException
import java.nio.charset.CodingErrorAction
import java.util.Locale

/** Holds WalletConnect pairing state and the pending proposal and request, and answers them. */
object WalletConnectManager {

    /**
     * The opened wallet's address lookup by chain (unlockVault sets it, with lastUri, sessionEpoch
     * and pendingAction); reset sets it back to null under lock.
     */
    var activeTopic: ((String) -> String?)? = null
    var sessionEpoch: Int? = null

    @Volatile
    var latestMessage: String? = null

    var isReady by mutableStateOf(false)
        private set
    var statusMessage by mutableStateOf("")
    var pendingProposal by mutableStateOf<SessionProposalInfo?>(null)
    var pendingRequest by mutableStateOf<SessionRequestInfo?>(null)

    /** Refresh counter for Compose consumers. */
    var generation by mutableStateOf(0)

    /**
     * Guards pendingProposal, pendingRequest, handledKeys and the reset fields so that only one
     * caller can claim a pending item.
     */
    val lock = Any()
    val handledKeys = HashSet<String>()

    /** The opened wallet's EVM address (its number is sessionEpoch); cleared on reset. */
    var lastUri: String = ""

    /** The opened wallet's vault. */
    var pendingAction: () -> VaultStore? = { null }
    val delegate = WalletDelegateImpl()

    /** Maps the verify validation to "mismatch", "verified" or "unverified". */
    fun verifyLabel(context: Wallet.Model.VerifyContext): String {
        // A validation that throws while being read maps to "", which falls through to
        // "unverified".
        val validation = runCatching {
            context.validation.toString().uppercase(Locale.ROOT)
        }.getOrDefault("")
        return when {
            // INVALID must be tested before VALID, because "INVALID" does not start with "VALID"
            // but a looser match would confuse the two.
            validation.startsWith("INVALID") -> "mismatch"
            validation.startsWith("VALID") -> "verified"
            validation.startsWith("UNKNOWN") -> "unverified"
            else -> "unverified"
        }
    }

    fun toNamespaceMap(
        namespaces: Map<String, Wallet.Model.Namespace.Proposal>,
    ): Map<String, NamespaceInfo> =
        namespaces.mapValues { (_, value) -> NamespaceInfo(value.chains, value.methods, value.events) }

    /** Pairs with a dApp from a wc: URI. */
    fun pair(uri: String) {
        val trimmed = uri.trim()
        // Input that is not a wc: link never reaches WalletKit; only the status text changes.
        if (!trimmed.startsWith("wc:")) {
            statusMessage = "Paste a wc: link."
            return
        }
        // A pairing error's message replaces "Pairing…" in the status line.
        statusMessage = "Pairing…"
        WalletKit.pair(Wallet.Params.Pair(trimmed), onError = WalletCallback(1, true))
    }

    /** Rejects the proposal if it still matches the pending one. */
    fun rejectProposal(dappProposal: SessionProposalInfo) {
        // The claim runs under lock and clears pendingProposal only when the fingerprints match,
        // so a proposal that was replaced meanwhile is never rejected; a null claim returns early.
        val claimed = synchronized(lock) {
            WalletUtils.checkApproval(
                proposalFingerprint(
                    dappProposal.proposal,
                    dappProposal.origin,
                    dappProposal.dappName,
                    dappProposal.wallet,
                ),
                pendingProposal,
                { proposalFingerprint(it.proposal, it.origin, it.dappName, it.wallet) },
                { pendingProposal = null },
            )
        }.second ?: return
        // Passing true means a failed reject runs reset().
        rejectSession(claimed.proposal, "User rejected the session", true)
        statusMessage = "Session rejected."
    }

    /** Drops and declines the pending proposal and request when the app locks. */
    fun reset() {
        // Pending items are read and cleared under the lock, but declined after it is released, so
        // that no WalletKit call runs while the lock is held.
        val proposalToDecline: SessionProposalInfo?
        val requestToDeny: SessionRequestInfo?
        synchronized(lock) {
            proposalToDecline = pendingProposal
            requestToDeny = pendingRequest
            lastUri = ""
            sessionEpoch = null
            pendingAction = { null }
            activeTopic = null
            pendingProposal = null
            pendingRequest = null
        }
        // Passing false here stops a failed decline from calling reset() again.
        proposalToDecline?.let { rejectSession(it.proposal, "PULZ is locked", false) }
        requestToDeny?.let {
            // A null result sends a 4001 "User rejected" error, and any failure is swallowed.
            runCatching { respond(it.request, it.request.request, null) }
        }
    }

    /** Disconnect all: ends every active dApp session. */
    fun disconnectAllSessions() {
        // If the list cannot be read, it is treated as empty, and each disconnect fails on its own
        // without stopping the rest.
        val sessions = runCatching { WalletKit.getListOfActiveSessions() }.getOrDefault(emptyList())
        sessions.forEach { session ->
            runCatching {
                WalletKit.disconnectSession(Wallet.Params.SessionDisconnect(session.topic), onError = {})
            }
        }
        // Bumped even when nothing was disconnected, so Compose observers always refresh.
        generation = generation + 1
    }

    fun forgetHandled(key: String) {
        synchronized(lock) {
            handledKeys.remove(key)
        }
    }

    /**
     * The wallet is lowercased, so two requests that differ only in the case of the address give
     * the same fingerprint.
     */
    fun requestFingerprint(info: SessionRequestInfo): String {
        val request = info.request
        return WalletUtils.concatParts(
            request.topic,
            request.request.id.toString(),
            request.request.method,
            request.request.params,
            info.wallet.lowercase(Locale.ROOT),
        )
    }

    fun proposalFingerprint(
        proposal: Wallet.Model.SessionProposal,
        origin: String,
        dappName: String?,
        wallet: String,
    ): String {
        // Required and optional namespaces are encoded apart, so moving a chain from one to the
        // other changes the fingerprint.
        val required = toNamespaceMap(proposal.requiredNamespaces)
        val optional = toNamespaceMap(proposal.optionalNamespaces)
        return WalletUtils.concatParts(
            proposal.pairingTopic,
            proposal.proposerPublicKey,
            proposal.name,
            proposal.url,
            WalletUtils.encodeMap(required),
            WalletUtils.encodeMap(optional),
            origin,
            dappName.orEmpty(),
            wallet.lowercase(Locale.ROOT),
        )
    }

    /** Returns the personal_sign message, decoding a 0x hex payload as UTF-8 text. */
    fun decodePersonalSign(params: String): String {
        val array = JSONArray(params)
        var message = array.optString(0)
        val second = array.optString(1)
        // The first entry may be the 42-character address instead of the message.
        if (message.startsWith("0x") && message.length == 42) {
            message = second
        }
        // Text without a 0x prefix is returned as it stands, without decoding.
        if (!message.startsWith("0x")) return message
        val hex = message.substring(2)
        // For example, "0xabc" has 3 hex digits and is rejected as not whole bytes.
        if (hex.length % 2 != 0) {
            throw IllegalArgumentException("personal_sign payload is not whole bytes")
        }
        val bytes = ByteArray(hex.length / 2)
        for (i in bytes.indices) {
            val high = hexDigit(hex[i * 2])
            val low = hexDigit(hex[i * 2 + 1])
            if (high < 0 || low < 0) {
                throw IllegalArgumentException("personal_sign payload is not hex")
            }
            // For example, "4f" gives high 4 and low 15, which is 0x4F.
            bytes[i] = (low or (high shl 4)).toByte()
        }
        return try {
            // REPORT makes invalid UTF-8 throw instead of being replaced silently.
            Charsets.UTF_8.newDecoder()
                .onMalformedInput(CodingErrorAction.REPORT)
                .onUnmappableCharacter(CodingErrorAction.REPORT)
                .decode(ByteBuffer.wrap(bytes))
                .toString()
        } catch (e: CharacterCodingException) {
            throw IllegalArgumentException("personal_sign payload is not text", e)
        }
    }

    /** Rejects the request if it still matches the pending one. */
    fun rejectRequest(dappRequest: SessionRequestInfo) {
        val claimed = synchronized(lock) {
            val fingerprint = requestFingerprint(dappRequest)
            val current = pendingRequest
            val currentFingerprint = current?.let { requestFingerprint(it) }
            val state = when {
                currentFingerprint == null -> ApprovalState.NOTHING_PENDING
                // An empty fingerprint is never treated as a match.
                fingerprint.isEmpty() || fingerprint != currentFingerprint -> ApprovalState.CHANGED
                else -> ApprovalState.APPROVE
            }
            if (state == ApprovalState.APPROVE && current != null) {
                pendingRequest = null
                current
            } else {
                null
            }
        } ?: return
        // Answered with a 4001 error because no result is passed.
        respond(claimed.request, claimed.request.request, null)
    }

    fun rejectSession(
        proposal: Wallet.Model.SessionProposal,
        reason: String,
        fromUser: Boolean,
    ) {
        runCatching {
            WalletKit.rejectSession(
                Wallet.Params.SessionReject(proposal.proposerPublicKey, reason),
                onError = { if (fromUser) reset() },
            )
        }
    }

    fun respond(
        request: Wallet.Model.SessionRequest,
        rpcRequest: Wallet.Model.SessionRequest.JSONRPCRequest,
        result: String?,
        error: String? = null,
        reportError: Boolean = true,
    ) {
        val body = result?.let {
            statusMessage = "Signed ${rpcRequest.method}."
            Wallet.Model.JsonRpcResponse.JsonRpcResult(id = rpcRequest.id, result = it)
        }
            ?: run {
                // A caller-supplied error replaces both the status text and the JSON-RPC message.
                statusMessage = error ?: "Rejected ${rpcRequest.method}."
                Wallet.Model.JsonRpcResponse.JsonRpcError(
                    id = rpcRequest.id,
                    code = 4001,
                    message = error ?: "User rejected",
                )
            }
        WalletKit.respondSessionRequest(
            Wallet.Params.SessionRequestResponse(
                sessionTopic = request.topic,
                jsonRpcResponse = body,
            ),
            onError = {
                if (reportError) statusMessage = "Couldn't send response."
            },
        )
    }

    // The members callers use that the decompiled object lacks.

    /** A wc: link the app was opened with; unlockVault pairs it once a wallet is open. */
    @Volatile
    var pendingUri: String? = null

    /** Starts the SDK when the app starts: the core client, then WalletKit with [delegate]. */
    fun initialize(app: Application) {
        val name = app.applicationInfo.loadLabel(app.packageManager).toString()
        CoreClient.initialize(app, Core.Model.AppMetaData(name, name, "", emptyList(), null), onError = { reportError(it.toString()) })
        WalletKit.initialize(
            Wallet.Params.Init(core = CoreClient),
            onSuccess = { isReady = true },
            onError = WalletCallback(true, this),
        )
        WalletKit.setWalletDelegate(delegate)
    }

    /** An SDK failure is shown as the status line. */
    fun reportError(message: String) {
        statusMessage = message
    }

    /** Ends one site's session; the Connect screen re-reads its list when the generation changes. */
    fun disconnect(session: Wallet.Model.Session) {
        runCatching {
            WalletKit.disconnectSession(
                Wallet.Params.SessionDisconnect(session.topic),
                onError = WalletCallback(true, this),
            )
        }
        generation = generation + 1
    }

    fun showProposal(info: SessionProposalInfo) {
        synchronized(lock) { pendingProposal = info }
    }

    // -1 for anything but an ASCII hex digit.
    private fun hexDigit(c: Char): Int = "0123456789abcdef".indexOf(c.lowercaseChar())

    // The status line for an SDK error that carries no message (SwitchFunctionLambda kind 25).
    fun defaultErrorMessage(): String = "WalletConnect request failed."
}
