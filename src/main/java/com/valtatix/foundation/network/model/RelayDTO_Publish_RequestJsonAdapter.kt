/*
 * Converts JSON objects to and from Publish Request values, using Moshi adapters for Long, String
 * and Params. id, jsonrpc and method may each be absent, and their mask bits record which ones
 * were read. params is always required. fromJson calls the plain constructor only when all three
 * optional keys were present; otherwise it calls the defaults constructor cached in
 * constructorRef. toJson writes all four fields in a fixed order.
 */
package com.valtatix.foundation.network.model

import com.valtatix.foundation.network.model.RelayDTO.Publish.Request
import com.valtatix.foundation.network.model.RelayDTO.Publish.Request.Params
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class RelayDTO_Publish_RequestJsonAdapter(moshi: Moshi) : JsonAdapter<Request>() {
  /**
   * selectName maps id, jsonrpc, method and params to 0 through 3. The adapter for jsonrpc is
   * reused for method, so both strings share one delegate.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "jsonrpc", "method",
      "params")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "jsonrpc")

  private val paramsAdapter: JsonAdapter<Params> = moshi.adapter(Params::class.java, emptySet(),
      "params")

  @Volatile
  private var constructorRef: Constructor<Request>? = null

  public override fun fromJson(reader: JsonReader): Request {
    // 0L rather than null lets newInstance unbox into the primitive long parameter when id is
    // absent; bit 0 then tells the constructor to use its own default instead.
    var result0: Long? = 0L
    var result1: String? = null
    var result2: String? = null
    var result3: Params? = null
    // Bits 0, 1 and 2 are cleared as id, jsonrpc and method are read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          result0 = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          result1 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("jsonrpc",
              "jsonrpc", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          result2 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("method", "method",
              reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          result3 = paramsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("params", "params",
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
    // 0xfffffff8 means all three bits are cleared, so every value came from the input, and the
    // non-null assertions hold because each cleared bit follows a non-null read.
    return if (mask0 == 0xfffffff8.toInt()) {
      Request(
        id = result0!!,
        jsonrpc = result1!!,
        method = result2!!,
        params = result3 ?: throw Util.missingProperty("params", "params", reader)
      )
    } else {
      // For input with jsonrpc, method and params but no id, the mask is 0xfffffff9. Bit 0 stays
      // set and id takes its declared default.
      val localConstructorRef = this.constructorRef
          ?: Request::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
          String::class.java, String::class.java, Params::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      localConstructorRef.newInstance(
          result0,
          result1,
          result2,
          result3 ?: throw Util.missingProperty("params", "params", reader),
          mask0,
          null
      )
    }
  }

  /**
   * The shared stringAdapter writes both jsonrpc and method. A null value throws unless this
   * adapter is wrapped with nullSafe().
   */
  public override fun toJson(writer: JsonWriter, value_: Request?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    longAdapter.toJson(writer, value_.id)
    writer.name("jsonrpc")
    stringAdapter.toJson(writer, value_.jsonrpc)
    writer.name("method")
    stringAdapter.toJson(writer, value_.method)
    writer.name("params")
    paramsAdapter.toJson(writer, value_.params)
    writer.endObject()
  }

  /**
   * The capacity of 46 is the exact length of the text built below.
   */
  public override fun toString(): String =
      buildString(46) {
    append("GeneratedJsonAdapter(")
    append("RelayDTO.Publish.Request").append(')')
  }
}
