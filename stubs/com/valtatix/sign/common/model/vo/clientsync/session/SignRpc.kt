// Stands in for the wallet-connection SDK's model class SignRpc (the sign protocol's JSON-RPC
// requests), which can't be had: only the types and fields its Moshi adapters in src/main/java use.
package com.valtatix.sign.common.model.vo.clientsync.session

import com.squareup.moshi.JsonClass
import com.valtatix.sign.common.model.vo.clientsync.session.params.SignParams
import kotlin.random.Random

sealed class SignRpc {
    @JsonClass(generateAdapter = true)
    data class SessionAuthenticate(
        val id: Long = nextId(),
        val jsonrpc: String = JSONRPC,
        val method: String = "wc_sessionAuthenticate",
        val params: SignParams.SessionAuthenticateParams,
    ) : SignRpc()

    @JsonClass(generateAdapter = true)
    data class SessionDelete(
        val id: Long = nextId(),
        val jsonrpc: String = JSONRPC,
        val method: String = "wc_sessionDelete",
        val params: SignParams.DeleteParams,
    ) : SignRpc()

    private companion object {
        const val JSONRPC = "2.0"

        /** A JSON-RPC request id: the time in microseconds with a random tail, so ids rarely repeat. */
        fun nextId(): Long = System.currentTimeMillis() * 1000 + Random.nextInt(1000)
    }
}
