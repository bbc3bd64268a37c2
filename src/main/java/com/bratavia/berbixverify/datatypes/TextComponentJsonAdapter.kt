/*
 * Converts a TextComponent to and from a JSON object with the keys "text", "style" and
 * "alignment", passing the style and alignment values to the adapters Moshi supplies for TextStyle
 * and Alignment. Reading fills one local per key while walking the object and skips every other
 * key along with its value. It builds the component after the closing brace. Writing emits all
 * three names in a fixed order.
 */
package com.bratavia.berbixverify.datatypes

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Generated Moshi [JsonAdapter] for [TextComponent].
*/
@Suppress("unused")
class TextComponentJsonAdapter(moshi: Moshi) : JsonAdapter<TextComponent>() {
  private val options: JsonReader.Options = JsonReader.Options.of("text", "style", "alignment")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "text")
  private val nullableTextStyleAdapter: JsonAdapter<TextStyle?> =
      moshi.adapter(TextStyle::class.java, emptySet(), "style")
  private val nullableAlignmentAdapter: JsonAdapter<Alignment?> =
      moshi.adapter(Alignment::class.java, emptySet(), "alignment")

  override fun toString(): String {
    // Capacity 35 is the exact length: 21 characters for the prefix, 13 for the class name and 1
    // for the parenthesis.
    return buildString(35) {
        append("GeneratedJsonAdapter(").append("TextComponent").append(')') }
  }

  override fun fromJson(reader: JsonReader): TextComponent {
    var text: String? = null
    var style: TextStyle? = null
    var alignment: Alignment? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's index in options, so 0, 1 and 2 follow the order text, style,
      // alignment. A key seen twice keeps its last value.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> text = nullableStringAdapter.fromJson(reader)
        1 -> style = nullableTextStyleAdapter.fromJson(reader)
        2 -> alignment = nullableAlignmentAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    return TextComponent(
        text = text,
        style = style,
        alignment = alignment
    )
  }

  override fun toJson(writer: JsonWriter, value_: TextComponent?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("text")
    nullableStringAdapter.toJson(writer, value_.text)
    writer.name("style")
    nullableTextStyleAdapter.toJson(writer, value_.style)
    writer.name("alignment")
    nullableAlignmentAdapter.toJson(writer, value_.alignment)
    writer.endObject()
  }
}
