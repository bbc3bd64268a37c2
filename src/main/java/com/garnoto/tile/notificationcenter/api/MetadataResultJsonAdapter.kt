/*
 * Converts MetadataResult to and from a JSON object with state and read keys, skipping unknown
 * keys on read. No constructor defaults are involved, so the object is built directly once the
 * JSON object ends.
 */
package com.garnoto.tile.notificationcenter.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MetadataResultJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MetadataResult>() {

    private val options: JsonReader.Options = JsonReader.Options.of("state", "read")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "state")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "read")

    override fun toString(): String = buildString(36) { append("GeneratedJsonAdapter(MetadataResult)") }

    override fun fromJson(reader: JsonReader): MetadataResult {
        // Both start null so that an absent key can be told apart from a value that was read.
        var state: String? = null
        var read: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null or an absent key leaves state null, which the model allows.
                0 -> state = nullableStringAdapter.fromJson(reader)
                // read is required: an explicit null fails here, and an absent key fails when the
                // object is built.
                1 -> read = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("read", "read", reader)
            }
        }
        reader.endObject()
        return MetadataResult(
          state = state,
          read = read ?: throw Util.missingProperty("read", "read", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: MetadataResult?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("state")
        nullableStringAdapter.toJson(writer, value_.state)
        writer.name("read")
        booleanAdapter.toJson(writer, value_.read)
        writer.endObject()
    }
}
