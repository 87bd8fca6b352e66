/*
 * Converts JSON-RPC error results, objects with the keys jsonrpc, error and id, to and from
 * RelayDTO.Subscription.Result.JsonRpcError values through Moshi. The constructor fetches one
 * delegate adapter per field type from the Moshi instance. fromJson reads each known key into a
 * nullable local, skips any other key, and builds the value once the object is closed. toJson
 * writes the three fields back in a fixed order. The name list in options and the numbered
 * branches in fromJson must stay in the same order.
 */
package com.valtatix.foundation.network.model


import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util


class RelayDTO_Subscription_Result_JsonRpcErrorJsonAdapter(moshi: Moshi) : JsonAdapter<RelayDTO.Subscription.Result.JsonRpcError>() {
    /**
     * selectName returns the position of a matched key in this list, or -1 for any other key, so
     * branches 0 to 2 in fromJson rely on this exact order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("jsonrpc", "error", "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "jsonrpc")

    private val errorAdapter: JsonAdapter<RelayDTO.Error> = moshi.adapter(RelayDTO.Error::class.java, emptySet(), "error")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "id")

    override fun fromJson(reader: JsonReader): RelayDTO.Subscription.Result.JsonRpcError {
        reader.beginObject()
        var jsonrpc: String? = null
        var error: RelayDTO.Error? = null
        var id: Long? = null
        while (reader.hasNext()) {
            // If a key appears twice, the later value wins because each branch simply reassigns
            // its local.
            when (reader.selectName(this.options)) {
                // A JSON null for a present key fails here with unexpectedNull; a key that is
                // absent is dealt with only after the loop.
                0 -> jsonrpc = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("jsonrpc", "jsonrpc", reader)
                1 -> error = this.errorAdapter.fromJson(reader) ?: throw Util.unexpectedNull("error", "error", reader)
                2 -> id = this.longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                -1 -> {
                    // An unknown key is consumed name first, then value, so the reader stays on
                    // the next key; its data is dropped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // error is checked before id, so an object that lacks both reports error as the missing
        // property.
        if (error == null) {
            throw Util.missingProperty("error", "error", reader)
        }
        if (id != null) {
            // jsonrpc is optional: when it is absent the constructor's own default is used.
            // Example: {"error":{...},"id":3} leaves jsonrpc null and takes the named-argument
            // call below.
            return if (jsonrpc != null) {
                RelayDTO.Subscription.Result.JsonRpcError(jsonrpc, error, id as Long)
            } else {
                RelayDTO.Subscription.Result.JsonRpcError(error = error, id = id as Long)
            }
        } else {
            throw Util.missingProperty("id", "id", reader)
        }
    }

    override fun toJson(writer: JsonWriter, value_: RelayDTO.Subscription.Result.JsonRpcError?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            // All three keys are always written, jsonrpc included, so a default filled in on read
            // appears explicitly on write.
            writer.beginObject()
            writer.name("jsonrpc")
            this.stringAdapter.toJson(writer, value_.jsonrpc)
            writer.name("error")
            this.errorAdapter.toJson(writer, value_.error)
            writer.name("id")
            this.longAdapter.toJson(writer, value_.id)
            writer.endObject()
        }
    }

    override fun toString(): String {
        // The capacity 63 is exactly the length of the appended text, so the builder never has to
        // grow.
        return buildString(63) { append("GeneratedJsonAdapter(RelayDTO.Subscription.Result.JsonRpcError)") }
    }
}
