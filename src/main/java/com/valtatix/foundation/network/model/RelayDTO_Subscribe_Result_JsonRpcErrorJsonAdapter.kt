/*
 * Reads and writes a JSON-RPC error reply with the keys jsonrpc, error and id. Only jsonrpc may be
 * absent: its presence is tracked in bit 0 of a mask, while error and id are required and checked
 * after the loop in either path. When jsonrpc is present the plain constructor builds the object;
 * when it is absent a cached reflective constructor fills in the default. toJson writes all three
 * keys in the fixed order jsonrpc, error, id.
 */
package com.valtatix.foundation.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RelayDTO_Subscribe_Result_JsonRpcErrorJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RelayDTO.Subscribe.Result.JsonRpcError>() {
    private val options: JsonReader.Options = JsonReader.Options.of("jsonrpc", "error", "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "jsonrpc"
    )

    private val errorAdapter: JsonAdapter<RelayDTO.Error> = moshi.adapter(
        RelayDTO.Error::class.java, emptySet(),
        "error"
    )

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.javaPrimitiveType,
        emptySet(), "id"
    )

    @Volatile
    private var constructorRef: Constructor<RelayDTO.Subscribe.Result.JsonRpcError>? = null

    public override fun fromJson(reader: JsonReader): RelayDTO.Subscribe.Result.JsonRpcError {
        var jsonrpc: String? = null
        var error: RelayDTO.Error? = null
        // Starts null so that a missing id can be told apart from a present one after the loop.
        var id: Long? = null
        // Bit cleared when "jsonrpc" was present; otherwise the constructor default is used.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    jsonrpc = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("jsonrpc", "jsonrpc", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                1 -> error =
                    errorAdapter.fromJson(reader) ?: throw Util.unexpectedNull("error", "error", reader)

                2 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A mask of 0xfffffffe means jsonrpc appeared; a reply with no jsonrpc key keeps mask -1
        // and takes the else branch.
        if (mask0 == 0xfffffffe.toInt()) {
            return RelayDTO.Subscribe.Result.JsonRpcError(
                jsonrpc = jsonrpc as String,
                error = error ?: throw Util.missingProperty("error", "error", reader),
                id = id ?: throw Util.missingProperty("id", "id", reader)
            )
        } else {
            // The Int parameter takes the mask and the marker parameter takes null. With bit 0
            // set, the constructor uses its own default for jsonrpc, so the null jsonrpc passed in
            // is not used.
            val localConstructor: Constructor<RelayDTO.Subscribe.Result.JsonRpcError> = this.constructorRef
                ?: RelayDTO.Subscribe.Result.JsonRpcError::class.java.getDeclaredConstructor(
                    String::class.java, RelayDTO.Error::class.java, Long::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            return localConstructor.newInstance(
                jsonrpc,
                error ?: throw Util.missingProperty("error", "error", reader),
                id ?: throw Util.missingProperty("id", "id", reader),
                mask0,
                null
            )
        }
    }

    public override fun toJson(writer: JsonWriter, value_: RelayDTO.Subscribe.Result.JsonRpcError?) {
        // A null value is rejected; callers that need null output must wrap the adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("jsonrpc")
        stringAdapter.toJson(writer, value_.jsonrpc)
        writer.name("error")
        errorAdapter.toJson(writer, value_.error)
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.endObject()
    }

    public override fun toString(): String = buildString(60) {
        append("GeneratedJsonAdapter(").append("RelayDTO.Subscribe.Result.JsonRpcError").append(')')
    }
}
