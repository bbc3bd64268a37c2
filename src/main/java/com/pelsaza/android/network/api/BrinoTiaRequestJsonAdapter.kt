/*
 * Converts BrinoTiaRequest to and from a JSON object whose only recognized key is "privateIds".
 * Reading matches each name against options, hands the array to a List<String> adapter obtained
 * from Moshi, and skips other keys. Null or absent ids are rejected. Writing emits that one key
 * through the same list adapter.
 */
package com.pelsaza.android.network.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class BrinoTiaRequestJsonAdapter(moshi: Moshi) : JsonAdapter<BrinoTiaRequest>() {

    /**
     * selectName returns 0 for "privateIds" and -1 for any other name, which are the indices the
     * when in fromJson relies on.
     */
    val options: JsonReader.Options = JsonReader.Options.of("privateIds")

    val privateIdsAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "privateIds")

    override fun fromJson(reader: JsonReader): BrinoTiaRequest? {
        var privateIds: List<String>? = null

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                    continue
                }
                
                0 -> {
                    // If the key appears twice, the later value replaces the earlier one.
                    privateIds = privateIdsAdapter.fromJson(reader)
                    // An explicit JSON null fails here, distinct from the missing-key error below.
                    if (privateIds == null) {
                        throw Util.unexpectedNull("privateIds", "privateIds", reader)
                    }
                }
                
            }
        }
        reader.endObject()


        // Reached only when the key never appeared, for example with {} or {"other":1}.
        if (privateIds == null) {
            throw Util.missingProperty("privateIds", "privateIds", reader)
        }

        return BrinoTiaRequest(
            privateIds = privateIds
        )
    }

    override fun toJson(writer: JsonWriter, value: BrinoTiaRequest?) {
        // A null value throws here; calling nullSafe() on this adapter writes JSON null instead.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("privateIds")
        privateIdsAdapter.toJson(writer, value.privateIds)
        
        writer.endObject()
    }

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("BrinoTiaRequest").append(')')
    }
}
