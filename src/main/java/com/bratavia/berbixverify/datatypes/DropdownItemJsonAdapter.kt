/*
 * Converts DropdownItem to and from a JSON object with the keys label and value using Moshi,
 * sharing one nullable String adapter for both fields.
 */
package com.bratavia.berbixverify.datatypes

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Generated Moshi [JsonAdapter] for [DropdownItem].
*/
@Suppress("unused")
class DropdownItemJsonAdapter(moshi: Moshi) : JsonAdapter<DropdownItem>() {
  /**
   * selectName returns the index of the matched key, 0 for label and 1 for value, or -1 for any
   * other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("label", "value")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "label")

  override fun toString(): String {
    return buildString(34) {
        append("GeneratedJsonAdapter(").append("DropdownItem").append(')') }
  }

  /**
   * Neither field is required: a missing key or a JSON null leaves it null, and unknown keys are
   * skipped, so an empty object yields DropdownItem(null, null).
   */
  override fun fromJson(reader: JsonReader): DropdownItem {
    var label: String? = null
    var value: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> label = nullableStringAdapter.fromJson(reader)
        1 -> value = nullableStringAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    return DropdownItem(
        label = label,
        value = value
    )
  }

  override fun toJson(writer: JsonWriter, value_: DropdownItem?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("label")
    nullableStringAdapter.toJson(writer, value_.label)
    writer.name("value")
    nullableStringAdapter.toJson(writer, value_.value)
    writer.endObject()
  }
}
