/*
 * Converts a RowComponent to and from a JSON object with the keys components and style. The
 * components array goes through a Moshi list adapter, which hands each element to whatever adapter
 * Moshi holds for Component. Style uses a nullable string adapter. Only components is required.
 */
package com.bratavia.berbixverify.datatypes

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class RowComponentJsonAdapter(moshi: Moshi) :
    JsonAdapter<RowComponent>() {
  private val options: JsonReader.Options = JsonReader.Options.of("components", "style")

  /**
   * The type is built with Types.newParameterizedType so that Moshi sees Component as the element
   * type, which a plain class reference would erase.
   */
  private val listOfComponentAdapter: JsonAdapter<List<Component>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Component::class.java), emptySet(),
      "components")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "style")

  public override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("RowComponent").append(')') 
  }

  public override fun fromJson(reader: JsonReader): RowComponent {
    var components: List<Component>? = null
    var style: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for components throws at once, and the error names the key and the
        // reader's path.
        0 -> components = listOfComponentAdapter.fromJson(reader) ?: throw Util.unexpectedNull("components", "components", reader)
        1 -> style = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"style":"x"} leaves components null after the loop, so missingProperty throws here
    // instead of building a row.
    return RowComponent(
        components = components ?: throw Util.missingProperty("components", "components", reader),
        style = style
    )
  }

  public override fun toJson(writer: JsonWriter, value_: RowComponent?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("components")
    listOfComponentAdapter.toJson(writer, value_.components)
    writer.name("style")
    nullableStringAdapter.toJson(writer, value_.style)
    writer.endObject()
  }
}
