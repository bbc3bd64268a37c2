/*
 * Converts TemplateNotificationResult to and from a JSON object with one required string key,
 * result. Reading skips unknown keys and fails if result is null or absent, and writing refuses a
 * null value.
 */
package com.garnoto.tile.notificationcenter.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TemplateNotificationResultJsonAdapter(moshi: Moshi) :
    JsonAdapter<TemplateNotificationResult>() {

  private val options: JsonReader.Options = JsonReader.Options.of("result")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "result")

  override fun fromJson(reader: JsonReader): TemplateNotificationResult? {
    var result: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null throws here immediately, while an absent key is only caught after the loop.
        0 -> result = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("result",
            "result", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If result appears more than once, the last value read is used.
    return TemplateNotificationResult(
        result = result ?: throw Util.missingProperty("result", "result", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: TemplateNotificationResult?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("result")
    stringAdapter.toJson(writer, value_.result)
    writer.endObject()
  }

  /**
   * The capacity equals the label length: 21 + 26 + 1 = 48 characters.
   */
  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("TemplateNotificationResult").append(')') }
}
