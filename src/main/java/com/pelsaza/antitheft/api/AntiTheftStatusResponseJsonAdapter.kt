/*
 * Converts AntiTheftStatusResponse to and from JSON with Moshi. It handles only the outer object
 * and hands the result value to the AntiTheftStatus adapter the Moshi instance supplies, so the
 * nested parsing rules live in that adapter.
 */
package com.pelsaza.antitheft.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AntiTheftStatusResponseJsonAdapter(moshi: Moshi) : JsonAdapter<AntiTheftStatusResponse>() {
    val options: JsonReader.Options = JsonReader.Options.of("result")
    /**
     * Looked up once at construction and reused for every read and write.
     */
    val resultAdapter: JsonAdapter<AntiTheftStatus?> = moshi.adapter(AntiTheftStatus::class.java, emptySet(), "result")

    override fun fromJson(reader: JsonReader): AntiTheftStatusResponse? {
        reader.beginObject()
        var result: AntiTheftStatus? = null
        while (reader.hasNext()) {
            // Only result is recognized, at index 0; other keys are skipped, and a body without
            // result gives AntiTheftStatusResponse(null).
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> result = resultAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return AntiTheftStatusResponse(result = result)
    }

    override fun toJson(writer: JsonWriter, value: AntiTheftStatusResponse?) {
        // Writing a null response needs a nullSafe wrapper.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("result")
        resultAdapter.toJson(writer, value.result)
        writer.endObject()
    }

    /**
     * The capacity is 45: 21 for GeneratedJsonAdapter( plus 23 for AntiTheftStatusResponse plus 1
     * for the parenthesis.
     */
    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(")
        append("AntiTheftStatusResponse")
        append(')')
    }
}
