/*
 * Converts Extractor to and from a JSON object with seven keys using Moshi. fromJson matches each
 * key against options, passes its value to the adapter for that field's type and skips unknown
 * keys; only pixels is required, and the other fields stay null when missing. Because Extractor
 * declares no default values, its constructor is called directly. toJson writes all seven keys in
 * a fixed order.
 */
package com.bratavia.berbixverify.datatypes

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Generated Moshi [JsonAdapter] for [Extractor].
*/
@Suppress("unused")
class ExtractorJsonAdapter(moshi: Moshi) : JsonAdapter<Extractor>() {
  /**
   * Key order sets the index selectName returns, from 0 for format up to 6 for transforms,
   * matching the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("format", "local", "name", "pixels",
      "source", "type", "transforms")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "format")

  /**
   * The boxed Boolean type lets a JSON null for local read back as null.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "local")

  /**
   * Serves pixels, the one non-null field, so fromJson checks its result for null.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(),
      "pixels")

  private val nullableExtractorTypeAdapter: JsonAdapter<ExtractorType?> =
      moshi.adapter(ExtractorType::class.java, emptySet(), "type")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "transforms")

  override fun toString(): String {
    return buildString(31) {
        append("GeneratedJsonAdapter(").append("Extractor").append(')') }
  }

  override fun fromJson(reader: JsonReader): Extractor {
    var format: String? = null
    var local: Boolean? = null
    var name: String? = null
    // Boxed and null at the start so an absent pixels key can be told apart from 0.
    var pixels: Long? = null
    var source: String? = null
    var type: ExtractorType? = null
    var transforms: List<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> format = nullableStringAdapter.fromJson(reader)
        1 -> local = nullableBooleanAdapter.fromJson(reader)
        2 -> name = nullableStringAdapter.fromJson(reader)
        // An explicit null for pixels throws unexpectedNull here; a missing key throws
        // missingProperty when the object is built.
        3 -> pixels = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pixels", "pixels", reader)
        4 -> source = nullableStringAdapter.fromJson(reader)
        5 -> type = nullableExtractorTypeAdapter.fromJson(reader)
        6 -> transforms = nullableListOfStringAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    return Extractor(
        format = format,
        local = local,
        name = name,
        pixels = pixels ?: throw Util.missingProperty("pixels", "pixels", reader),
        source = source,
        type = type,
        transforms = transforms
    )
  }

  override fun toJson(writer: JsonWriter, value_: Extractor?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("format")
    nullableStringAdapter.toJson(writer, value_.format)
    writer.name("local")
    nullableBooleanAdapter.toJson(writer, value_.local)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("pixels")
    longAdapter.toJson(writer, value_.pixels)
    writer.name("source")
    nullableStringAdapter.toJson(writer, value_.source)
    writer.name("type")
    nullableExtractorTypeAdapter.toJson(writer, value_.type)
    writer.name("transforms")
    nullableListOfStringAdapter.toJson(writer, value_.transforms)
    writer.endObject()
  }
}
