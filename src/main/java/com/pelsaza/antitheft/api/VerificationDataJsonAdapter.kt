/*
 * Converts VerificationData to and from JSON with Moshi, keyed by property names. Both fields are
 * strings, so one shared string adapter reads and writes each value. Reading skips unknown keys
 * and leaves absent ones null.
 */
package com.pelsaza.antitheft.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class VerificationDataJsonAdapter(moshi: Moshi) : JsonAdapter<VerificationData>() {
    val options: JsonReader.Options = JsonReader.Options.of("transactionId", "clientToken")
    /**
     * Shared by both fields because they have the same type and an empty annotation set.
     */
    val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "transactionId")

    override fun fromJson(reader: JsonReader): VerificationData? {
        reader.beginObject()
        var transactionId: String? = null
        var clientToken: String? = null
        while (reader.hasNext()) {
            // Index 0 maps to transactionId and 1 to clientToken, following the options order; a
            // repeated key keeps its last value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> transactionId = stringAdapter.fromJson(reader)
                1 -> clientToken = stringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return VerificationData(transactionId = transactionId, clientToken = clientToken)
    }

    /**
     * Both keys are written in a fixed order; a null value object needs a nullSafe wrapper.
     */
    override fun toJson(writer: JsonWriter, value: VerificationData?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("transactionId")
        stringAdapter.toJson(writer, value.transactionId)
        writer.name("clientToken")
        stringAdapter.toJson(writer, value.clientToken)
        writer.endObject()
    }

    /**
     * The capacity is 38: 21 for GeneratedJsonAdapter( plus 16 for VerificationData plus 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(")
        append("VerificationData")
        append(')')
    }
}
