/*
 * Converts BreadcrumbItems to and from JSON objects with the keys counter, label and state,
 * passing each value to an adapter fetched from the Moshi instance at construction. Reading fills
 * locals as keys appear and builds the object at the end, so missing keys leave null fields;
 * writing emits all three keys in a fixed order.
 */
package com.bratavia.berbixverify.datatypes

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class BreadcrumbItemsJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<BreadcrumbItems>() {
  /**
   * The capacity 37 is the exact length of "GeneratedJsonAdapter(BreadcrumbItems)", which is 20 +
   * 1 + 15 + 1.
   */
  public override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter").append('(').append("BreadcrumbItems").append(')')
    }

  private val options: JsonReader.Options = JsonReader.Options.of("counter", "label", "state")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "counter")

  private val nullableBreadcrumbStateAdapter: JsonAdapter<BreadcrumbState?> =
      moshi.adapter(BreadcrumbState::class.java, emptySet(), "state")

  public override fun fromJson(reader: JsonReader): BreadcrumbItems {
    var counter: String? = null
    var label: String? = null
    var state: BreadcrumbState? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's index in options, so "label" gives 1; a repeated key
      // overwrites the earlier value.
      when (reader.selectName(options)) {
        0 -> counter = nullableStringAdapter.fromJson(reader)
        1 -> label = nullableStringAdapter.fromJson(reader)
        2 -> state = nullableBreadcrumbStateAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return BreadcrumbItems(
        counter = counter,
        label = label,
        state = state
    )
  }

  public override fun toJson(writer: JsonWriter, value: BreadcrumbItems?) {
    // Writing never produces JSON null for the whole object; a null value throws before any output
    // is written.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("counter")
    nullableStringAdapter.toJson(writer, value.counter)
    writer.name("label")
    nullableStringAdapter.toJson(writer, value.label)
    writer.name("state")
    nullableBreadcrumbStateAdapter.toJson(writer, value.state)
    writer.endObject()
  }
}
