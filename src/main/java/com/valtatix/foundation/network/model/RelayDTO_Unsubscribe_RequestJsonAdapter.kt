/*
 * Reads and writes RelayDTO.Unsubscribe.Request, a JSON-RPC request object with the keys id,
 * jsonrpc, method and params, through Moshi. fromJson collects each known key into a nullable
 * local using delegate adapters fetched at construction, and jsonrpc and method share the string
 * adapter. It then chooses the constructor call that passes only the fields that were present.
 * Only params is required on read, while toJson always writes all four keys. The name list in
 * options must match the numbered branches in fromJson.
 */
package com.valtatix.foundation.network.model


import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util


class RelayDTO_Unsubscribe_RequestJsonAdapter(moshi: Moshi) : JsonAdapter<RelayDTO.Unsubscribe.Request>() {
    /**
     * The index that selectName returns is a position in this list, so keys 0 to 3 map to id,
     * jsonrpc, method and params in this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "jsonrpc", "method", "params")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "id")

    /**
     * One string adapter serves both jsonrpc and method.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "jsonrpc")

    private val paramsAdapter: JsonAdapter<RelayDTO.Unsubscribe.Request.Params> =
        moshi.adapter(RelayDTO.Unsubscribe.Request.Params::class.java, emptySet(), "params")

    override fun fromJson(reader: JsonReader): RelayDTO.Unsubscribe.Request {
        reader.beginObject()
        var id: Long? = null
        var jsonrpc: String? = null
        var method: String? = null
        var params: RelayDTO.Unsubscribe.Request.Params? = null
        // A repeated key keeps its last value, because each branch just reassigns the local.
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // A JSON null for any present key throws unexpectedNull at once instead of falling
                // back to a default.
                0 -> id = this.longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> jsonrpc = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("jsonrpc", "jsonrpc", reader)
                2 -> method = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("method", "method", reader)
                3 -> params =
                    this.paramsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("params", "params", reader)
                -1 -> {
                    // An unknown key is skipped, name and then value, so that the loop stays
                    // aligned on key boundaries.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The result depends on params: when it is null the let block never runs, and the elvis
        // operator throws missingProperty after the whole object has been read.
        return params?.let {
            // Absent id, jsonrpc or method fall back to the constructor defaults
            if (id != null) {
                // Eight branches cover every present or absent combination of id, jsonrpc and
                // method, and named arguments let Kotlin fill in only the omitted ones. Example:
                // {"id":5,"method":"x","params":{...}} has jsonrpc null and method set, so it
                // reaches the call with id, method and params.
                if (jsonrpc != null && method != null) {
                    RelayDTO.Unsubscribe.Request(id, jsonrpc, method, it)
                } else if (jsonrpc != null) {
                    RelayDTO.Unsubscribe.Request(id = id, jsonrpc = jsonrpc, params = it)
                } else {
                    if (method != null) {
                        RelayDTO.Unsubscribe.Request(id = id, method = method, params = it)
                    } else {
                        RelayDTO.Unsubscribe.Request(id = id, params = it)
                    }
                }
            } else {
                if (jsonrpc != null && method != null) {
                    RelayDTO.Unsubscribe.Request(jsonrpc = jsonrpc, method = method, params = it)
                } else if (jsonrpc != null) {
                    RelayDTO.Unsubscribe.Request(jsonrpc = jsonrpc, params = it)
                } else {
                    if (method != null) {
                        RelayDTO.Unsubscribe.Request(method = method, params = it)
                    } else {
                        RelayDTO.Unsubscribe.Request(params = it)
                    }
                }
            }
        } ?: throw Util.missingProperty("params", "params", reader)
    }

    override fun toJson(writer: JsonWriter, value_: RelayDTO.Unsubscribe.Request?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            // Keys are written in the order id, jsonrpc, method, params, and every field is
            // included even if it came from a default on read.
            writer.beginObject()
            writer.name("id")
            this.longAdapter.toJson(writer, value_.id)
            writer.name("jsonrpc")
            this.stringAdapter.toJson(writer, value_.jsonrpc)
            writer.name("method")
            this.stringAdapter.toJson(writer, value_.method)
            writer.name("params")
            this.paramsAdapter.toJson(writer, value_.params)
            writer.endObject()
        }
    }

    override fun toString(): String {
        // The capacity 50 matches the length of the appended text exactly.
        return buildString(50) { append("GeneratedJsonAdapter(RelayDTO.Unsubscribe.Request)") }
    }
}
