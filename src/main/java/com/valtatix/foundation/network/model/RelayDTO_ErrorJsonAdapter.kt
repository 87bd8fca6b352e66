/*
 * Reads and writes the code and message pair of an Error object. Both fields are required:
 * fromJson throws unexpectedNull for an explicit JSON null and missingProperty when a key never
 * appears. Because nothing has a default, no mask or reflective constructor is needed. Unknown
 * keys are skipped.
 */
package com.valtatix.foundation.network.model

import com.valtatix.foundation.network.model.RelayDTO.Error
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class RelayDTO_ErrorJsonAdapter(moshi: Moshi) : JsonAdapter<Error>() {
  private val options: JsonReader.Options = JsonReader.Options.of("code", "message")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "code")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "message")

  /**
   * Keys may arrive in any order, and a repeated key keeps its last value. A non-object input
   * fails at beginObject.
   */
  public override fun fromJson(reader: JsonReader): Error {
    var result0: Long? = null
    var result1: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          result0 = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
        }
        1 -> {
          result1 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message", "message",
              reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For {"message":"x"}, result0 is still null here, so missingProperty names code.
    return Error(
      code = result0 ?: throw Util.missingProperty("code", "code", reader),
      message = result1 ?: throw Util.missingProperty("message", "message", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: Error?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    longAdapter.toJson(writer, value_.code)
    writer.name("message")
    stringAdapter.toJson(writer, value_.message)
    writer.endObject()
  }

  /**
   * The capacity of 36 matches the built text exactly: 21 characters of prefix, 14 of name and the
   * closing parenthesis.
   */
  public override fun toString(): String =
      buildString(36) {
    append("GeneratedJsonAdapter(")
    append("RelayDTO.Error").append(')')
  }
}
