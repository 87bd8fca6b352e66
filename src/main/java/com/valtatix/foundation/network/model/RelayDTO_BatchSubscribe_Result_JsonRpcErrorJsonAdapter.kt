/*
 * Converts JSON objects to and from JsonRpcError values, delegating jsonrpc, error and id to Moshi
 * adapters for their types; error is decoded through whatever adapter Moshi supplies for Error.
 * jsonrpc is the only field allowed to be missing, and the mask records whether it was read. When
 * it is missing, a defaults constructor is found by reflection and cached in constructorRef.
 */
package com.valtatix.foundation.network.model

import com.valtatix.foundation.network.model.RelayDTO.BatchSubscribe.Result.JsonRpcError
import com.valtatix.foundation.network.model.RelayDTO.Error
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class RelayDTO_BatchSubscribe_Result_JsonRpcErrorJsonAdapter(moshi: Moshi) :
    JsonAdapter<JsonRpcError>() {
  /**
   * selectName returns 0 for jsonrpc, 1 for error and 2 for id, so the when branches below must
   * match this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("jsonrpc", "error", "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "jsonrpc")

  private val errorAdapter: JsonAdapter<Error> = moshi.adapter(Error::class.java, emptySet(),
      "error")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "id")

  @Volatile
  private var constructorRef: Constructor<JsonRpcError>? = null

  public override fun fromJson(reader: JsonReader): JsonRpcError {
    var result0: String? = null
    var result1: Error? = null
    var result2: Long? = null
    // Only bit 0 is tracked, and it is cleared when jsonrpc appears. A repeated key keeps its last
    // value.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          result0 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("jsonrpc",
              "jsonrpc", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          result1 = errorAdapter.fromJson(reader) ?: throw Util.unexpectedNull("error", "error",
              reader)
        }
        2 -> {
          result2 = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The mask equals 0xfffffffe only when jsonrpc was read. Missing error or id throws
    // missingProperty on either path, and an explicit JSON null for any field throws
    // unexpectedNull earlier, in the loop.
    return if (mask0 == 0xfffffffe.toInt()) {
      JsonRpcError(
        jsonrpc = result0!!,
        error = result1 ?: throw Util.missingProperty("error", "error", reader),
        id = result2 ?: throw Util.missingProperty("id", "id", reader)
      )
    } else {
      // For {"error":{"code":1,"message":"x"},"id":7} the mask stays -1. With bit 0 set, the
      // defaults constructor ignores the null result0 and applies jsonrpc's declared default.
      val localConstructorRef = this.constructorRef
          ?: JsonRpcError::class.java.getDeclaredConstructor(String::class.java,
          Error::class.java, Long::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      localConstructorRef.newInstance(
          result0,
          result1 ?: throw Util.missingProperty("error", "error", reader),
          result2 ?: throw Util.missingProperty("id", "id", reader),
          mask0,
          null
      )
    }
  }

  /**
   * Every field is written, including a jsonrpc that came from its default. A null value must be
   * handled by wrapping this adapter with nullSafe().
   */
  public override fun toJson(writer: JsonWriter, value_: JsonRpcError?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("jsonrpc")
    stringAdapter.toJson(writer, value_.jsonrpc)
    writer.name("error")
    errorAdapter.toJson(writer, value_.error)
    writer.name("id")
    longAdapter.toJson(writer, value_.id)
    writer.endObject()
  }

  public override fun toString(): String =
      buildString(65) {
    append("GeneratedJsonAdapter(")
    append("RelayDTO.BatchSubscribe.Result.JsonRpcError").append(')')
  }
}
