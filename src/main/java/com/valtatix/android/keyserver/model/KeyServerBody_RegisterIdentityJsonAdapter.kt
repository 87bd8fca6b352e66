/*
 * Converts RegisterIdentity to and from a JSON object with a single cacao key. Reading walks the
 * object's names, hands the cacao value to an adapter Moshi supplies for Cacao, skips any other
 * name and then builds the body. Writing emits the same one-key object. The Moshi instance is used
 * only in the constructor, to look up that nested adapter.
 */
package com.valtatix.android.keyserver.model

import com.valtatix.android.internal.common.signing.cacao.Cacao
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class KeyServerBody_RegisterIdentityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<KeyServerBody.RegisterIdentity>() {
    /**
     * Index 0 from selectName means the name was cacao; -1 means any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("cacao")

    private val cacaoAdapter: JsonAdapter<Cacao> = moshi.adapter<Cacao>(Cacao::class.java, emptySet(),
        "cacao")

    override fun fromJson(reader: JsonReader): KeyServerBody.RegisterIdentity {
        var cacao: Cacao? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    cacao = cacaoAdapter.fromJson(reader)
                    // A cacao that is present but JSON null fails here, while a missing key fails
                    // below at construction.
                    if (cacao == null) {
                        throw Util.unexpectedNull("cacao", "cacao", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return KeyServerBody.RegisterIdentity(
            cacao = cacao ?: throw Util.missingProperty("cacao", "cacao", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: KeyServerBody.RegisterIdentity?) {
        // Null input throws rather than writing JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("cacao")
        cacaoAdapter.toJson(writer, value_.cacao)
        writer.endObject()
    }

    override fun toString(): String = buildString(52) {
        append("GeneratedJsonAdapter(").append("KeyServerBody.RegisterIdentity")
        append(')')
    }
}
