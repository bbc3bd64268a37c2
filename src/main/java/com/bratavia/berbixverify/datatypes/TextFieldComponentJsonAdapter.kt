/*
 * Maps a TextFieldComponent to and from a JSON object with the keys name, label, input_type,
 * placeholder and style. fromJson accepts the keys in any order, collects them in local variables
 * and builds the object once the JSON object ends. toJson always emits the five keys in that fixed
 * order.
 */
package com.bratavia.berbixverify.datatypes

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class TextFieldComponentJsonAdapter(moshi: Moshi) : JsonAdapter<TextFieldComponent>() {
  /**
   * The position of each key here is the number that selectName returns, so reordering this list
   * would break the cases in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "label", "input_type",
      "placeholder", "style")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "name")

  private val nullableTextFieldStyleAdapter: JsonAdapter<TextFieldStyle?> =
      moshi.adapter(TextFieldStyle::class.java, emptySet(), "style")

  /**
   * The capacity of 40 is the exact length of GeneratedJsonAdapter(TextFieldComponent).
   */
  override fun toString(): String = buildString(40) {
    append("GeneratedJsonAdapter(").append("TextFieldComponent").append(')')
  }

  override fun fromJson(reader: JsonReader): TextFieldComponent {
    var name: String? = null
    var label: String? = null
    var inputType: String? = null
    var placeholder: String? = null
    var style: TextFieldStyle? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // An unknown key gives -1 and is skipped along with its value. A repeated key overwrites the
      // earlier value, so label a followed by label b yields b. Keys that are left out stay null,
      // because every property is nullable and none has a default.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> name = nullableStringAdapter.fromJson(reader)
        1 -> label = nullableStringAdapter.fromJson(reader)
        2 -> inputType = nullableStringAdapter.fromJson(reader)
        3 -> placeholder = nullableStringAdapter.fromJson(reader)
        4 -> style = nullableTextFieldStyleAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    return TextFieldComponent(
        name = name,
        label = label,
        inputType = inputType,
        placeholder = placeholder,
        style = style
    )
  }

  override fun toJson(writer: JsonWriter, value_: TextFieldComponent?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    // Whether a null value is written together with its name depends on the writer's
    // serializeNulls setting.
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)

    writer.name("label")
    nullableStringAdapter.toJson(writer, value_.label)

    writer.name("input_type")
    nullableStringAdapter.toJson(writer, value_.inputType)

    writer.name("placeholder")
    nullableStringAdapter.toJson(writer, value_.placeholder)

    writer.name("style")
    nullableTextFieldStyleAdapter.toJson(writer, value_.style)

    writer.endObject()
  }
}
