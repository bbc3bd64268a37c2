/*
 * Moshi adapter that reads and writes AlertComponent as a JSON object with keys components, style
 * and alignment. The constructor asks the given Moshi for one delegate adapter per field, and
 * fromJson matches each key against a prebuilt options table whose indexes 0, 1 and 2 select those
 * fields in that order. A key absent from the input leaves its field null, and unknown keys are
 * skipped. toJson writes all three keys every time.
 */
package com.bratavia.berbixverify.datatypes

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class AlertComponentJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AlertComponent>() {
  /**
   * The order here must match the indexes in fromJson, e.g. "style" is index 1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("components", "style", "alignment")

  /**
   * Children are read through whatever adapter Moshi has registered for Component.
   */
  private val nullableListOfComponentAdapter: JsonAdapter<List<Component>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Component::class.java), emptySet<Annotation>(),
      "components")

  private val nullableAlertStyleAdapter: JsonAdapter<AlertStyle?> =
      moshi.adapter(AlertStyle::class.java, emptySet<Annotation>(), "style")

  private val nullableAlignmentAdapter: JsonAdapter<Alignment?> =
      moshi.adapter(Alignment::class.java, emptySet<Annotation>(), "alignment")

  /**
   * 36 is only the builder's starting capacity.
   */
  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("AlertComponent").append(')') }

  override fun fromJson(reader: JsonReader): AlertComponent {
    var components: List<Component>? = null
    var style: AlertStyle? = null
    var alignment: Alignment? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null gives null here, and a repeated key overwrites the earlier value.
        0 -> components = nullableListOfComponentAdapter.fromJson(reader)
        1 -> style = nullableAlertStyleAdapter.fromJson(reader)
        2 -> alignment = nullableAlignmentAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AlertComponent(
        components = components,
        style = style,
        alignment = alignment
    )
  }

  override fun toJson(writer: JsonWriter, value_: AlertComponent?) {
    if (value_ == null) {
      // Only non-null values are accepted; nullable use needs the adapter wrapped with nullSafe().
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("components")
    // A null field is handed to the delegate as null, so whether the key appears then depends on
    // the writer's null handling.
    nullableListOfComponentAdapter.toJson(writer, value_.components)
    writer.name("style")
    nullableAlertStyleAdapter.toJson(writer, value_.style)
    writer.name("alignment")
    nullableAlignmentAdapter.toJson(writer, value_.alignment)
    writer.endObject()
  }
}
