/*
 * Converts AdministrativeArea to and from a JSON object with the string fields code and name, both
 * required. fromJson reads the fields in any order, skips unknown keys, and throws on a null or
 * missing value. toJson always writes both fields.
 */
package com.pelsaza.core.shipping.address

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AdministrativeAreaJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AdministrativeArea>() {
  /**
   * The index order here is what selectName returns: 0 for code, 1 for name, and -1 for any other
   * key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("code", "name")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "code")

  override fun fromJson(reader: JsonReader): AdministrativeArea? {
    var code: String? = null
    var name: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code",
            reader)
        1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"code":"X"} ends the loop with code set but name still null, so missingProperty is
    // thrown for name.
    return AdministrativeArea(
        code = code ?: throw Util.missingProperty("code", "code", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader)
    )
  }

  /**
   * Null input throws; wrapping the adapter with nullSafe writes JSON null instead.
   */
  override fun toJson(writer: JsonWriter, value_: AdministrativeArea?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    stringAdapter.toJson(writer, value_.code)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.endObject()
  }

  override fun toString(): String = buildString(40) {
    append("GeneratedJsonAdapter(").append("AdministrativeArea").append(')')
  }
}
