/*
 * Reads and writes a RegisterIdentity response as a JSON object with the keys status, error and
 * value through Moshi. The three field adapters are fetched once at construction and shared by
 * fromJson and toJson. Only status is required, and error and value may be absent or null.
 */
package com.valtatix.android.keyserver.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class KeyServerHttpResponse_RegisterIdentityJsonAdapter(moshi: Moshi) :
    JsonAdapter<KeyServerHttpResponse.RegisterIdentity>() {
  /**
   * The indices here are what selectName returns, so this order must match the 0, 1 and 2 branches
   * in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("status", "error", "value")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "status")

  private val nullableErrorAdapter: JsonAdapter<KeyServerHttpResponse.Error?> =
      moshi.adapter(KeyServerHttpResponse.Error::class.java, emptySet(), "error")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "value")

  @Suppress("UNCHECKED_CAST")
  public override fun fromJson(reader: JsonReader): KeyServerHttpResponse.RegisterIdentity {
    var status: String? = null
    var error: KeyServerHttpResponse.Error? = null
    var value_: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for status fails here, while an absent status is only caught when the object
        // is built.
        0 -> status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
            "status", reader)
        1 -> error = nullableErrorAdapter.fromJson(reader)
        2 -> value_ = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value as well keeps the reader on the next name, so extra keys are
          // tolerated.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return KeyServerHttpResponse.RegisterIdentity(
        status = status ?: throw Util.missingProperty("status", "status", reader),
        error = error,
        value = value_
    )
  }

  public override fun toJson(writer: JsonWriter, value_: KeyServerHttpResponse.RegisterIdentity?):
      Unit {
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
   * Capacity 60 is the exact length: a 21-character prefix, the 38-character type name and the
   * closing parenthesis.
   */
  public override fun toString(): String = buildString(60) {
      append("GeneratedJsonAdapter(").append("KeyServerHttpResponse.RegisterIdentity").append(')') }
}
