/*
 * Reads and writes UpdateTrustedPlaceResourceResponse2 as a JSON object whose only known key is
 * "result". The value of that key is handed to the TrustedPlaceResult adapter obtained from Moshi.
 * Other keys are skipped when reading, and writing emits only that key.
 */
package com.garnoto.tile.trustedplace.endpoints

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UpdateTrustedPlaceResourceResponse2JsonAdapter(moshi: Moshi) :
        JsonAdapter<UpdateTrustedPlaceResourceResponse2>() {
    private val options: JsonReader.Options = JsonReader.Options.of("result")

    /**
     * Taken from Moshi, so the nested object uses whatever adapter Moshi holds for
     * TrustedPlaceResult.
     */
    private val trustedPlaceResultAdapter: JsonAdapter<TrustedPlaceResult> =
            moshi.adapter<TrustedPlaceResult>(TrustedPlaceResult::class.java, emptySet(), "result")

    override fun fromJson(reader: JsonReader): UpdateTrustedPlaceResourceResponse2 {
        reader.beginObject()
        var result: TrustedPlaceResult? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit null throws unexpectedNull; if the key is repeated, the last value
                // wins.
                0 -> result = trustedPlaceResultAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("result", "result", reader)
            }
        }
        reader.endObject()
        // An absent key throws missingProperty, and only after the whole object has been read.
        return UpdateTrustedPlaceResourceResponse2(
                result = result ?: throw Util.missingProperty("result", "result", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: UpdateTrustedPlaceResourceResponse2?) {
        // A null value throws; wrap this adapter in nullSafe() where null must be written.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("result")
        trustedPlaceResultAdapter.toJson(writer, value_.result)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(UpdateTrustedPlaceResourceResponse2)"
}
