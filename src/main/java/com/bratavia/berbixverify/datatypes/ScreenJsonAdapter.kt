/*
 * Converts Screen to and from a JSON object with the keys name, type, components, header, footer
 * and padding, handing each value to the adapter Moshi supplies for its type. Reading collects the
 * fields in locals and builds the Screen only after the object ends, so keys may arrive in any
 * order. Writing always emits all six keys in a fixed order.
 */
package com.bratavia.berbixverify.datatypes

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@Suppress("unused")
class ScreenJsonAdapter(moshi: Moshi) : JsonAdapter<Screen>() {
  private val options: JsonReader.Options = JsonReader.Options.of("name",
      "type", "components", "header", "footer", "padding")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
      String::class.java, emptySet(), "name")

  /**
   * Types.newParameterizedType builds List<Component>, so Moshi returns a list adapter that
   * decodes each element as a Component instead of a raw List adapter.
   */
  private val listOfComponentAdapter: JsonAdapter<List<Component>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
          Component::class.java), emptySet(), "components")

  private val nullableHeaderAdapter: JsonAdapter<Header?> = moshi.adapter(
      Header::class.java, emptySet(), "header")

  private val nullableFooterAdapter: JsonAdapter<Footer?> = moshi.adapter(
      Footer::class.java, emptySet(), "footer")

  private val nullableComponentScreenPaddingAdapter: JsonAdapter<ComponentScreenPadding?> =
      moshi.adapter(ComponentScreenPadding::class.java, emptySet(), "padding")

  /**
   * Capacity 28 is exactly the length of GeneratedJsonAdapter(Screen).
   */
  override fun toString(): String = buildString(28) {
    append("GeneratedJsonAdapter(").append("Screen").append(')')
  }

  override fun fromJson(reader: JsonReader): Screen {
    reader.beginObject()
    var name: String? = null
    var type: String? = null
    var components: List<Component>? = null
    var header: Header? = null
    var footer: Footer? = null
    var padding: ComponentScreenPadding? = null
    while (reader.hasNext()) {
      // Indices follow the order in options, from 0 for name to 5 for padding; -1 stands for any
      // other key, which is skipped together with its value. A repeated key keeps its last value.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> name = nullableStringAdapter.fromJson(reader)
        1 -> type = nullableStringAdapter.fromJson(reader)
        // An explicit JSON null for components fails here, and a missing key fails after the loop,
        // so a Screen built here never has a null list.
        2 -> components = listOfComponentAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("components", "components", reader)
        3 -> header = nullableHeaderAdapter.fromJson(reader)
        4 -> footer = nullableFooterAdapter.fromJson(reader)
        5 -> padding = nullableComponentScreenPaddingAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    return Screen(
        name = name,
        type = type,
        components = components ?: throw Util.missingProperty("components", "components", reader),
        header = header,
        footer = footer,
        padding = padding
    )
  }

  /**
   * Throws on a null Screen instead of writing JSON null; callers that need nulls wrap this
   * adapter with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: Screen?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("type")
    nullableStringAdapter.toJson(writer, value_.type)
    writer.name("components")
    listOfComponentAdapter.toJson(writer, value_.components)
    writer.name("header")
    nullableHeaderAdapter.toJson(writer, value_.header)
    writer.name("footer")
    nullableFooterAdapter.toJson(writer, value_.footer)
    writer.name("padding")
    nullableComponentScreenPaddingAdapter.toJson(writer, value_.padding)
    writer.endObject()
  }
}
