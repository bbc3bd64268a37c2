/*
 * Converts a StringArrayOutput to and from a JSON object that holds only "name". Every other key
 * is skipped along with its value, and an absent name leaves the field null.
 */
package com.bratavia.berbixverify.datatypes

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Generated Moshi [JsonAdapter] for [StringArrayOutput].
*/
@Suppress("unused")
class StringArrayOutputJsonAdapter(moshi: Moshi) : JsonAdapter<StringArrayOutput>() {
  private val options: JsonReader.Options = JsonReader.Options.of("name")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "name")

  override fun toString(): String {
    // Capacity 39 is the exact length: 21 characters for the prefix, 17 for the class name and 1
    // for the parenthesis.
    return buildString(39) {
        append("GeneratedJsonAdapter(").append("StringArrayOutput").append(')') }
  }

  override fun fromJson(reader: JsonReader): StringArrayOutput {
    var name: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // If "name" appears twice, the last value read is kept.
        0 -> name = nullableStringAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    return StringArrayOutput(
        name = name
    )
  }

  override fun toJson(writer: JsonWriter, value_: StringArrayOutput?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.endObject()
  }
}
