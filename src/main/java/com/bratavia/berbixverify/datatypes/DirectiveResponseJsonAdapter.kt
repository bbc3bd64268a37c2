/*
 * Converts a DirectiveResponse to and from a JSON object with the keys "id" and "directive",
 * passing each value to an adapter fetched from Moshi once, at construction. Reading makes one
 * pass over the object's names and builds the response after the closing brace. Writing emits both
 * names in the same order.
 */
package com.bratavia.berbixverify.datatypes

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Generated Moshi [JsonAdapter] for [DirectiveResponse].
*/
@Suppress("unused")
class DirectiveResponseJsonAdapter(moshi: Moshi) : JsonAdapter<DirectiveResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "directive")

  /**
   * javaObjectType asks for the boxed Long, which matches the nullable id field.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> =
      moshi.adapter(Long::class.javaObjectType, emptySet(), "id")
  private val nullableDirectiveAdapter: JsonAdapter<Directive?> =
      moshi.adapter(Directive::class.java, emptySet(), "directive")

  override fun toString(): String {
    // Capacity 39 is the exact length of the result: 21 characters for the prefix, 17 for the
    // class name and 1 for the parenthesis.
    return buildString(39) {
        append("GeneratedJsonAdapter(").append("DirectiveResponse").append(')') }
  }

  override fun fromJson(reader: JsonReader): DirectiveResponse {
    var id: Long? = null
    var directive: Directive? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Index -1 is any name not in options. A repeated key overwrites the earlier value, and an
      // absent key leaves its local null.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> id = nullableLongAdapter.fromJson(reader)
        1 -> directive = nullableDirectiveAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    return DirectiveResponse(
        id = id,
        directive = directive
    )
  }

  override fun toJson(writer: JsonWriter, value_: DirectiveResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableLongAdapter.toJson(writer, value_.id)
    writer.name("directive")
    nullableDirectiveAdapter.toJson(writer, value_.directive)
    writer.endObject()
  }
}
