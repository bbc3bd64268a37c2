/*
 * Converts ImageOverlay to and from a JSON object with the single key "source". fromJson skips
 * every other key and always returns an ImageOverlay; it never uses a default constructor. toJson
 * writes the same key back.
 */
package com.bratavia.berbixverify.datatypes

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Moshi adapter that reads and writes [ImageOverlay] as JSON.
 */
class ImageOverlayJsonAdapter(moshi: Moshi) : JsonAdapter<ImageOverlay>() {
  private val options: JsonReader.Options = JsonReader.Options.of("source")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter<String?>(String::class.java, emptySet(), "source")

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("ImageOverlay").append(')') } 

  override fun fromJson(reader: JsonReader): ImageOverlay = reader.run {
    beginObject()
    var source: String? = null
    while (hasNext()) {
      when (selectName(options)) {
        // A missing "source" and an explicit JSON null both leave source as null.
        0 -> source = nullableStringAdapter.fromJson(this)
        -1 -> {
          // Unknown name, skip it.
          skipName()
          skipValue()
        }
      }
    }
    endObject()
    // This is reached even for an empty object, which yields an ImageOverlay with a null source.
    return@run ImageOverlay(source)
  }

  /**
   * A null value throws here; callers must wrap the adapter with nullSafe to write null.
   */
  override fun toJson(writer: JsonWriter, value_: ImageOverlay?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("source")
    nullableStringAdapter.toJson(writer, value_.source)
    writer.endObject()
  }
}
