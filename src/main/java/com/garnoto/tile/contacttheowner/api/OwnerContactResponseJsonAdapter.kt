/*
 * Converts OwnerContactResponse to and from a JSON object whose only required key is result. The
 * nested object is handled by an OwnerContactResult adapter taken from the given Moshi instance.
 */
package com.garnoto.tile.contacttheowner.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class OwnerContactResponseJsonAdapter(moshi: Moshi) : JsonAdapter<OwnerContactResponse>() {
    /**
     * selectName returns 0 for result and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("result")

    private val resultAdapter: JsonAdapter<OwnerContactResult> =
        moshi.adapter(OwnerContactResult::class.java, emptySet(), "result")

    override fun fromJson(reader: JsonReader): OwnerContactResponse {
        var result: OwnerContactResult? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra server fields
                    // do not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit "result": null throws here at once, before the missing-key check
                // runs.
                0 -> result = resultAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("result", "result", reader)
            }
        }
        reader.endObject()
        // If the key never appeared, result is still null and missingProperty is thrown. For
        // example, {} fails, while {"x":1,"result":{...}} succeeds.
        return OwnerContactResponse(
            result = result ?: throw Util.missingProperty("result", "result", reader)
        )
    }

    /**
     * Null values are rejected, so a caller that needs nullable output must wrap the adapter with
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: OwnerContactResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("result")
        resultAdapter.toJson(writer, value_.result)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(42) {
            append("GeneratedJsonAdapter(").append("OwnerContactResponse").append(')')
        }
    }
}
