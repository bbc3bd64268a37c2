/*
 * Converts GetTrustedPlaceResourceResponse to and from a JSON object with a single required key,
 * result, and hands the list itself to the adapter Moshi supplies for List<TrustedPlaceResult>.
 * Reading walks the keys one at a time, skips any unknown name, and fails when result is null or
 * absent. Writing rejects a null value.
 */
package com.garnoto.tile.trustedplace.endpoints

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class GetTrustedPlaceResourceResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GetTrustedPlaceResourceResponse>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("result")

    private val listOfTrustedPlaceResultAdapter: JsonAdapter<List<TrustedPlaceResult>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, TrustedPlaceResult::class.java),
            emptySet(),
            "result"
        )

    override fun fromJson(reader: JsonReader): GetTrustedPlaceResourceResponse {
        reader.beginObject()
        var result: List<TrustedPlaceResult>? = null
        while (reader.hasNext()) {
            // selectName gives the name's index in options, here 0 for result, or -1 for any other
            // name.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit null is rejected here, while an absent key is caught after the loop.
                // If result appears twice, the later value wins.
                0 -> result = listOfTrustedPlaceResultAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("result", "result", reader)
            }
        }
        reader.endObject()

        // For example, {"other":1} skips other, leaves result null and throws missingProperty.
        return GetTrustedPlaceResourceResponse(
            result = result ?: throw Util.missingProperty("result", "result", reader)
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: GetTrustedPlaceResourceResponse?
    ) {
        // Null can only be written through a nullSafe wrapper around this adapter.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("result")
        listOfTrustedPlaceResultAdapter.toJson(writer, value_.result)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(capacity = 53) {
            append("GeneratedJsonAdapter(").append("GetTrustedPlaceResourceResponse").append(")")
        }
}
