/*
 * Converts the JSON-RPC error variant of a relay publish result to and from JSON with Moshi.
 * fromJson matches the three known keys through an options table, skips other keys, and rejects
 * explicit nulls. A bit mask records whether "jsonrpc" was read. If it was, the primary
 * constructor is called directly; otherwise a reflective defaults constructor is looked up once,
 * cached, and used. toJson always writes all three fields in a fixed order.
 */
package com.valtatix.foundation.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RelayDTO_Publish_Result_JsonRpcErrorJsonAdapter(moshi: Moshi) :
    JsonAdapter<RelayDTO.Publish.Result.JsonRpcError>() {
    /**
     * Volatile so that one thread's lookup is seen by the others; if two threads race, both simply
     * repeat the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<RelayDTO.Publish.Result.JsonRpcError>? = null
    /**
     * selectName returns the index in this list, so the order here must match the when branches
     * below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("jsonrpc", "error", "id")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "jsonrpc")
    private val errorAdapter: JsonAdapter<RelayDTO.Error> =
        moshi.adapter(RelayDTO.Error::class.java, emptySet(), "error")
    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "id")

    override fun toString(): String = buildString(58) {
        append("GeneratedJsonAdapter(")
        append("RelayDTO.Publish.Result.JsonRpcError")
        append(')')
    }

    override fun fromJson(reader: JsonReader): RelayDTO.Publish.Result.JsonRpcError {
        var jsonrpc: String? = null
        var error: RelayDTO.Error? = null
        var id: Long? = null
        // Each set bit marks a parameter that should take its default; it starts as all ones (-1).
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are dropped, both the name and its value.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    jsonrpc = stringAdapter.fromJson(reader)
                    if (jsonrpc == null) {
                        throw Util.unexpectedNull("jsonrpc", "jsonrpc", reader)
                    }
                    // Clears bit 0, the jsonrpc slot, so the mask becomes -2.
                    mask0 = mask0 and -2
                }
                1 -> {
                    error = errorAdapter.fromJson(reader)
                    if (error == null) {
                        throw Util.unexpectedNull("error", "error", reader)
                    }
                }
                2 -> {
                    id = longAdapter.fromJson(reader)
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }
            }
        }
        reader.endObject()
        // A mask of -2 means jsonrpc was read and checked, so the jsonrpc!! below cannot fail.
        if (mask0 == -2) {
            if (error == null) {
                throw Util.missingProperty("error", "error", reader)
            }
            if (id == null) {
                throw Util.missingProperty("id", "id", reader)
            }
            return RelayDTO.Publish.Result.JsonRpcError(
                jsonrpc!!,
                error,
                id
            )
        } else {
            // Defaults constructor (with mask and marker) is used when "jsonrpc" was absent
            val localConstructor: Constructor<RelayDTO.Publish.Result.JsonRpcError>? =
                this.constructorRef
            // The three fields are followed by the Int mask and the marker type that Kotlin's
            // defaults constructor takes.
            val constructor =
                localConstructor ?: RelayDTO.Publish.Result.JsonRpcError::class.java.getDeclaredConstructor(
                    String::class.java,
                    RelayDTO.Error::class.java,
                    Long::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also {
                    this.constructorRef = it
                }
            if (error == null) {
                throw Util.missingProperty("error", "error", reader)
            }
            if (id == null) {
                throw Util.missingProperty("id", "id", reader)
            }
            // The mask is still -1 here, so the constructor ignores the null jsonrpc and uses its
            // default; the final null fills the marker slot.
            return constructor.newInstance(jsonrpc, error, id, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: RelayDTO.Publish.Result.JsonRpcError?) {
        // Only non-null values are accepted; nullable ones must go through nullSafe().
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
}
