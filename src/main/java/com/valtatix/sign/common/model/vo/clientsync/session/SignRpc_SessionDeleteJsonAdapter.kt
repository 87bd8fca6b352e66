/*
 * Decodes and encodes SignRpc.SessionDelete as a JSON object with "id", "jsonrpc", "method" and
 * "params". Reading records which of the first three keys appeared by clearing one bit per key in
 * an int mask, while a missing params is an error. If all three bits are cleared, the normal
 * constructor builds the result. If not, a reflected constructor that accepts the mask is used, so
 * the unset properties take their Kotlin defaults. The reflected constructor is cached after the
 * first lookup.
 */
package com.valtatix.sign.common.model.vo.clientsync.session

import com.valtatix.sign.common.model.vo.clientsync.session.params.SignParams
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SignRpc_SessionDeleteJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SignRpc.SessionDelete>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "jsonrpc", "method", "params")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "jsonrpc")

    private val deleteParamsAdapter: JsonAdapter<SignParams.DeleteParams> = moshi.adapter(SignParams.DeleteParams::class.java, emptySet(), "params")

    /**
     * The field is volatile so a constructor cached by one thread is seen by others. Two first
     * calls racing only repeat the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<SignRpc.SessionDelete>? = null

    override fun fromJson(reader: JsonReader): SignRpc.SessionDelete {
        // This value is passed on only when "id" is absent, and then the mask tells the
        // constructor to discard it.
        var id = 0L
        // Each cleared bit marks a defaulted property that was present in the JSON
        var mask0 = -1
        var jsonRpc: String? = null
        var method: String? = null
        var params: SignParams.DeleteParams? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    jsonRpc = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("jsonrpc", "jsonrpc", reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    method = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("method", "method", reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
                3 -> params = deleteParamsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("params", "params", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // A match means bits 0, 1 and 2 are all cleared, so id, jsonrpc and method were each read
        // with a non-null value, and the casts are sound.
        return if (mask0 == 0xFFFFFFF8.toInt()) {
            SignRpc.SessionDelete(
                id = id,
                jsonrpc = jsonRpc as String,
                method = method as String,
                params = params ?: throw Util.missingProperty("params", "params", reader))
        } else {
            // Some defaults are needed: use the synthetic constructor taking the mask
            val constructor = this.constructorRef ?: SignRpc.SessionDelete::class.java.getDeclaredConstructor(
                Long::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                SignParams.DeleteParams::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also {
                this.constructorRef = it
            }

            // For example, JSON without "id" clears only bits 1 and 2, giving 0xFFFFFFF9. Bit 0
            // stays set and id takes its default. The final null fills the marker parameter.
            constructor.newInstance(id,
                jsonRpc,
                method,
                params ?: throw Util.missingProperty("params", "params", reader),
                mask0,
                null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: SignRpc.SessionDelete?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Every key is written, defaulted or not, so reading this output back always reaches the
        // primary-constructor branch.
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.name("jsonrpc")
        stringAdapter.toJson(writer, value_.jsonrpc)
        writer.name("method")
        stringAdapter.toJson(writer, value_.method)
        writer.name("params")
        deleteParamsAdapter.toJson(writer, value_.params)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SignRpc.SessionDelete)"
}
