/*
 * Converts a BrataviaSessionResponse to and from a JSON object with the keys "token",
 * "session_type", "directive" and "theme". Reading collects each value into a nullable local while
 * walking the object, skips any other key along with its value, and builds the response after the
 * closing brace. Only theme is required: the other three fields stay null when absent, but theme
 * must be present and not null. Writing emits all four names in the same order.
 */
package com.bratavia.berbixverify.datatypes.responses

import com.bratavia.berbixverify.datatypes.DirectiveResponse
import com.bratavia.berbixverify.datatypes.V1Theme
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Generated Moshi [JsonAdapter] for [BrataviaSessionResponse].
*/
@Suppress("unused")
class BrataviaSessionResponseJsonAdapter(moshi: Moshi) : JsonAdapter<BrataviaSessionResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("token", "session_type", "directive", "theme")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "token")
  private val nullableSessionTypeAdapter: JsonAdapter<SessionType?> =
      moshi.adapter(SessionType::class.java, emptySet(), "sessionType")
  private val nullableDirectiveResponseAdapter: JsonAdapter<DirectiveResponse?> =
      moshi.adapter(DirectiveResponse::class.java, emptySet(), "directive")
  /**
   * The theme adapter is typed non-null to match the theme property.
   */
  private val v1ThemeAdapter: JsonAdapter<V1Theme> =
      moshi.adapter(V1Theme::class.java, emptySet(), "theme")

  override fun toString(): String {
    return buildString(45) {
        append("GeneratedJsonAdapter(").append("BrataviaSessionResponse").append(')') }
  }

  override fun fromJson(reader: JsonReader): BrataviaSessionResponse {
    var token: String? = null
    var sessionType: SessionType? = null
    var directive: DirectiveResponse? = null
    // theme is nullable only locally, so a missing key can still be detected once the whole object
    // has been read.
    var theme: V1Theme? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> token = nullableStringAdapter.fromJson(reader)
        1 -> sessionType = nullableSessionTypeAdapter.fromJson(reader)
        2 -> directive = nullableDirectiveResponseAdapter.fromJson(reader)
        // An explicit JSON null for theme fails at once, through the exception that
        // Util.unexpectedNull builds.
        3 -> theme = v1ThemeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("theme", "theme", reader)
      }
    }
    reader.endObject()
    return BrataviaSessionResponse(
        token = token,
        sessionType = sessionType,
        directive = directive,
        theme = theme ?: throw Util.missingProperty("theme", "theme", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: BrataviaSessionResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("token")
    nullableStringAdapter.toJson(writer, value_.token)
    writer.name("session_type")
    nullableSessionTypeAdapter.toJson(writer, value_.sessionType)
    writer.name("directive")
    nullableDirectiveResponseAdapter.toJson(writer, value_.directive)
    writer.name("theme")
    v1ThemeAdapter.toJson(writer, value_.theme)
    writer.endObject()
  }
}
