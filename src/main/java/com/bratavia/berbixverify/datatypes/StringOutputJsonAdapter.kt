/*
 * Converts a StringOutput to and from a JSON object with the keys "name", "initial_value" and
 * "constraints"; the last is a JSON array decoded into a List of OutputConstraint. Reading fills
 * three locals in one pass over the names and skips any other key along with its value. It builds
 * the output once the object closes, and absent keys stay null. Writing emits the three names in
 * that order.
 */
package com.bratavia.berbixverify.datatypes

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * Generated Moshi [JsonAdapter] for [StringOutput].
*/
@Suppress("unused")
class StringOutputJsonAdapter(moshi: Moshi) : JsonAdapter<StringOutput>() {
  private val options: JsonReader.Options = JsonReader.Options.of("name", "initial_value", "constraints")

  /**
   * One String adapter serves both name and initial_value.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "name")
  /**
   * Types.newParameterizedType describes List<OutputConstraint>, so Moshi returns a list adapter
   * that reads each element with the OutputConstraint adapter.
   */
  private val nullableListOutputConstraintAdapter: JsonAdapter<List<OutputConstraint>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, OutputConstraint::class.java), emptySet(), "constraints")

  override fun toString(): String {
    // Capacity 34 is the exact length: 21 characters for the prefix, 12 for the class name and 1
    // for the parenthesis.
    return buildString(34) {
        append("GeneratedJsonAdapter(").append("StringOutput").append(')') }
  }

  override fun fromJson(reader: JsonReader): StringOutput {
    var name: String? = null
    var initialValue: String? = null
    var constraints: List<OutputConstraint>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> name = nullableStringAdapter.fromJson(reader)
        1 -> initialValue = nullableStringAdapter.fromJson(reader)
        2 -> constraints = nullableListOutputConstraintAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    return StringOutput(
        name = name,
        initialValue = initialValue,
        constraints = constraints
    )
  }

  override fun toJson(writer: JsonWriter, value_: StringOutput?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("initial_value")
    nullableStringAdapter.toJson(writer, value_.initialValue)
    writer.name("constraints")
    nullableListOutputConstraintAdapter.toJson(writer, value_.constraints)
    writer.endObject()
  }
}
