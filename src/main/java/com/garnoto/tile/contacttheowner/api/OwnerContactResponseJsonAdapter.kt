package com.garnoto.tile.contacttheowner.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class OwnerContactResponseJsonAdapter(moshi: Moshi) : JsonAdapter<OwnerContactResponse>() {
    /**
     * Holds only "result". Other keys in the object are skipped, not rejected.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("result")

    private val resultAdapter: JsonAdapter<OwnerContactResult> =
        moshi.adapter(OwnerContactResult::class.java, emptySet(), "result")

    override fun fromJson(reader: JsonReader): OwnerContactResponse {
        var result: OwnerContactResult? = null
        reader.b()
        while (reader.h()) {
            when (reader.L(options)) {
                -1 -> {
                    reader.Q()
                    reader.T()
                }
                // A null from the adapter throws here. A repeated "result" key keeps the last
                // value.
                0 -> result = resultAdapter.fromJson(reader)
                    ?: throw Util.n("result", "result", reader)
            }
        }
        reader.f()
        // A missing "result" key throws instead of producing a response with no result.
        return OwnerContactResponse(
            result = result ?: throw Util.h("result", "result", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: OwnerContactResponse?) {
        if (value_ == null) {
            // Nullable callers must wrap this adapter with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.b()
        writer.l("result")
        resultAdapter.toJson(writer, value_.result)
        writer.g()
    }

    override fun toString(): String {
        // Capacity 42 is the exact length: 21 for "GeneratedJsonAdapter(", 20 for the class name,
        // 1 for ')'.
        return buildString(42) {
            append("GeneratedJsonAdapter(").append("OwnerContactResponse").append(')')
        }
    }
}
