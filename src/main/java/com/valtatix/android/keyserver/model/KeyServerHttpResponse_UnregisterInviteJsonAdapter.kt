/*
 * Serializes and parses an UnregisterInvite response as a JSON object of status, error and value,
 * using three Moshi adapters obtained once in the constructor. fromJson gathers the keys into
 * nullable locals and checks after the loop that status was seen, while error and value may be
 * missing or null. toJson mirrors this and writes the keys in a fixed order.
 */
package com.valtatix.android.keyserver.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class KeyServerHttpResponse_UnregisterInviteJsonAdapter(moshi: Moshi) :
    JsonAdapter<KeyServerHttpResponse.UnregisterInvite>() {
  private val options: JsonReader.Options = JsonReader.Options.of("status", "error", "value")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "status")

  private val nullableErrorAdapter: JsonAdapter<KeyServerHttpResponse.Error?> =
      moshi.adapter(KeyServerHttpResponse.Error::class.java, emptySet(), "error")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "value")

  @Suppress("UNCHECKED_CAST")
  public override fun fromJson(reader: JsonReader):
      KeyServerHttpResponse.UnregisterInvite {
    // Duplicate keys in the input overwrite these locals, so the last occurrence is kept.
    var status: String? = null
    var error: KeyServerHttpResponse.Error? = null
    var value_: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null status throws unexpectedNull here, which is distinct from the
        // missingProperty thrown when the object is built and the key was absent.
        0 -> status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
            "status", reader)
        1 -> error = nullableErrorAdapter.fromJson(reader)
        2 -> value_ = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return KeyServerHttpResponse.UnregisterInvite(
        status = status ?: throw Util.missingProperty("status", "status", reader),
        error = error,
        value = value_
    )
  }

  public override
      fun toJson(writer: JsonWriter, value_: KeyServerHttpResponse.UnregisterInvite?): Unit {
    // This adapter does not accept null, so wrap it with nullSafe() to write null responses.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    stringAdapter.toJson(writer, value_.status)
    writer.name("error")
    nullableErrorAdapter.toJson(writer, value_.error)
    writer.name("value")
    nullableStringAdapter.toJson(writer, value_.value)
    writer.endObject()
  }

  /**
   * Capacity 60 matches the 21-character prefix, the 38-character type name and the closing
   * parenthesis.
   */
  public override fun toString(): String = buildString(60) {
      append("GeneratedJsonAdapter(").append("KeyServerHttpResponse.UnregisterInvite").append(')') }
}
