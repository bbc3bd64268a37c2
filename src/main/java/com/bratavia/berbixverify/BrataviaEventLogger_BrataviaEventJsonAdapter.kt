/*
 * Reads and writes one BrataviaEvent as a JSON object with the keys type, message and client_time,
 * which are the names the nested class maps through @Json. fromJson walks the object's names
 * against the options table and hands each value to a String, nullable String or primitive long
 * adapter, all taken from the Moshi instance at construction. toJson writes the three names in a
 * fixed order. type and client_time are required: a JSON null for either throws at once, and an
 * absent one throws after the object ends.
 */
package com.bratavia.berbixverify

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Generated Moshi [JsonAdapter] for [BrataviaEvent].
*/
@Suppress("unused")
class BrataviaEventLogger_BrataviaEventJsonAdapter(moshi: Moshi) : JsonAdapter<BrataviaEventLogger.BrataviaEvent>() {
  /**
   * The position in this list is the index that fromJson switches on: 0 is type, 1 is message and
   * 2 is client_time.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "message", "client_time")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "type")
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "message")
  private val longAdapter: JsonAdapter<Long> =
      moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "clientTime")

  override fun toString(): String {
    return buildString(35) {
        append("GeneratedJsonAdapter(").append("BrataviaEvent").append(')') }
  }

  override fun fromJson(reader: JsonReader): BrataviaEventLogger.BrataviaEvent {
    var type: String? = null
    var message: String? = null
    var clientTime: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          // An unknown name and its value are both skipped, so an object with extra keys still
          // reads.
          reader.skipValue()
        }
        0 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
        // A message that is absent or JSON null stays null.
        1 -> message = nullableStringAdapter.fromJson(reader)
        2 -> clientTime = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("clientTime", "client_time", reader)
      }
    }
    reader.endObject()
    return BrataviaEventLogger.BrataviaEvent(
        type = type ?: throw Util.missingProperty("type", "type", reader),
        message = message,
        clientTime = clientTime ?: throw Util.missingProperty("clientTime", "client_time", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: BrataviaEventLogger.BrataviaEvent?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    // A null message goes through the nullable adapter, so it appears as JSON null only when the
    // writer serializes nulls.
    writer.name("message")
    nullableStringAdapter.toJson(writer, value_.message)
    writer.name("client_time")
    longAdapter.toJson(writer, value_.clientTime)
    writer.endObject()
  }
}
