/*
 * Reads and writes RegisterInvite as a JSON object whose only key is idAuth, which holds a string.
 * fromJson loops over the object's names and decodes idAuth through the String adapter taken from
 * Moshi at construction. It ignores every other name along with its value and builds the body once
 * the object closes.
 */
package com.valtatix.android.keyserver.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class KeyServerBody_RegisterInviteJsonAdapter(
    moshi: Moshi
) : JsonAdapter<KeyServerBody.RegisterInvite>() {
    private val options: JsonReader.Options = JsonReader.Options.of("idAuth")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "idAuth")

    override fun fromJson(reader: JsonReader): KeyServerBody.RegisterInvite {
        var idAuth: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // If idAuth appears twice, the later value wins because each match overwrites the
            // local.
            when (reader.selectName(options)) {
                0 -> {
                    idAuth = stringAdapter.fromJson(reader)
                    if (idAuth == null) {
                        throw Util.unexpectedNull("idAuth", "idAuth", reader)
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
        // Input such as {"x":1} arrives here with idAuth still null, after the skip branch
        // consumed x, and throws a missing-property error.
        return KeyServerBody.RegisterInvite(
            idAuth = idAuth ?: throw Util.missingProperty("idAuth", "idAuth", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: KeyServerBody.RegisterInvite?) {
        // A null value throws; callers wanting JSON null must wrap this adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("idAuth")
        stringAdapter.toJson(writer, value_.idAuth)
        writer.endObject()
    }

    override fun toString(): String = buildString(50) {
        append("GeneratedJsonAdapter(").append("KeyServerBody.RegisterInvite")
        append(')')
    }
}
