/*
 * Converts ScannerOverlay to and from a JSON object with one key, dummy. fromJson skips every
 * other key and leaves dummy null when it is missing or null, and toJson writes only that key.
 */
package com.bratavia.berbixverify.datatypes

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ScannerOverlayJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ScannerOverlay>() {
  private val options: JsonReader.Options = JsonReader.Options.of("dummy")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "dummy")

  /**
   * No property has a default here, so the plain constructor is enough and no mask is tracked.
   */
  override fun fromJson(reader: JsonReader): ScannerOverlay {
    var dummy: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> dummy = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ScannerOverlay(dummy)
  }

  override fun toJson(writer: JsonWriter, value_: ScannerOverlay?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("dummy")
    nullableStringAdapter.toJson(writer, value_.dummy)
    writer.endObject()
  }

  /**
   * Capacity 36 matches the length of the resulting text.
   */
  override fun toString() = buildString(36) {
    append("GeneratedJsonAdapter(").append("ScannerOverlay)")
  }
}
