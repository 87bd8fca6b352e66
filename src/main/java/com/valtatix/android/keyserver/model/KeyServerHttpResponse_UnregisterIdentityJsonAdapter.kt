/*
 * Converts an UnregisterIdentity response to and from a JSON object with the keys status, error
 * and value through Moshi, with the field adapters looked up once at construction. Reading
 * tolerates any key order and unknown keys, and it insists only on a non-null status. Writing
 * always emits the three names in a fixed order.
 */
package com.valtatix.android.keyserver.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class KeyServerHttpResponse_UnregisterIdentityJsonAdapter(moshi: Moshi) :
    JsonAdapter<KeyServerHttpResponse.UnregisterIdentity>() {
  private val options: JsonReader.Options = JsonReader.Options.of("status", "error", "value")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "status")

  private val nullableErrorAdapter: JsonAdapter<KeyServerHttpResponse.Error?> =
      moshi.adapter(KeyServerHttpResponse.Error::class.java, emptySet(), "error")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "value")

  @Suppress("UNCHECKED_CAST")
  public override fun fromJson(reader: JsonReader):
      KeyServerHttpResponse.UnregisterIdentity {
    var status: String? = null
    var error: KeyServerHttpResponse.Error? = null
    var value_: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives 0, 1 or 2 for the names in options and -1 for any other name.
      when (reader.selectName(options)) {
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
    // For example, {"value":"x"} reaches this point with status still null and throws
    // missingProperty.
    return KeyServerHttpResponse.UnregisterIdentity(
        status = status ?: throw Util.missingProperty("status", "status", reader),
        error = error,
        value = value_
    )
  }

  public override
      fun toJson(writer: JsonWriter, value_: KeyServerHttpResponse.UnregisterIdentity?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Whether a null error or value is actually emitted depends on the writer's serializeNulls
    // setting.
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
   * 62 is the exact output length: 21 prefix characters, 40 for the type name and one parenthesis.
   */
  public override fun toString(): String = buildString(62) {
      append("GeneratedJsonAdapter(").append("KeyServerHttpResponse.UnregisterIdentity")
      .append(')') }
}
