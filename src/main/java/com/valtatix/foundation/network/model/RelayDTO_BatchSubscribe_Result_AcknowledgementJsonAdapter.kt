/*
 * Converts JSON objects to and from Acknowledgement values, delegating each field to a Moshi
 * adapter for its type. fromJson accepts keys in any order and skips unknown ones. A bit mask
 * records whether jsonrpc was read, and that decides between the plain constructor and a
 * reflective call to the Kotlin defaults constructor. The defaults constructor is looked up once
 * and cached in constructorRef. toJson writes id, jsonrpc and result in that fixed order.
 */
package com.valtatix.foundation.network.model

import com.valtatix.foundation.network.model.RelayDTO.BatchSubscribe.Result.Acknowledgement
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class RelayDTO_BatchSubscribe_Result_AcknowledgementJsonAdapter(moshi: Moshi) :
    JsonAdapter<Acknowledgement>() {
  /**
   * The order of keys here fixes the indices that selectName returns in fromJson: 0 for id, 1 for
   * jsonrpc, 2 for result, and -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "jsonrpc", "result")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "jsonrpc")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "result")

  @Volatile
  private var constructorRef: Constructor<Acknowledgement>? = null

  public override fun fromJson(reader: JsonReader): Acknowledgement {
    var result0: Long? = null
    var result1: String? = null
    var result2: List<String>? = null
    // All bits start set, and clearing bit 1 marks jsonrpc as present. If a key appears twice, the
    // later value overwrites the earlier one.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          result0 = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
        1 -> {
          result1 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("jsonrpc",
              "jsonrpc", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          result2 = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("result",
              "result", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The mask equals 0xfffffffd only when jsonrpc was read, so the plain constructor gets every
    // value. id and result have no default and throw missingProperty when absent.
    return if (mask0 == 0xfffffffd.toInt()) {
      Acknowledgement(
        id = result0 ?: throw Util.missingProperty("id", "id", reader),
        jsonrpc = result1!!,
        result = result2 ?: throw Util.missingProperty("result", "result", reader)
      )
    } else {
      // For {"id":5,"result":[]} the mask stays -1. Bit 1 is still set, so the constructor takes
      // jsonrpc from its declared default even though result1 is passed as null.
      val localConstructorRef = this.constructorRef
          ?: Acknowledgement::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
          String::class.java, List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      localConstructorRef.newInstance(
          result0 ?: throw Util.missingProperty("id", "id", reader),
          result1,
          result2 ?: throw Util.missingProperty("result", "result", reader),
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: Acknowledgement?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    longAdapter.toJson(writer, value_.id)
    writer.name("jsonrpc")
    stringAdapter.toJson(writer, value_.jsonrpc)
    writer.name("result")
    listOfStringAdapter.toJson(writer, value_.result)
    writer.endObject()
  }

  /**
   * The capacity of 68 is exactly the length of the text built below: 21 + 46 + 1.
   */
  public override fun toString(): String =
      buildString(68) {
    append("GeneratedJsonAdapter(")
    append("RelayDTO.BatchSubscribe.Result.Acknowledgement").append(')')
  }
}
