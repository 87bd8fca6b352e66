/*
 * Decodes and encodes the JSON-RPC message SignRpc.SessionAuthenticate, an object with "id",
 * "jsonrpc", "method" and "params". While reading, each of the first three keys found clears one
 * bit of a mask; params has no bit and must be present. When all three keys are present, the
 * ordinary constructor is called. Otherwise a constructor reached by reflection receives the mask,
 * so that Kotlin fills the absent properties with their declared defaults. That constructor is
 * looked up once and kept in a volatile field for later calls.
 */
package com.valtatix.sign.common.model.vo.clientsync.session

import com.valtatix.sign.common.model.vo.clientsync.session.params.SignParams
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SignRpc_SessionAuthenticateJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SignRpc.SessionAuthenticate>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "jsonrpc", "method", "params")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "jsonrpc")

    private val sessionAuthenticateParamsAdapter: JsonAdapter<SignParams.SessionAuthenticateParams> =
        moshi.adapter(SignParams.SessionAuthenticateParams::class.java, emptySet(), "params")

    /**
     * Concurrent first calls may each do the lookup, but each stores an equivalent constructor, so
     * the race only costs an extra reflection call.
     */
    @Volatile
    private var constructorRef: Constructor<SignRpc.SessionAuthenticate>? = null

    override fun fromJson(reader: JsonReader): SignRpc.SessionAuthenticate {
        // This is a placeholder; when bit 0 stays set, the mask makes the constructor ignore it
        // and use the default.
        var id = 0L
        // Each cleared bit marks a defaulted property that was present in the JSON
        var mask0 = -1
        var jsonRpc: String? = null
        var method: String? = null
        var params: SignParams.SessionAuthenticateParams? = null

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
                3 -> params = sessionAuthenticateParamsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("params", "params", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // 0xFFFFFFF8 is -1 with bits 0 to 2 cleared, meaning id, jsonrpc and method were all read.
        // The casts below cannot fail, because a bit is cleared only after a non-null value is
        // stored.
        return if (mask0 == 0xFFFFFFF8.toInt()) {
            SignRpc.SessionAuthenticate(
                id = id,
                jsonrpc = jsonRpc as String,
                method = method as String,
                params = params ?: throw Util.missingProperty("params", "params", reader))
        } else {
            // Some defaults are needed: use the synthetic constructor taking the mask
            val constructor = this.constructorRef ?: SignRpc.SessionAuthenticate::class.java.getDeclaredConstructor(
                Long::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                SignParams.SessionAuthenticateParams::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also {
                this.constructorRef = it
            }

            // For example, JSON with only "id" and "params" leaves mask0 at 0xFFFFFFFE. Bits 1 and
            // 2 stay set, so jsonrpc and method get their defaults, and the trailing null fills
            // the marker parameter.
            constructor.newInstance(id,
                jsonRpc,
                method,
                params ?: throw Util.missingProperty("params", "params", reader),
                mask0,
                null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: SignRpc.SessionAuthenticate?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // All four keys are written, including ones that came from defaults, so output read back
        // here takes the primary-constructor path.
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.name("jsonrpc")
        stringAdapter.toJson(writer, value_.jsonrpc)
        writer.name("method")
        stringAdapter.toJson(writer, value_.method)
        writer.name("params")
        sessionAuthenticateParamsAdapter.toJson(writer, value_.params)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SignRpc.SessionAuthenticate)"
}
