/*
 * Converts ScannerSpecifics to and from a JSON object whose only key is aspect_ratio. Moshi uses
 * this class for ScannerSpecifics because that type carries @JsonClass(generateAdapter = true).
 */
package com.bratavia.berbixverify.datatypes

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("unused")
class ScannerSpecificsJsonAdapter(moshi: Moshi) : JsonAdapter<ScannerSpecifics>() {
  private val options: JsonReader.Options =
      JsonReader.Options.of("aspect_ratio")

  private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(
      Float::class.javaObjectType, emptySet(), "ratio")

  /**
   * Capacity 38 is exactly the length of GeneratedJsonAdapter(ScannerSpecifics).
   */
  override fun toString(): String = buildString(38) {
    append("GeneratedJsonAdapter(").append("ScannerSpecifics").append(')')
  }

  override fun fromJson(reader: JsonReader): ScannerSpecifics {
    reader.beginObject()
    var ratio: Float? = null
    while (reader.hasNext()) {
      // selectName gives 0 for aspect_ratio and -1 for any other key, whose name and value are
      // skipped. If aspect_ratio appears twice, the last value wins, and an absent key leaves
      // ratio null.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> ratio = nullableFloatAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    return ScannerSpecifics(
        ratio = ratio
    )
  }

  override fun toJson(writer: JsonWriter, value_: ScannerSpecifics?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("aspect_ratio")
    nullableFloatAdapter.toJson(writer, value_.ratio)
    writer.endObject()
  }
}
