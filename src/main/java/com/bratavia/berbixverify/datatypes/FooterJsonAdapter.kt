/*
 * Converts Footer to and from a JSON object with center, left, right and footnote keys. All four
 * are read and written through one nullable String adapter.
 */
package com.bratavia.berbixverify.datatypes

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class FooterJsonAdapter(moshi: Moshi) : JsonAdapter<Footer>() {
  /**
   * Option indexes 0 to 3 follow this key order and must match the branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("center",
      "left", "right", "footnote")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "center")

  override fun toString(): String = buildString(28) {
      append("GeneratedJsonAdapter(").append("Footer").append(')') }

  override fun fromJson(reader: JsonReader): Footer {
    reader.beginObject()

    var center: String? = null
    var left: String? = null
    var right: String? = null
    var footnote: String? = null
    while (reader.hasNext()) {
      // Unknown keys are skipped along with their values. An absent key or an explicit null leaves
      // the field null, and a repeated key keeps its last value.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> center = nullableStringAdapter.fromJson(reader)
        1 -> left = nullableStringAdapter.fromJson(reader)
        2 -> right = nullableStringAdapter.fromJson(reader)
        3 -> footnote = nullableStringAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    return Footer(
        center = center,
        left = left,
        right = right,
        footnote = footnote)
  }

  /**
   * Throws on a null Footer. Every field is passed to the writer whether null or not, and the
   * writer's serializeNulls setting decides whether a null field's pair appears.
   */
  override fun toJson(writer: JsonWriter, value_: Footer?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("center")
    nullableStringAdapter.toJson(writer, value_.center)
    writer.name("left")
    nullableStringAdapter.toJson(writer, value_.left)
    writer.name("right")
    nullableStringAdapter.toJson(writer, value_.right)
    writer.name("footnote")
    nullableStringAdapter.toJson(writer, value_.footnote)
    writer.endObject()
  }
}
