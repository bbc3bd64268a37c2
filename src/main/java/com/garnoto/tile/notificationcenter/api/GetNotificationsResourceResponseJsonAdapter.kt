/*
 * Reads and writes GetNotificationsResourceResponse JSON with Moshi and hands the nested object to
 * the adapter Moshi supplies for NotificationsResult. fromJson walks the object's keys, keeps only
 * "result" and ignores the rest. toJson writes an object with that one key.
 */
package com.garnoto.tile.notificationcenter.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * [JsonAdapter] for [GetNotificationsResourceResponse]
 */
@Suppress("unused")
class GetNotificationsResourceResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<GetNotificationsResourceResponse>() {
    /**
     * Index 0 is the branch number that selectName returns for "result".
     */
    private val options: JsonReader.Options = JsonReader.Options.of("result")

    private val notificationsResultAdapter: JsonAdapter<NotificationsResult> =
        moshi.adapter(
            NotificationsResult::class.java, emptySet(), "result"
        )

    override fun fromJson(reader: JsonReader): GetNotificationsResourceResponse {
        reader.beginObject()
        var result: NotificationsResult? = null
        while (reader.hasNext()) {
            // Unknown keys give -1 and are skipped along with their values; if "result" repeats,
            // each value overwrites the last, so the final one wins.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // An explicit JSON null for result throws rather than being stored.
                    result = notificationsResultAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "result", "result", reader
                    )
                }
            }
        }
        reader.endObject()
        // If the key never appeared, result is still null here and a missing-property error is
        // thrown.
        return GetNotificationsResourceResponse(
            result = result ?: throw Util.missingProperty("result", "result", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: GetNotificationsResourceResponse?) {
        // A plain null is rejected here; wrapping this adapter with nullSafe() lets nulls through.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("result")
        notificationsResultAdapter.toJson(writer, value_.result)
        writer.endObject()
    }

    /**
     * Capacity 54 is the exact length of the built string: 21 + 32 + 1 characters.
     */
    override fun toString(): String =
        buildString(54) {
            append("GeneratedJsonAdapter(").append("GetNotificationsResourceResponse").append(')')
        }
}
