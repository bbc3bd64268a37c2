/*
 * Converts ButtonComponent to and from JSON with the snake_case keys alternate_icon,
 * alternate_label, alternate_target, icon, label, target and style. Four field adapters are
 * fetched from the Moshi instance once in the constructor and then shared, so the Icon and String
 * adapters each serve both the primary and the alternate field. fromJson collects values into
 * locals while walking the object and builds the component at the end, leaving absent keys null;
 * toJson writes all seven keys in the same fixed order.
 */
package com.bratavia.berbixverify.datatypes

import com.bratavia.berbixverify.adapters.BrataviaAction
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class ButtonComponentJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ButtonComponent>() {
  public override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter").append('(').append("ButtonComponent").append(')')
    }

  /**
   * The position of each name here is the index selectName returns, and the when branches in
   * fromJson rely on this exact order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("alternate_icon",
      "alternate_label", "alternate_target", "icon", "label", "target", "style")

  private val nullableIconAdapter: JsonAdapter<Icon?> = moshi.adapter(Icon::class.java, emptySet(),
      "alternateIcon")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "alternateLabel")

  @field:BrataviaAction
  private val nullableActionAtBrataviaActionAdapter: JsonAdapter<Action?> =
      moshi.adapter(Action::class.java, Types.getFieldJsonQualifierAnnotations(ButtonComponentJsonAdapter::class.java, "nullableActionAtBrataviaActionAdapter"),
      "alternateTarget")

  private val nullableButtonStyleAdapter: JsonAdapter<ButtonStyle?> =
      moshi.adapter(ButtonStyle::class.java, emptySet(), "style")

  public override fun fromJson(reader: JsonReader): ButtonComponent {
    var alternateIcon: Icon? = null
    var alternateLabel: String? = null
    var alternateTarget: Action? = null
    var icon: Icon? = null
    var label: String? = null
    var target: Action? = null
    var style: ButtonStyle? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // An unrecognised key, say "tooltip", is dropped together with its value; a repeated known
      // key keeps its last value.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> alternateIcon = nullableIconAdapter.fromJson(reader)
        1 -> alternateLabel = nullableStringAdapter.fromJson(reader)
        2 -> alternateTarget = nullableActionAtBrataviaActionAdapter.fromJson(reader)
        3 -> icon = nullableIconAdapter.fromJson(reader)
        4 -> label = nullableStringAdapter.fromJson(reader)
        5 -> target = nullableActionAtBrataviaActionAdapter.fromJson(reader)
        6 -> style = nullableButtonStyleAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    return ButtonComponent(
        alternateIcon = alternateIcon,
        alternateLabel = alternateLabel,
        alternateTarget = alternateTarget,
        icon = icon,
        label = label,
        target = target,
        style = style
    )
  }

  public override fun toJson(writer: JsonWriter, value: ButtonComponent?) {
    // A null component throws here instead of being written as JSON null.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("alternate_icon")
    nullableIconAdapter.toJson(writer, value.alternateIcon)
    writer.name("alternate_label")
    nullableStringAdapter.toJson(writer, value.alternateLabel)
    writer.name("alternate_target")
    nullableActionAtBrataviaActionAdapter.toJson(writer, value.alternateTarget)
    writer.name("icon")
    nullableIconAdapter.toJson(writer, value.icon)
    writer.name("label")
    nullableStringAdapter.toJson(writer, value.label)
    writer.name("target")
    nullableActionAtBrataviaActionAdapter.toJson(writer, value.target)
    writer.name("style")
    nullableButtonStyleAdapter.toJson(writer, value.style)
    writer.endObject()
  }
}
