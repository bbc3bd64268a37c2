/*
 * Converts a RadioButtonComponent to and from a JSON object with four string keys. fromJson walks
 * the object's entries and keeps one local variable per field, then builds the object once the
 * object ends. toJson always writes the four keys in a fixed order.
 */
package com.bratavia.berbixverify.datatypes

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class RadioButtonComponentJsonAdapter(moshi: Moshi) :
    JsonAdapter<RadioButtonComponent>() {
  /**
   * The order of the keys sets the indexes 0 to 3 that selectName returns in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "style", "value", "label")

  /**
   * One nullable adapter serves all four fields, so a JSON null gives a null field instead of an
   * error.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "name")

  public override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("RadioButtonComponent").append(')') 
  }

  public override fun fromJson(reader: JsonReader): RadioButtonComponent {
    var name: String? = null
    var style: String? = null
    var value: String? = null
    var label: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Example: {"label":"A","x":1} matches index 3 for label, skips "x" at -1, and leaves name,
      // style and value null. A repeated key overwrites the earlier value, so the last one wins.
      when (reader.selectName(options)) {
        0 -> name = nullableStringAdapter.fromJson(reader)
        1 -> style = nullableStringAdapter.fromJson(reader)
        2 -> value = nullableStringAdapter.fromJson(reader)
        3 -> label = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return RadioButtonComponent(
        name = name,
        style = style,
        value = value,
        label = label
    )
  }

  public override fun toJson(writer: JsonWriter, value_: RadioButtonComponent?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Each key is written, but whether a null field appears as an explicit null or is dropped
    // depends on the writer's serializeNulls setting.
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("style")
    nullableStringAdapter.toJson(writer, value_.style)
    writer.name("value")
    nullableStringAdapter.toJson(writer, value_.value)
    writer.name("label")
    nullableStringAdapter.toJson(writer, value_.label)
    writer.endObject()
  }
}
