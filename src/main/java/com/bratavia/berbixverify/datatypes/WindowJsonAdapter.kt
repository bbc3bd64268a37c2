/*
 * Converts a Window to and from a JSON object with the keys "style" and "aspect_ratio", mapping
 * the second key to the aspectRatio property. Reading skips any other key along with its value and
 * leaves an absent key null. Writing emits both names in that order.
 */
package com.bratavia.berbixverify.datatypes

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Generated Moshi [JsonAdapter] for [Window].
*/
@Suppress("unused")
class WindowJsonAdapter(moshi: Moshi) : JsonAdapter<Window>() {
  private val options: JsonReader.Options = JsonReader.Options.of("style", "aspect_ratio")

  private val nullableWindowStyleAdapter: JsonAdapter<WindowStyle?> =
      moshi.adapter(WindowStyle::class.java, emptySet(), "style")
  /**
   * javaObjectType asks for the boxed Float, which matches the nullable aspectRatio.
   */
  private val nullableFloatAdapter: JsonAdapter<Float?> =
      moshi.adapter(Float::class.javaObjectType, emptySet(), "aspectRatio")

  override fun toString(): String {
    // Capacity 28 is the exact length: 21 characters for the prefix, 6 for the class name and 1
    // for the parenthesis.
    return buildString(28) {
        append("GeneratedJsonAdapter(").append("Window").append(')') }
  }

  override fun fromJson(reader: JsonReader): Window {
    var style: WindowStyle? = null
    var aspectRatio: Float? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> style = nullableWindowStyleAdapter.fromJson(reader)
        1 -> aspectRatio = nullableFloatAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    return Window(
        style = style,
        aspectRatio = aspectRatio
    )
  }

  override fun toJson(writer: JsonWriter, value_: Window?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("style")
    nullableWindowStyleAdapter.toJson(writer, value_.style)
    writer.name("aspect_ratio")
    // The JSON name is "aspect_ratio" while the property is aspectRatio, and both reading and
    // writing use the JSON form.
    nullableFloatAdapter.toJson(writer, value_.aspectRatio)
    writer.endObject()
  }
}
