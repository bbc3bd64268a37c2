/*
 * Moshi adapter for BreadcrumbComponent as a JSON object with one required key, items. Unlike the
 * alert adapter, this field is non-null, so fromJson rejects both an explicit null and a missing
 * key, throwing through Moshi's Util helpers, which report the reader's JSON path. Unknown keys
 * are skipped, and toJson writes the list through a delegate adapter obtained from the given
 * Moshi.
 */
package com.bratavia.berbixverify.datatypes

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class BreadcrumbComponentJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BreadcrumbComponent>() {
  private val options: JsonReader.Options = JsonReader.Options.of("items")

  private val listOfBreadcrumbItemsAdapter: JsonAdapter<List<BreadcrumbItems>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, BreadcrumbItems::class.java), emptySet<Annotation>(),
      "items")

  /**
   * 41 is only the builder's starting capacity.
   */
  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("BreadcrumbComponent").append(')') }

  override fun fromJson(reader: JsonReader): BreadcrumbComponent {
    var items: List<BreadcrumbItems>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit "items": null fails here at once instead of being taken as absent.
        0 -> items = listOfBreadcrumbItemsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("items",
            "items", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Checked after endObject, so a missing key fails only once the whole object has been read.
    if (items == null) {
      throw Util.missingProperty("items", "items", reader)
    }
    return BreadcrumbComponent(
        items = items
    )
  }

  override fun toJson(writer: JsonWriter, value_: BreadcrumbComponent?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("items")
    // The list is never null here, so the key is always written with an array value.
    listOfBreadcrumbItemsAdapter.toJson(writer, value_.items)
    writer.endObject()
  }
}
