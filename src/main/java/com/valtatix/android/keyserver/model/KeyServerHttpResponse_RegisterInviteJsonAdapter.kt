/*
 * Maps a RegisterInvite response to and from a JSON object keyed status, error and value, using
 * Moshi adapters that are resolved once in the constructor and reused on every call. fromJson
 * collects the keys in any order into locals and builds the object after the closing brace. toJson
 * writes the keys in a fixed order.
 */
package com.valtatix.android.keyserver.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class KeyServerHttpResponse_RegisterInviteJsonAdapter(moshi: Moshi) :
    JsonAdapter<KeyServerHttpResponse.RegisterInvite>() {
  private val options: JsonReader.Options = JsonReader.Options.of("status", "error", "value")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "status")

  private val nullableErrorAdapter: JsonAdapter<KeyServerHttpResponse.Error?> =
      moshi.adapter(KeyServerHttpResponse.Error::class.java, emptySet(), "error")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "value")

  @Suppress("UNCHECKED_CAST")
  public override fun fromJson(reader: JsonReader): KeyServerHttpResponse.RegisterInvite {
    // The locals start null so that a key that never appears can be told apart afterwards, and if
    // a key repeats, the last occurrence wins.
    var status: String? = null
    var error: KeyServerHttpResponse.Error? = null
    var value_: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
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
    // For example, {"status":"ok","value":null} gives status "ok" with a null error and a null
    // value, while an object without status throws missingProperty.
    return KeyServerHttpResponse.RegisterInvite(
        status = status ?: throw Util.missingProperty("status", "status", reader),
        error = error,
        value = value_
    )
  }

  public override fun toJson(writer: JsonWriter, value_: KeyServerHttpResponse.RegisterInvite?):
      Unit {
    // Callers passing a response that may be null must wrap this adapter with nullSafe().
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
   * 58 is the sum of 21 prefix characters, 36 for the type name and the closing parenthesis.
   */
  public override fun toString(): String = buildString(58) {
      append("GeneratedJsonAdapter(").append("KeyServerHttpResponse.RegisterInvite").append(')') }
}
