/*
 * Moshi adapter that reads and writes UniversalContactResponse as a JSON object with a single
 * result field. Reading walks every key, hands result to the OwnerContactResult adapter and skips
 * anything else. Writing emits only that field. The result must be present and non-null, or
 * reading throws.
 */
package com.garnoto.tile.universalcontact.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Objects

class UniversalContactResponseJsonAdapter(moshi: Moshi) : JsonAdapter<UniversalContactResponse>() {
    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("UniversalContactResponse").append(')')
    }

    /**
     * selectName returns index 0 for the result key and -1 for any unknown key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(*arrayOf("result"))

    private val resultAdapter: JsonAdapter<OwnerContactResult> =
            moshi.adapter(OwnerContactResult::class.java, emptySet(), "result")

    override fun fromJson(reader: JsonReader): UniversalContactResponse {
        var result: OwnerContactResult? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null value fails here, while a missing key is caught after the loop
                // instead.
                0 -> result = resultAdapter.fromJson(reader) ?: throw Util.unexpectedNull("result",
                        "result", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"extra":1} skips extra, leaves result null and throws a missing-property
        // error.
        return UniversalContactResponse(
                result = result ?: throw Util.missingProperty("result", "result", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: UniversalContactResponse?) {
        // Null input fails at once; callers who need nulls must wrap the adapter with nullSafe().
        Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("result")
        resultAdapter.toJson(writer, value_!!.result)
        writer.endObject()
    }
}
