/*
 * Converts RelayDTO.Unsubscribe.Result.Acknowledgement, a JSON-RPC reply that holds an id, a
 * jsonrpc string and a boolean result, to and from JSON through Moshi. fromJson scans the object
 * once into nullable locals and skips unknown keys. It then requires id and result, and leaves
 * jsonrpc to the constructor default when that key is absent. toJson writes all three fields back
 * in a fixed order, using the same delegate adapters fetched at construction.
 */
package com.valtatix.foundation.network.model


import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util


class RelayDTO_Unsubscribe_Result_AcknowledgementJsonAdapter(moshi: Moshi) : JsonAdapter<RelayDTO.Unsubscribe.Result.Acknowledgement>() {
    /**
     * selectName indexes into this list, so branches 0, 1 and 2 mean id, jsonrpc and result in
     * this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "jsonrpc", "result")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "jsonrpc")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "result")

    override fun fromJson(reader: JsonReader): RelayDTO.Unsubscribe.Result.Acknowledgement {
        reader.beginObject()
        var id: Long? = null
        var jsonrpc: String? = null
        var result: Boolean? = null
        // A repeated key overwrites the earlier value, so the last occurrence wins.
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> id = this.longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> jsonrpc = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("jsonrpc", "jsonrpc", reader)
                // A JSON null for result throws here, whereas a missing result key is reported
                // only after the loop.
                2 -> result = this.booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("result", "result", reader)
                -1 -> {
                    reader.skipName()
                    // An unknown key is skipped, name and value, so the next iteration starts on a
                    // key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // id is checked before result, so an object that lacks both reports id as missing.
        if (id == null) {
            throw Util.missingProperty("id", "id", reader)
        }
        // Example: {"id":7,"result":true} leaves jsonrpc null and builds the value with only id
        // and result named, so the constructor default supplies jsonrpc.
        return if (result != null) {
            if (jsonrpc != null) {
                RelayDTO.Unsubscribe.Result.Acknowledgement(id, jsonrpc, result)
            } else {
                RelayDTO.Unsubscribe.Result.Acknowledgement(id = id, result = result)
            }
        } else {
            throw Util.missingProperty("result", "result", reader)
        }
    }

    override fun toJson(writer: JsonWriter, value_: RelayDTO.Unsubscribe.Result.Acknowledgement?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            // Keys are written as id, jsonrpc, result, and jsonrpc is always present in the output
            // even when it was absent on read.
            writer.beginObject()
            writer.name("id")
            this.longAdapter.toJson(writer, value_.id)
            writer.name("jsonrpc")
            this.stringAdapter.toJson(writer, value_.jsonrpc)
            writer.name("result")
            this.booleanAdapter.toJson(writer, value_.result)
            writer.endObject()
        }
    }

    override fun toString(): String {
        // The capacity 65 equals the length of the appended text.
        return buildString(65) { append("GeneratedJsonAdapter(RelayDTO.Unsubscribe.Result.Acknowledgement)") }
    }
}
