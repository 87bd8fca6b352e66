/*
 * Reads and writes a ResolveInvite response as a JSON object with status, error and value, where
 * value is itself a ResolveInvite body decoded by a nested Moshi adapter. Unlike the other
 * response adapters shown, both status and value are required and non-null here, while error stays
 * optional. The adapters are resolved once in the constructor and shared by both directions.
 */
package com.valtatix.android.keyserver.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class KeyServerHttpResponse_ResolveInviteJsonAdapter(moshi: Moshi) :
    JsonAdapter<KeyServerHttpResponse.ResolveInvite>() {
  private val options: JsonReader.Options = JsonReader.Options.of("status", "error", "value")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "status")

  private val nullableErrorAdapter: JsonAdapter<KeyServerHttpResponse.Error?> =
      moshi.adapter(KeyServerHttpResponse.Error::class.java, emptySet(), "error")

  /**
   * The nested value object is handed to whatever adapter Moshi provides for
   * KeyServerResponse.ResolveInvite.
   */
  private val resolveInviteAdapter: JsonAdapter<KeyServerResponse.ResolveInvite> =
      moshi.adapter(KeyServerResponse.ResolveInvite::class.java, emptySet(), "value")

  @Suppress("UNCHECKED_CAST")
  public override fun fromJson(reader: JsonReader): KeyServerHttpResponse.ResolveInvite {
    var status: String? = null
    var error: KeyServerHttpResponse.Error? = null
    var value_: KeyServerResponse.ResolveInvite? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
            "status", reader)
        1 -> error = nullableErrorAdapter.fromJson(reader)
        // A JSON null for value is rejected at once, so a response whose value is null or missing
        // cannot be read, even when error is present.
        2 -> value_ = resolveInviteAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__",
            "value", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return KeyServerHttpResponse.ResolveInvite(
        status = status ?: throw Util.missingProperty("status", "status", reader),
        error = error,
        value = value_ ?: throw Util.missingProperty("value__", "value", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: KeyServerHttpResponse.ResolveInvite?):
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
    resolveInviteAdapter.toJson(writer, value_.value)
    writer.endObject()
  }

  /**
   * 57 is the exact length: a 21-character prefix, the 35-character type name and the closing
   * parenthesis.
   */
  public override fun toString(): String = buildString(57) {
      append("GeneratedJsonAdapter(").append("KeyServerHttpResponse.ResolveInvite").append(')') }
}
