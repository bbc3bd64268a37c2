/*
 * Converts BrinoTiaResponse to and from a JSON object whose only recognized key is "result".
 * Reading walks the object's names, hands the array to a list adapter obtained from Moshi, and
 * skips every other key. Writing emits just that key through the same adapter. Reading succeeds
 * only when "result" is present and not null.
 */
package com.pelsaza.android.network.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class BrinoTiaResponseJsonAdapter(moshi: Moshi) : JsonAdapter<BrinoTiaResponse>() {

    /**
     * Index 0 stands for "result", and any other name yields -1.
     */
    val options: JsonReader.Options = JsonReader.Options.of("result")

    /**
     * Built once per adapter instance; Moshi resolves the element adapter for BrinoTiaResult.
     */
    val resultAdapter: JsonAdapter<List<BrinoTiaResult>> = moshi.adapter(Types.newParameterizedType(List::class.java, BrinoTiaResult::class.java), emptySet(), "result")

    override fun fromJson(reader: JsonReader): BrinoTiaResponse? {
        var result: List<BrinoTiaResult>? = null

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value keeps the reader aligned on the next name.
                    reader.skipValue()
                    continue
                }
                
                0 -> {
                    // Each list element goes through the BrinoTiaResult adapter, and a JSON
                    // null list throws.
                    result = resultAdapter.fromJson(reader)
                    if (result == null) {
                        throw Util.unexpectedNull("result", "result", reader)
                    }
                }
                
            }
        }
        reader.endObject()


        // An empty array passes as an empty list; only a missing key fails, for example
        // {"other":1}.
        if (result == null) {
            throw Util.missingProperty("result", "result", reader)
        }

        return BrinoTiaResponse(
            result = result
        )
    }

    override fun toJson(writer: JsonWriter, value: BrinoTiaResponse?) {
        // A null value throws; nullSafe() turns it into JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("result")
        resultAdapter.toJson(writer, value.result)
        
        writer.endObject()
    }

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("BrinoTiaResponse").append(')')
    }
}
