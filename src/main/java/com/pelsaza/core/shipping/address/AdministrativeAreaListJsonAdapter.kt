/*
 * Reads and writes AdministrativeAreaList as a JSON object holding type and administrativeAreas.
 * Each field is decoded by a delegate adapter obtained from Moshi, so the enum and the nested
 * AdministrativeArea objects follow whatever adapters that Moshi instance supplies. Both fields
 * are required on input and are always written on output.
 */
package com.pelsaza.core.shipping.address

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class AdministrativeAreaListJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AdministrativeAreaList>() {
  /**
   * selectName returns 0 for type, 1 for administrativeAreas and -1 for other keys, which are
   * skipped together with their values.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "administrativeAreas")

  private val typeAdapter: JsonAdapter<AdministrativeAreaType> =
      moshi.adapter(AdministrativeAreaType::class.java, emptySet(), "type")

  /**
   * The list type is built at runtime because List<AdministrativeArea> loses its element type
   * under erasure.
   */
  private val administrativeAreasAdapter: JsonAdapter<List<AdministrativeArea>?> = moshi.adapter(
      Types.newParameterizedType(List::class.java, AdministrativeArea::class.java), emptySet(),
      "administrativeAreas")

  override fun fromJson(reader: JsonReader): AdministrativeAreaList? {
    var type: AdministrativeAreaType? = null
    var administrativeAreas: List<AdministrativeArea>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> type = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
        1 -> administrativeAreas = administrativeAreasAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("administrativeAreas", "administrativeAreas", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An empty array is accepted and yields an empty list; only an absent or null value throws.
    return AdministrativeAreaList(
        type = type ?: throw Util.missingProperty("type", "type", reader),
        administrativeAreas = administrativeAreas ?: throw Util.missingProperty("administrativeAreas",
            "administrativeAreas", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: AdministrativeAreaList?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    typeAdapter.toJson(writer, value_.type)
    writer.name("administrativeAreas")
    administrativeAreasAdapter.toJson(writer, value_.administrativeAreas)
    writer.endObject()
  }

  override fun toString(): String = buildString(44) {
    append("GeneratedJsonAdapter(").append("AdministrativeAreaList").append(')')
  }
}
