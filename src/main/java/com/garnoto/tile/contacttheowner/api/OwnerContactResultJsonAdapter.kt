package com.garnoto.tile.contacttheowner.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class OwnerContactResultJsonAdapter(moshi: Moshi) : JsonAdapter<OwnerContactResult>() {
    /**
     * Branch numbers in fromJson follow this order. Reordering names here without the branches
     * swaps fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "tile_uuid",
            "phone",
            "message",
            "last_modified_timestamp"
            )

    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "tileId")

    /**
     * The primitive long type is used, so the JSON value must be numeric.
     */
    private val longAdapter: JsonAdapter<Long> =
            moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "lastModifiedTimestamp")

    override fun fromJson(reader: JsonReader): OwnerContactResult {
        var tileId: String? = null
        var phone: String? = null
        var message: String? = null
        var lastModifiedTimestamp: Long? = null
        reader.b()
        while (reader.h()) {
            when (reader.L(options)) {
                -1 -> {
                    reader.Q()
                    reader.T()
                }
                // Each field throws on null rather than storing it. A repeated key overwrites the
                // earlier value.
                0 -> tileId = stringAdapter.fromJson(reader)
                        ?: throw Util.n("tileId", "tile_uuid", reader)
                1 -> phone = stringAdapter.fromJson(reader)
                        ?: throw Util.n("phone", "phone", reader)
                2 -> message = stringAdapter.fromJson(reader)
                        ?: throw Util.n("message", "message", reader)
                3 -> lastModifiedTimestamp = longAdapter.fromJson(reader)
                        ?: throw Util.n("lastModifiedTimestamp",
                                "last_modified_timestamp", reader)
            }
        }
        reader.f()
        // Any of the four keys missing throws, so a partial object is never built.
        return OwnerContactResult(
                tileId = tileId ?: throw Util.h("tileId", "tile_uuid", reader),
                phone = phone ?: throw Util.h("phone", "phone", reader),
                message = message ?: throw Util.h("message", "message", reader),
                lastModifiedTimestamp = lastModifiedTimestamp ?: throw Util.h(
                        "lastModifiedTimestamp", "last_modified_timestamp", reader)
                        )
    }

    override fun toJson(writer: JsonWriter, value_: OwnerContactResult?) {
        // Nullable callers must wrap this adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
                    "values.")
        }
        // Keys are written in options order, and each uses the same JSON name that fromJson reads.
        writer.b()
        writer.l("tile_uuid")
        stringAdapter.toJson(writer, value_.tileId)
        writer.l("phone")
        stringAdapter.toJson(writer, value_.phone)
        writer.l("message")
        stringAdapter.toJson(writer, value_.message)
        writer.l("last_modified_timestamp")
        longAdapter.toJson(writer, value_.lastModifiedTimestamp)
        writer.g()
    }

    override fun toString(): String {
        // Capacity 40 is exact: 21 for the prefix, 18 for "OwnerContactResult", 1 for ')'.
        return buildString(40) {
            append("GeneratedJsonAdapter(").append("OwnerContactResult").append(')')
        }
    }
}
