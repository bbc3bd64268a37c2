/*
 * Converts OwnerContactResult to and from JSON with Moshi, using the Kotlin property names as keys
 * rather than the snake_case names. fromJson walks the object once, matches each key against a
 * fixed option table and hands the value to a delegate adapter for its type. toJson writes all six
 * keys in declaration order. The three delegate adapters are created once per instance from the
 * supplied Moshi and reused on every call.
 */
package com.pelsaza.tile_settings.api.contact

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class OwnerContactResultJsonAdapter(moshi: Moshi) :
        JsonAdapter<OwnerContactResult>() {
    /**
     * Each key's position here is its case number in the when inside fromJson, so adding or
     * reordering a key means changing both. selectName returns -1 for any key not listed.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("tileId", "email",
            "phone", "regionCode", "message", "lastModifiedTimestamp")

    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "tileId")

    /**
     * This uses the same String class as stringAdapter but is typed nullable, so a JSON null is
     * stored as null. The tileId branch turns the same null into an error.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "email")

    private val longAdapter: JsonAdapter<Long> =
            moshi.adapter(Long::class.java, emptySet(), "lastModifiedTimestamp")

    public override fun fromJson(reader: JsonReader): OwnerContactResult {
        reader.beginObject()
        var tileId: String? = null
        var email: String? = null
        var phone: String? = null
        var regionCode: String? = null
        var message: String? = null
        var lastModifiedTimestamp: Long? = null
        while (reader.hasNext()) {
            // For an unknown key (-1), both the name and the value are skipped so parsing
            // continues. A key that appears twice simply overwrites its earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null for tileId fails at once with unexpectedNull. An absent
                // key is handled differently and is only caught after the loop.
                0 -> tileId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tileId", "tileId",
                        reader)
                1 -> email = nullableStringAdapter.fromJson(reader)
                2 -> phone = nullableStringAdapter.fromJson(reader)
                3 -> regionCode = nullableStringAdapter.fromJson(reader)
                4 -> message = nullableStringAdapter.fromJson(reader)
                5 -> lastModifiedTimestamp = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastModifiedTimestamp", "lastModifiedTimestamp", reader)
            }
        }
        reader.endObject()
        // Absent required keys are reported as missingProperty only here, after the whole object
        // has been read. For example, {"message":"hi"} parses to the end and then fails on tileId.
        return OwnerContactResult(
                tileId = tileId ?: throw Util.missingProperty("tileId", "tileId", reader),
                email = email,
                phone = phone,
                regionCode = regionCode,
                message = message,
                lastModifiedTimestamp = lastModifiedTimestamp ?:
                throw Util.missingProperty("lastModifiedTimestamp", "lastModifiedTimestamp", reader))
    }

    public override fun toJson(writer: JsonWriter, value: OwnerContactResult?): Unit {
        // A null value is rejected rather than written out as JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("tileId")
        stringAdapter.toJson(writer, value.tileId)
        writer.name("email")
        nullableStringAdapter.toJson(writer, value.email)
        writer.name("phone")
        nullableStringAdapter.toJson(writer, value.phone)
        writer.name("regionCode")
        nullableStringAdapter.toJson(writer, value.regionCode)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value.message)
        writer.name("lastModifiedTimestamp")
        longAdapter.toJson(writer, value.lastModifiedTimestamp)
        writer.endObject()
    }

    /**
     * Fixed text shown when Moshi reports this adapter, which reads
     * "GeneratedJsonAdapter(OwnerContactResult)".
     */
    public override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("OwnerContactResult").append(')') }
            }
