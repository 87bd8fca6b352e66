// Stands in for the wallet-connection SDK's models and call parameters
// (com.valtatix.walletkit.client.Wallet), which can't be had: the members the app reads and builds.
package com.valtatix.walletkit.client

import com.valtatix.android.Core
import com.valtatix.android.CoreClient

/**
 * Holds a trimmed subset of the SDK's models and call parameters: proposals, sessions, verify
 * contexts and approvals carry fewer fields than the library's, so code built against this stub
 * sees only the fields listed here.
 */
object Wallet {
    sealed class Params {
        data class Init(val core: CoreClient) : Params()
        data class Pair(val uri: String) : Params()
        data class SessionApprove(
            val proposerPublicKey: String,
            val namespaces: Map<String, Model.Namespace.Session>,
        ) : Params()
        data class SessionReject(val proposerPublicKey: String, val reason: String) : Params()
        data class SessionRequestResponse(val sessionTopic: String, val jsonRpcResponse: Model.JsonRpcResponse) : Params()
        data class SessionDisconnect(val sessionTopic: String) : Params()
        data class RejectSessionAuthenticate(val id: Long, val reason: String) : Params()
    }

    sealed class Model {
        data class Error(val throwable: Throwable) : Model()

        sealed class Namespace : Model() {
            data class Proposal(val chains: List<String>?, val methods: List<String>, val events: List<String>) : Namespace()
            data class Session(
                val chains: List<String>?,
                val accounts: List<String>,
                val methods: List<String>,
                val events: List<String>,
            ) : Namespace()
        }

        data class SessionProposal(
            val pairingTopic: String,
            val name: String,
            val description: String,
            val url: String,
            val requiredNamespaces: Map<String, Namespace.Proposal>,
            val optionalNamespaces: Map<String, Namespace.Proposal>,
            val proposerPublicKey: String,
        ) : Model()

        enum class Validation { VALID, INVALID, UNKNOWN }

        data class VerifyContext(val id: Long, val origin: String, val validation: Validation, val isScam: Boolean?) : Model()

        data class SessionRequest(
            val topic: String,
            val chainId: String?,
            val peerMetaData: Core.Model.AppMetaData?,
            val request: JSONRPCRequest,
        ) : Model() {
            data class JSONRPCRequest(val id: Long, val method: String, val params: String) : Model()
        }

        sealed class JsonRpcResponse : Model() {
            abstract val id: Long

            data class JsonRpcResult(override val id: Long, val result: String) : JsonRpcResponse()
            data class JsonRpcError(override val id: Long, val code: Int, val message: String) : JsonRpcResponse()
        }

        data class Session(
            val pairingTopic: String,
            val topic: String,
            val expiry: Long,
            val namespaces: Map<String, Namespace.Session>,
            val metaData: Core.Model.AppMetaData?,
        ) : Model()

        data class SessionAuthenticate(val id: Long, val topic: String) : Model()

        sealed class SettledSessionResponse : Model() {
            data class Result(val session: Session) : SettledSessionResponse()
        }

        /**
         * Has no subclasses here, so no update response can be built, and settling offers only
         * Result, with no error case as in the library.
         */
        sealed class SessionUpdateResponse : Model()

        data class SessionDelete(val topic: String, val reason: String) : Model()
        data class ExpiredRequest(val topic: String, val id: Long) : Model()
        data class ExpiredProposal(val pairingTopic: String, val proposerPublicKey: String) : Model()
        data class ConnectionState(val isAvailable: Boolean) : Model()
    }
}
