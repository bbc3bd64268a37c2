/*
 * Reads and writes HoneypotIds as a JSON object with a single "list" field of strings, handing the
 * array itself to a Moshi List<String> adapter. fromJson ignores unknown fields and throws when
 * "list" is absent or null. toJson throws on a null value and writes only that one field.
 */
package com.garnoto.tile.honeypot

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class HoneypotIdsJsonAdapter(moshi: Moshi) : JsonAdapter<HoneypotIds>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("list")

    private val listAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "list")

    override fun fromJson(reader: JsonReader): HoneypotIds {
        // A repeated "list" key overwrites the value read earlier.
        var list: List<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives 0 for "list" and -1 for any other name without consuming it, so
            // skipName and then skipValue must both run.
            when (reader.selectName(options)) {
                0 -> list = listAdapter.fromJson(reader) ?: throw Util.unexpectedNull("list", "list", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return HoneypotIds(
            list = list ?: throw Util.missingProperty("list", "list", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: HoneypotIds?) {
        // Nullable values need this adapter wrapped with nullSafe().
        val value = value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("list")
        listAdapter.toJson(writer, value.list)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(HoneypotIds)"
}
