/*
 * Reads and writes the params object of a subscribe request, which holds one required key, topic.
 * The topic value goes through an adapter looked up with TopicAdapter.Qualifier, so Moshi uses the
 * adapter registered for that qualified type rather than a plain Topic adapter.
 */
package com.valtatix.foundation.network.model

import com.valtatix.foundation.common.adapters.TopicAdapter
import com.valtatix.foundation.common.model.Topic
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RelayDTO_Subscribe_Request_ParamsJsonAdapter(moshi: Moshi) :
    JsonAdapter<RelayDTO.Subscribe.Request.Params>() {
    private val options: JsonReader.Options = JsonReader.Options.of("topic")

    private val topicAtQualifierAdapter: JsonAdapter<Topic> = moshi.adapter(
        Topic::class.java,
        setOf<Annotation>(TopicAdapter.Qualifier()),
        "topic"
    )

    public override fun fromJson(reader: JsonReader): RelayDTO.Subscribe.Request.Params {
        var topic: Topic? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null fails here; a missing key is reported only after the whole
                // object is read, in the constructor call below.
                0 -> topic = topicAtQualifierAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "topic",
                    "topic",
                    reader
                )

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return RelayDTO.Subscribe.Request.Params(
            topic = topic ?: throw Util.missingProperty("topic", "topic", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: RelayDTO.Subscribe.Request.Params?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("topic")
        // Reading and writing share one qualified adapter, so both use the same form for topic.
        topicAtQualifierAdapter.toJson(writer, value_.topic)
        writer.endObject()
    }

    public override fun toString(): String = buildString(55) {
        append("GeneratedJsonAdapter(").append("RelayDTO.Subscribe.Request.Params").append(')')
    }
}
