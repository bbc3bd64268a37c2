/*
 * Converts DropdownComponent to and from a JSON object with the keys name, items, multi and label
 * using Moshi. fromJson walks the keys, hands each value to a per-type adapter and skips unknown
 * keys, while a bit mask records whether multi appeared. When it did, the data-class constructor
 * is called directly; otherwise a reflective constructor that can apply the default for multi is
 * looked up once and cached in constructorRef. toJson writes all four keys in the same order every
 * time.
 */
package com.bratavia.berbixverify.datatypes

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

/**
 * Generated Moshi [JsonAdapter] for [DropdownComponent].
*/
@Suppress("unused")
class DropdownComponentJsonAdapter(moshi: Moshi) : JsonAdapter<DropdownComponent>() {
  private val options: JsonReader.Options = JsonReader.Options.of("name", "items", "multi", "label")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "name")

  private val listOfDropdownItemAdapter: JsonAdapter<List<DropdownItem>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, DropdownItem::class.java),
      emptySet(), "items")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "multi")

  /**
   * Volatile so a constructor cached by one thread is seen by others; two first calls may each do
   * the lookup, which only repeats the work.
   */
  @Volatile
  private var constructorRef: Constructor<DropdownComponent>? = null

  override fun toString(): String {
    return buildString(39) {
        append("GeneratedJsonAdapter(").append("DropdownComponent").append(')') }
  }

  override fun fromJson(reader: JsonReader): DropdownComponent {
    // Every bit starts set; reading multi clears bit 2, which stands for the third constructor
    // parameter: -1 and 0xfffffffb gives 0xfffffffb.
    var mask0 = -1
    var name: String? = null
    var items: List<DropdownItem>? = null
    var multi: Boolean? = false
    var label: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> name = nullableStringAdapter.fromJson(reader)
        // A JSON null for items throws here, while an absent items key throws missingProperty when
        // the object is built below.
        1 -> items = listOfDropdownItemAdapter.fromJson(reader) ?: throw Util.unexpectedNull("items", "items",
            reader)
        2 -> {
          multi = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("multi", "multi", reader)
          mask0 = mask0 and 0.inv() and 0xfffffffb.toInt()
        }
        3 -> label = nullableStringAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    if (mask0 == 0xfffffffb.toInt()) {
      return DropdownComponent(
          name = name,
          items = items ?: throw Util.missingProperty("items", "items", reader),
          multi = multi!!,
          label = label
      )
    } else {
      // The trailing int argument is mask0, whose still-set bit 2 makes the constructor use the
      // declared default of false for multi; the final null fills the marker parameter.
      val localConstructor: Constructor<DropdownComponent> = this.constructorRef ?:
          DropdownComponent::class.java.getDeclaredConstructor(String::class.java,
          List::class.java, Boolean::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          name,
          items ?: throw Util.missingProperty("items", "items", reader),
          multi,
          label,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: DropdownComponent?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("items")
    listOfDropdownItemAdapter.toJson(writer, value_.items)
    writer.name("multi")
    booleanAdapter.toJson(writer, value_.multi)
    writer.name("label")
    nullableStringAdapter.toJson(writer, value_.label)
    writer.endObject()
  }
}
