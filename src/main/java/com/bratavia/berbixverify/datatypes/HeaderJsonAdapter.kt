/*
 * Converts Header to and from a JSON object that holds up to three HeaderContent values under
 * center, left and right. All three go through one HeaderContent adapter taken from the Moshi
 * instance, so their inner JSON follows whatever adapter that instance supplies for HeaderContent.
 * Unknown keys are skipped, an absent key leaves its slot null, and toJson always writes the three
 * keys in the order center, left, right.
 */
package com.bratavia.berbixverify.datatypes

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class HeaderJsonAdapter(moshi: Moshi) : JsonAdapter<Header>() {
    private val options: JsonReader.Options = JsonReader.Options.of("center", "left", "right")

    private val nullableHeaderContentAdapter: JsonAdapter<HeaderContent?> =
        moshi.adapter(HeaderContent::class.java, emptySet(), "center")

    override fun fromJson(reader: JsonReader): Header {
        var center: HeaderContent? = null
        var left: HeaderContent? = null
        var right: HeaderContent? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> center = nullableHeaderContentAdapter.fromJson(reader)
                1 -> left = nullableHeaderContentAdapter.fromJson(reader)
                2 -> right = nullableHeaderContentAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Header(
            center = center,
            left = left,
            right = right
        )
    }

    override fun toJson(writer: JsonWriter, value_: Header?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("center")
        nullableHeaderContentAdapter.toJson(writer, value_.center)
        writer.name("left")
        nullableHeaderContentAdapter.toJson(writer, value_.left)
        writer.name("right")
        nullableHeaderContentAdapter.toJson(writer, value_.right)
        writer.endObject()
    }

    /**
     * The capacity of 28 is the exact length of GeneratedJsonAdapter(Header): 21 + 6 + 1
     * characters.
     */
    override fun toString(): String = buildString(28) {
        append("GeneratedJsonAdapter(").append("Header").append(')')
    }
}
