/*
 * Reads and writes a subscribe request as a JSON object with the keys id, jsonrpc, method and
 * params. fromJson reads the object once, filling locals and recording in a bit mask which of the
 * three defaultable fields appeared. It then uses the plain constructor when all three appeared,
 * and otherwise a cached reflective constructor that applies defaults. toJson writes all four keys
 * in a fixed order.
 */
package com.valtatix.foundation.network.model

import com.valtatix.foundation.network.model.RelayDTO.Subscribe.Request.Params
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RelayDTO_Subscribe_RequestJsonAdapter(moshi: Moshi) : JsonAdapter<RelayDTO.Subscribe.Request>() {
  /**
   * Key order sets the indices selectName returns, so it must match the when branches 0 to 3;
   * unknown keys give -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "jsonrpc", "method", "params")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "jsonrpc")

  private val paramsAdapter: JsonAdapter<Params> = moshi.adapter(Params::class.java, emptySet(),
      "params")

  @Volatile
  private var constructorRef: Constructor<RelayDTO.Subscribe.Request>? = null

  public override fun fromJson(reader: JsonReader): RelayDTO.Subscribe.Request {
    // 0L is only a placeholder: when id is absent its bit stays set and the constructor ignores
    // this value.
    var id: Long? = 0L
    var jsonrpc: String? = null
    var method: String? = null
    var params: Params? = null
    // Bits of properties that were present; cleared bits keep their default in the constructor.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          jsonrpc = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("jsonrpc",
              "jsonrpc", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          method = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("method", "method", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        // params has no default, so it leaves the mask alone and is checked for presence after the
        // loop; an explicit JSON null throws here instead.
        3 -> params = paramsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("params", "params", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All of bits 0 to 2 cleared means id, jsonrpc and method all appeared. Example: with only id
    // and params present the mask is 0xfffffffe, so the else path runs with bits 1 and 2 set, and
    // defaults replace jsonrpc and method.
    if (mask0 == 0xfffffff8.toInt()) {
      return RelayDTO.Subscribe.Request(
          id = id as Long,
          jsonrpc = jsonrpc as String,
          method = method as String,
          params = params ?: throw Util.missingProperty("params", "params", reader)
      )
    } else {
      // The Int parameter receives the mask and the marker parameter takes null; a set bit makes
      // the constructor use that parameter's default.
      val localConstructor: Constructor<RelayDTO.Subscribe.Request> = this.constructorRef
          ?: RelayDTO.Subscribe.Request::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
              String::class.java, String::class.java, Params::class.java,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it
          }
      return localConstructor.newInstance(
          id,
          jsonrpc,
          method,
          params ?: throw Util.missingProperty("params", "params", reader),
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: RelayDTO.Subscribe.Request?) {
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

  public override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("RelayDTO.Subscribe.Request").append(')') }
}
