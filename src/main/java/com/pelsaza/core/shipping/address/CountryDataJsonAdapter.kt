/*
 * Converts CountryData to and from a JSON object. fromJson loops over the keys in any order, and
 * routes each one into a local variable through the index that selectName returns. code, name and
 * iso3 must be present and non-null; the four subdivision lists and zipFormat may be absent or
 * null. toJson emits every field in declaration order.
 */
package com.pelsaza.core.shipping.address

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CountryDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CountryData>() {
  /**
   * Positions 0 to 7 here match the branches in fromJson, so reordering this list without changing
   * the when changes which field a key fills.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("code", "name", "iso3", "states",
      "provinces", "regions", "counties", "zipFormat")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "code")

  /**
   * One list adapter serves states, provinces, regions and counties, because all four share the
   * element type AdministrativeArea.
   */
  private val stateListAdapter: JsonAdapter<List<AdministrativeArea>?> = moshi.adapter(
      Types.newParameterizedType(List::class.java, AdministrativeArea::class.java), emptySet(),
      "states")

  private val zipFormatAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "zipFormat")

  override fun fromJson(reader: JsonReader): CountryData? {
    var code: String? = null
    var name: String? = null
    var iso3: String? = null
    var states: List<AdministrativeArea>? = null
    var provinces: List<AdministrativeArea>? = null
    var regions: List<AdministrativeArea>? = null
    var counties: List<AdministrativeArea>? = null
    var zipFormat: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // stringAdapter is shared by code, name and iso3; a JSON null for any of them throws
        // unexpectedNull at once, not at the end of the object.
        0 -> code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code",
            reader)
        1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        2 -> iso3 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("iso3", "iso3",
            reader)
        // No null check here: a JSON null or a missing key leaves the list null, which matches the
        // optional constructor parameter.
        3 -> states = stateListAdapter.fromJson(reader)
        4 -> provinces = stateListAdapter.fromJson(reader)
        5 -> regions = stateListAdapter.fromJson(reader)
        6 -> counties = stateListAdapter.fromJson(reader)
        7 -> zipFormat = zipFormatAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"code":"A","name":"B","iso3":"C","states":[]} yields states as an empty list and
    // provinces, regions, counties and zipFormat as null.
    return CountryData(
        code = code ?: throw Util.missingProperty("code", "code", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        iso3 = iso3 ?: throw Util.missingProperty("iso3", "iso3", reader),
        states = states,
        provinces = provinces,
        regions = regions,
        counties = counties,
        zipFormat = zipFormat
    )
  }

  /**
   * Null input throws instead of writing JSON null; wrapping the adapter with nullSafe allows a
   * null value.
   */
  override fun toJson(writer: JsonWriter, value_: CountryData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    stringAdapter.toJson(writer, value_.code)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("iso3")
    stringAdapter.toJson(writer, value_.iso3)
    writer.name("states")
    stateListAdapter.toJson(writer, value_.states)
    writer.name("provinces")
    stateListAdapter.toJson(writer, value_.provinces)
    writer.name("regions")
    stateListAdapter.toJson(writer, value_.regions)
    writer.name("counties")
    stateListAdapter.toJson(writer, value_.counties)
    writer.name("zipFormat")
    zipFormatAdapter.toJson(writer, value_.zipFormat)
    writer.endObject()
  }

  override fun toString(): String = buildString(33) {
    append("GeneratedJsonAdapter(").append("CountryData").append(')')
  }
}
