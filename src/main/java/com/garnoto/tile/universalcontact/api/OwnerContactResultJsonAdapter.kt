/*
 * Reads and writes OwnerContactResult as JSON through Moshi, using the Kotlin property names
 * rather than the snake_case keys the Gson annotations give. fromJson gathers each field into a
 * nullable local, then builds the object, failing when tileId or lastModifiedTimestamp is null or
 * absent. toJson writes all five fields in a fixed order.
 */
package com.garnoto.tile.universalcontact.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class OwnerContactResultJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OwnerContactResult>() {
    /**
     * The order here sets the indices that fromJson's when branches match, from 0 for tileId to 4
     * for lastModifiedTimestamp. Reordering one requires reordering the other.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("tileId", "email", "phone", "message",
        "lastModifiedTimestamp")

    private val tileIdAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "tileId")

    /**
     * One adapter serves email, phone and message. All three are nullable, so a JSON null is kept
     * as null.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
        emptySet(), "email")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.java,
        emptySet(), "lastModifiedTimestamp")

    override fun fromJson(reader: JsonReader): OwnerContactResult {
        // The locals start null, so a key never seen can be told apart from one that was read.
        var tileId: String? = null
        var email: String? = null
        var phone: String? = null
        var message: String? = null
        var lastModifiedTimestamp: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> tileId = tileIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tileId",
                    "tileId", reader)
                1 -> email = stringAdapter.fromJson(reader)
                2 -> phone = stringAdapter.fromJson(reader)
                3 -> message = stringAdapter.fromJson(reader)
                4 -> lastModifiedTimestamp = longAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("lastModifiedTimestamp", "lastModifiedTimestamp",
                    reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only tileId and lastModifiedTimestamp are required. A missing email, phone or message
        // stays null.
        return OwnerContactResult(tileId ?: throw Util.missingProperty("tileId", "tileId", reader),
            email, phone, message,
            lastModifiedTimestamp ?: throw Util.missingProperty("lastModifiedTimestamp",
        "lastModifiedTimestamp", reader))
    }

    override fun toJson(writer: JsonWriter, value: OwnerContactResult?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("tileId")
        tileIdAdapter.toJson(writer, value.tileId)
        writer.name("email")
        stringAdapter.toJson(writer, value.email)
        writer.name("phone")
        stringAdapter.toJson(writer, value.phone)
        writer.name("message")
        stringAdapter.toJson(writer, value.message)
        writer.name("lastModifiedTimestamp")
        longAdapter.toJson(writer, value.lastModifiedTimestamp)
        writer.endObject()
    }

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("OwnerContactResult").append(')')
    }
}
