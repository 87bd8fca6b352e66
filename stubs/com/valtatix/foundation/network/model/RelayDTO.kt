// Stands in for the wallet-connection SDK's model class RelayDTO (the relay's JSON-RPC messages),
// which can't be had: only the types and fields its Moshi adapters in src/main/java read and write.
package com.valtatix.foundation.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.valtatix.foundation.common.adapters.SubscriptionIdAdapter
import com.valtatix.foundation.common.adapters.TopicAdapter
import com.valtatix.foundation.common.model.SubscriptionId
import com.valtatix.foundation.common.model.Topic
import kotlin.random.Random

/**
 * Carries only the fields its adapters use: the library's publish params also hold the topic,
 * message and ttl, and its publish and subscribe results also include acknowledgements, so this
 * stub cannot build or parse those.
 */
sealed class RelayDTO {
    @JsonClass(generateAdapter = true)
    data class Error(val code: Long, val message: String)

    sealed class Publish : RelayDTO() {
        @JsonClass(generateAdapter = true)
        data class Request(
            val id: Long = nextId(),
            val jsonrpc: String = JSONRPC,
            val method: String = "irn_publish",
            val params: Params,
        ) : Publish() {
            /** No adapter or caller in this tree reads its fields. */
            class Params
        }

        sealed class Result : Publish() {
            @JsonClass(generateAdapter = true)
            data class JsonRpcError(val jsonrpc: String = JSONRPC, val error: Error, val id: Long) : Result()
        }
    }

    sealed class Subscribe : RelayDTO() {
        @JsonClass(generateAdapter = true)
        data class Request(
            val id: Long = nextId(),
            val jsonrpc: String = JSONRPC,
            val method: String = "irn_subscribe",
            val params: Params,
        ) : Subscribe() {
            @JsonClass(generateAdapter = true)
            data class Params(@field:TopicAdapter.Qualifier val topic: Topic)
        }

        sealed class Result : Subscribe() {
            @JsonClass(generateAdapter = true)
            data class JsonRpcError(val jsonrpc: String = JSONRPC, val error: Error, val id: Long) : Result()
        }
    }

    sealed class BatchSubscribe : RelayDTO() {
        sealed class Result : BatchSubscribe() {
            @JsonClass(generateAdapter = true)
            data class Acknowledgement(val id: Long, val jsonrpc: String = JSONRPC, val result: List<String>) : Result()

            @JsonClass(generateAdapter = true)
            data class JsonRpcError(val jsonrpc: String = JSONRPC, val error: Error, val id: Long) : Result()
        }
    }

    sealed class Subscription : RelayDTO() {
        sealed class Result : Subscription() {
            @JsonClass(generateAdapter = true)
            data class JsonRpcError(val jsonrpc: String = JSONRPC, val error: Error, val id: Long) : Result()
        }
    }

    sealed class Unsubscribe : RelayDTO() {
        @JsonClass(generateAdapter = true)
        data class Request(
            val id: Long = nextId(),
            val jsonrpc: String = JSONRPC,
            val method: String = "irn_unsubscribe",
            val params: Params,
        ) : Unsubscribe() {
            @JsonClass(generateAdapter = true)
            data class Params(
                @field:TopicAdapter.Qualifier val topic: Topic,
                @Json(name = "id") @field:SubscriptionIdAdapter.Qualifier val subscriptionId: SubscriptionId,
            )
        }

        sealed class Result : Unsubscribe() {
            @JsonClass(generateAdapter = true)
            data class Acknowledgement(val id: Long, val jsonrpc: String = JSONRPC, val result: Boolean) : Result()
        }
    }

    private companion object {
        const val JSONRPC = "2.0"

        /** A JSON-RPC request id: the time in microseconds with a random tail, so ids rarely repeat. */
        fun nextId(): Long = System.currentTimeMillis() * 1000 + Random.nextInt(1000)
    }
}
