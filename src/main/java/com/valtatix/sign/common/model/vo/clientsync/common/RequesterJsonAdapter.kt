/*
 * Converts a Requester to and from a JSON object with the two required keys "publicKey" and
 * "metadata", using Moshi. Reading walks the object once, matching each key against a fixed name
 * table and passing its value to a per-field adapter obtained from the Moshi instance. The
 * Requester is built only after the whole object is consumed, so a missing key is reported at the
 * end rather than at the point where it would have appeared. Writing emits both keys in a fixed
 * order.
 */
package com.valtatix.sign.common.model.vo.clientsync.common

import com.valtatix.android.internal.common.model.AppMetaData
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RequesterJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Requester>() {
    /**
     * The order of names here fixes the numbers in fromJson's when: 0 is publicKey and 1 is
     * metadata.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("publicKey", "metadata")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "publicKey")

    private val appMetaDataAdapter: JsonAdapter<AppMetaData> =
        moshi.adapter(AppMetaData::class.java, emptySet(), "metadata")

    override fun fromJson(reader: JsonReader): Requester {
        var publicKey: String? = null
        var metadata: AppMetaData? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, and an explicit JSON null throws at
            // once instead of leaving the field unset.
            when (reader.selectName(options)) {
                0 -> publicKey =
                    stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "publicKey",
                            "publicKey",
                            reader
                        )
                1 -> metadata =
                    appMetaDataAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("metadata", "metadata", reader)
                -1 -> {
                    // Unknown keys give -1, and both the name and its whole value, nested or not,
                    // are dropped so the reader stays in step for the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Absent keys are detected only here, after endObject, so the error names the missing
        // property.
        return Requester(
            publicKey = publicKey
                ?: throw Util.missingProperty("publicKey", "publicKey", reader),
            metadata = metadata
                ?: throw Util.missingProperty("metadata", "metadata", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: Requester?) {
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

    override fun toString(): String = "GeneratedJsonAdapter(Requester)"
}
