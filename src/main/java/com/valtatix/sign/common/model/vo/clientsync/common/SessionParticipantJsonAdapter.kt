/*
 * Reads and writes a SessionParticipant as a JSON object with the required keys "publicKey" and
 * "metadata". fromJson matches each key against a fixed name table and decodes its value with the
 * String or AppMetaData adapter taken from Moshi. It builds the participant only after the object
 * closes. toJson writes the same two keys back in a fixed order.
 */
package com.valtatix.sign.common.model.vo.clientsync.common

import com.valtatix.android.internal.common.model.AppMetaData
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SessionParticipantJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SessionParticipant>() {
    private val options: JsonReader.Options = JsonReader.Options.of("publicKey", "metadata")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "publicKey")

    private val appMetaDataAdapter: JsonAdapter<AppMetaData> = moshi.adapter(AppMetaData::class.java, emptySet(), "metadata")

    override fun fromJson(reader: JsonReader): SessionParticipant {
        var publicKey: String? = null
        var metadata: AppMetaData? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // The index follows the order in options: 0 is publicKey, 1 is metadata, and -1 is any
            // other key, whose name and value are skipped. A later duplicate key wins, and a JSON
            // null throws at once.
            when (reader.selectName(options)) {
                0 -> publicKey = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("publicKey", "publicKey", reader)
                1 -> metadata = appMetaDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("metadata", "metadata", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // An absent key throws missingProperty here, after the whole object has been read.
        return SessionParticipant(
            publicKey = publicKey ?: throw Util.missingProperty("publicKey", "publicKey", reader),
            metadata = metadata ?: throw Util.missingProperty("metadata", "metadata", reader))
    }

    override fun toJson(writer: JsonWriter, value_: SessionParticipant?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("publicKey")
        stringAdapter.toJson(writer, value_.publicKey)
        writer.name("metadata")
        appMetaDataAdapter.toJson(writer, value_.metadata)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SessionParticipant)"
}
