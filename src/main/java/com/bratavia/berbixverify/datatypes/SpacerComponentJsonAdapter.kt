/*
 * Converts SpacerComponent to and from a JSON object with the optional keys style and padding,
 * handing each value to the adapter Moshi returns for its type.
 */
package com.bratavia.berbixverify.datatypes

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("unused")
class SpacerComponentJsonAdapter(moshi: Moshi) : JsonAdapter<SpacerComponent>() {
  private val options: JsonReader.Options = JsonReader.Options.of("style",
      "padding")

  private val nullableSpacerStyleAdapter: JsonAdapter<SpacerStyle?> = moshi.adapter(
      SpacerStyle::class.java, emptySet(), "style")

  private val nullableComponentScreenPaddingAdapter: JsonAdapter<ComponentScreenPadding?> =
      moshi.adapter(ComponentScreenPadding::class.java, emptySet(), "padding")

  /**
   * Capacity 37 is exactly the length of GeneratedJsonAdapter(SpacerComponent).
   */
  override fun toString(): String = buildString(37) {
    append("GeneratedJsonAdapter(").append("SpacerComponent").append(')')
  }

  override fun fromJson(reader: JsonReader): SpacerComponent {
    reader.beginObject()
    var style: SpacerStyle? = null
    var padding: ComponentScreenPadding? = null
    while (reader.hasNext()) {
      // 0 is style and 1 is padding, matching options. Unknown keys are skipped, missing ones stay
      // null, and a repeated key keeps its last value.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> style = nullableSpacerStyleAdapter.fromJson(reader)
        1 -> padding = nullableComponentScreenPaddingAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    return SpacerComponent(
        style = style,
        padding = padding
    )
  }

  /**
   * A null SpacerComponent is rejected rather than written; wrap this adapter with nullSafe() to
   * allow it. Both keys are always written, style first.
   */
  override fun toJson(writer: JsonWriter, value_: SpacerComponent?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("style")
    nullableSpacerStyleAdapter.toJson(writer, value_.style)
    writer.name("padding")
    nullableComponentScreenPaddingAdapter.toJson(writer, value_.padding)
    writer.endObject()
  }
}
