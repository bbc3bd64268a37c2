/*
 * Converts a BrataviaStructuredAPIError to and from a JSON object with the optional string keys
 * "error" and "message". Reading skips any other key along with its value, and an absent key
 * leaves its field null. A body with neither key therefore still yields an error object with both
 * fields null.
 */
package com.bratavia.berbixverify.datatypes.responses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Generated Moshi [JsonAdapter] for [BrataviaStructuredAPIError].
*/
@Suppress("unused")
class BrataviaStructuredAPIErrorJsonAdapter(moshi: Moshi) : JsonAdapter<BrataviaStructuredAPIError>() {
  private val options: JsonReader.Options = JsonReader.Options.of("error", "message")

  /**
   * One String adapter reads and writes both error and message.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "error")

  override fun toString(): String {
    // Capacity 48 is the exact length: 21 characters for the prefix, 26 for the class name and 1
    // for the parenthesis.
    return buildString(48) {
        append("GeneratedJsonAdapter(").append("BrataviaStructuredAPIError").append(')') }
  }

  override fun fromJson(reader: JsonReader): BrataviaStructuredAPIError {
    var error: String? = null
    var message: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // If "error" or "message" appears twice, the last value read is kept.
        0 -> error = nullableStringAdapter.fromJson(reader)
        1 -> message = nullableStringAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    return BrataviaStructuredAPIError(
        error = error,
        message = message
    )
  }

  override fun toJson(writer: JsonWriter, value_: BrataviaStructuredAPIError?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("error")
    nullableStringAdapter.toJson(writer, value_.error)
    writer.name("message")
    nullableStringAdapter.toJson(writer, value_.message)
    writer.endObject()
  }
}
