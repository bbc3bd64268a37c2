/*
 * Converts NotificationResult to and from JSON, with one delegate adapter per field. fromJson
 * collects the three values while walking the object, then builds the result in one step. This
 * class has no defaults, so uuid and metadata must be present and non-null, while data may be
 * missing or null.
 */
package com.garnoto.tile.notificationcenter.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class NotificationResultJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NotificationResult>() {

    /**
     * The indexes here match the when branches 0, 1 and 2 below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("uuid", "data", "metadata")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "uuid")

    /**
     * This adapter is nullable, so a JSON null for data yields null instead of an error.
     */
    private val nullableMapOfStringStringAdapter: JsonAdapter<Map<String, String>?> = moshi.adapter<Map<String, String>?>(Types.newParameterizedType(Map::class.java, String::class.java, String::class.java), emptySet(), "data")

    private val metadataResultAdapter: JsonAdapter<MetadataResult> =
        moshi.adapter<MetadataResult>(MetadataResult::class.java,
            emptySet(), "metadata")

    /**
     * 40 is the length of the built text: 21 + 18 + 1.
     */
    override fun toString(): String = buildString(40) {
            append("GeneratedJsonAdapter(").append("NotificationResult")
            append(')')
        }

    override fun fromJson(reader: JsonReader): NotificationResult {
        var uuid1: String? = null
        var data1: Map<String, String>? = null
        var metadata1: MetadataResult? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys other than the three known ones are skipped with their values.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    uuid1 = stringAdapter.fromJson(reader)
                    // An explicit null for uuid fails here; a missing uuid fails later, when the
                    // result is built.
                    if (uuid1 == null) {
                        throw Util.unexpectedNull("uuid", "uuid", reader)
                    }
                }
                1 -> {
                    data1 = nullableMapOfStringStringAdapter.fromJson(reader)
                }
                2 -> {
                    metadata1 = metadataResultAdapter.fromJson(reader)
                    if (metadata1 == null) {
                        throw Util.unexpectedNull("metadata", "metadata", reader)
                    }
                }
            }
        }
        reader.endObject()
        // A field never seen stays null. For data that null is kept, while a missing uuid or
        // metadata throws missingProperty with both the Kotlin and the JSON name.
        return NotificationResult(
            uuid = uuid1 ?: throw Util.missingProperty("uuid", "uuid", reader),
            data = data1,
            metadata = metadata1 ?: throw Util.missingProperty("metadata", "metadata", reader)
        )
    }

    /**
     * Keys are always written in the order uuid, data, metadata.
     */
    override fun toJson(writer: JsonWriter, value_: NotificationResult?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("uuid")
        stringAdapter.toJson(writer, value_.uuid)
        writer.name("data")
        nullableMapOfStringStringAdapter.toJson(writer, value_.data)
        writer.name("metadata")
        metadataResultAdapter.toJson(writer, value_.metadata)
        writer.endObject()
    }
}
