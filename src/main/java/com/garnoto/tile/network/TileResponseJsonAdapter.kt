/*
 * Reads and writes TileResponse, a type with no fields, through Moshi.
 */
package com.garnoto.tile.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class TileResponseJsonAdapter(moshi: Moshi) : JsonAdapter<TileResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of()
    override fun fromJson(reader: JsonReader): TileResponse {
        reader.beginObject()
        while (reader.hasNext()) {
            // With no option names, selectName always returns -1, so every name and value in the
            // object is skipped and the result is a fresh TileResponse.
            if (reader.selectName(options) == -1) {
                reader.skipName()
                reader.skipValue()
            }
        }
        reader.endObject()
        return TileResponse()
    }
    override fun toJson(writer: JsonWriter, value: TileResponse?) {
        // A null value throws; writing a non-null one produces an empty JSON object.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.endObject()
    }
    /**
     * 34 is the exact length of GeneratedJsonAdapter(TileResponse): 21 + 12 + 1 characters.
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("TileResponse").append(')')
    }
}
