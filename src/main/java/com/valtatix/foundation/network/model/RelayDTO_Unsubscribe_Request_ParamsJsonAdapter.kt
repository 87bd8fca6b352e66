/*
 * Maps RelayDTO.Unsubscribe.Request.Params to and from a JSON object with the keys topic and id.
 * Both values go through adapters that Moshi resolves for the Topic and SubscriptionId types under
 * their qualifier annotations, so the JSON form of each value comes from the adapter registered
 * for that qualifier. fromJson requires both keys and skips any other key. toJson writes the same
 * two keys back.
 */
package com.valtatix.foundation.network.model



import com.valtatix.foundation.common.adapters.SubscriptionIdAdapter
import com.valtatix.foundation.common.adapters.TopicAdapter
import com.valtatix.foundation.common.model.SubscriptionId
import com.valtatix.foundation.common.model.Topic
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RelayDTO_Unsubscribe_Request_ParamsJsonAdapter(moshi: Moshi) : JsonAdapter<RelayDTO.Unsubscribe.Request.Params>() {
    /**
     * The JSON key id holds the subscriptionId property; branch 1 in fromJson relies on its place
     * in this list.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("topic", "id")

    /**
     * The lookup uses TopicAdapter.Qualifier, so the Moshi instance must offer an adapter for
     * Topic under that qualifier, or building this adapter fails.
     */
    private val topicAtQualifierAdapter: JsonAdapter<Topic> =
        moshi.adapter(Topic::class.java, setOf(TopicAdapter.Qualifier()), "topic")

    private val subscriptionIdAtQualifierAdapter: JsonAdapter<SubscriptionId> =
        moshi.adapter(SubscriptionId::class.java, setOf(SubscriptionIdAdapter.Qualifier()), "subscriptionId")

    override fun fromJson(reader: JsonReader): RelayDTO.Unsubscribe.Request.Params {
        var topic: Topic? = null
        var subscriptionId: SubscriptionId? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> topic = this.topicAtQualifierAdapter.fromJson(reader) ?: throw Util.unexpectedNull("topic", "topic", reader)
                // The error names both the property, subscriptionId, and the JSON key, id, which
                // differ here.
                1 -> subscriptionId = this.subscriptionIdAtQualifierAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subscriptionId", "id", reader)
                -1 -> {
                    // An unknown key is skipped along with its value, so extra fields are
                    // tolerated and ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Arguments are checked in order, so when both keys are missing the error names topic
        // first.
        return RelayDTO.Unsubscribe.Request.Params(
            topic ?: throw Util.missingProperty("topic", "topic", reader),
            subscriptionId ?: throw Util.missingProperty("subscriptionId", "id", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: RelayDTO.Unsubscribe.Request.Params?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("topic")
            this.topicAtQualifierAdapter.toJson(writer, value_.topic)
            // subscriptionId is written under the key id, which mirrors what fromJson reads.
            writer.name("id")
            this.subscriptionIdAtQualifierAdapter.toJson(writer, value_.subscriptionId)
            writer.endObject()
        }
    }

    override fun toString(): String {
        // The capacity 57 equals the length of the appended text.
        return buildString(57) { append("GeneratedJsonAdapter(RelayDTO.Unsubscribe.Request.Params)") }
    }
}
