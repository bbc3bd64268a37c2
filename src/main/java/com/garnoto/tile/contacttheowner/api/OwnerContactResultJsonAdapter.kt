/*
 * Reads and writes OwnerContactResult as a flat JSON object with four required keys. fromJson
 * stores each known key in a nullable local and skips unknown keys. It builds the result only
 * after the object closes, and it throws if any key was null or absent. toJson writes the same
 * four keys in a fixed order. One String adapter serves tile_uuid, phone and message, and a
 * primitive long adapter serves the timestamp.
 */
package com.garnoto.tile.contacttheowner.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class OwnerContactResultJsonAdapter(moshi: Moshi) : JsonAdapter<OwnerContactResult>() {
    /**
     * This order sets the indexes that selectName returns: 0 is tile_uuid, 1 is phone, 2 is
     * message and 3 is last_modified_timestamp.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "tile_uuid",
            "phone",
            "message",
            "last_modified_timestamp"
            )

    /**
     * tileId is passed only as the adapter's field label, and the same adapter is reused for phone
     * and message.
     */
    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "tileId")

    private val longAdapter: JsonAdapter<Long> =
            moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "lastModifiedTimestamp")

    override fun fromJson(reader: JsonReader): OwnerContactResult {
        var tileId: String? = null
        var phone: String? = null
        var message: String? = null
        // The value is held as Long? so that an absent key can be told apart from a real value of
        // 0.
        var lastModifiedTimestamp: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null for any of the four keys throws unexpectedNull, which names both the
                // Kotlin property and the JSON key.
                0 -> tileId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("tileId", "tile_uuid", reader)
                1 -> phone = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("phone", "phone", reader)
                2 -> message = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("message", "message", reader)
                3 -> lastModifiedTimestamp = longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("lastModifiedTimestamp",
                                "last_modified_timestamp", reader)
            }
        }
        reader.endObject()
        // The missing checks run in constructor argument order. If phone and message are both
        // absent, the error names phone first.
        return OwnerContactResult(
                tileId = tileId ?: throw Util.missingProperty("tileId", "tile_uuid", reader),
                phone = phone ?: throw Util.missingProperty("phone", "phone", reader),
                message = message ?: throw Util.missingProperty("message", "message", reader),
                lastModifiedTimestamp = lastModifiedTimestamp ?: throw Util.missingProperty(
                        "lastModifiedTimestamp", "last_modified_timestamp", reader)
                        )
    }

    /**
     * Output key order is always the same, whatever order the keys arrived in when read.
     */
    override fun toJson(writer: JsonWriter, value_: OwnerContactResult?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
                    "values.")
        }
        writer.beginObject()
        writer.name("tile_uuid")
        stringAdapter.toJson(writer, value_.tileId)
        writer.name("phone")
        stringAdapter.toJson(writer, value_.phone)
        writer.name("message")
        stringAdapter.toJson(writer, value_.message)
        writer.name("last_modified_timestamp")
        longAdapter.toJson(writer, value_.lastModifiedTimestamp)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(40) {
            append("GeneratedJsonAdapter(").append("OwnerContactResult").append(')')
        }
    }
}
