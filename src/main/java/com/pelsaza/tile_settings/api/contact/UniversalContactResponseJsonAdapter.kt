/*
 * Converts UniversalContactResponse to and from JSON with Moshi's streaming reader and writer, and
 * hands the nested result field to an adapter taken from the shared Moshi instance.
 */
package com.pelsaza.tile_settings.api.contact

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class UniversalContactResponseJsonAdapter(moshi: Moshi) : JsonAdapter<UniversalContactResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("result")

    private val resultAdapter: JsonAdapter<OwnerContactResult?> = moshi.adapter(OwnerContactResult::class.java, emptySet(), "result")

    override fun toString(): String = buildString(46) { append("GeneratedJsonAdapter(").append("UniversalContactResponse").append(')') }

    override fun fromJson(reader: JsonReader): UniversalContactResponse {
        reader.beginObject()
        // Stays null when the result key is absent, so a body of {} still yields a response.
        var result: OwnerContactResult? = null
        while (reader.hasNext()) {
            // selectName gives -1 for any key not in options; both its name and value are skipped
            // so unknown fields are tolerated, while index 0 means result.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> result = resultAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return UniversalContactResponse(result)
    }

    override fun toJson(writer: JsonWriter, value_: UniversalContactResponse?) {
        // A null response is rejected here instead of being written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // The result key is written on every call, whatever value the nested adapter then writes.
        writer.name("result")
        resultAdapter.toJson(writer, value_.result)
        writer.endObject()
    }
}
