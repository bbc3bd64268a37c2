/*
 * Converts HeaderContent to and from a JSON object with the keys badge, icon, text and logo.
 * fromJson sets each field to null, fills the ones whose key appears and skips any other key with
 * its value. A missing key therefore stays null, and a repeated key keeps its last value. toJson
 * writes all four keys in a fixed order through the same delegate adapters the reader uses.
 */
package com.bratavia.berbixverify.datatypes

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class HeaderContentJsonAdapter(moshi: Moshi) : JsonAdapter<HeaderContent>() {
    /**
     * The order of keys here sets the index that selectName returns, so reordering them means
     * renumbering the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "badge", "icon", "text",
        "logo"
    )

    /**
     * One String adapter serves badge, text and logo; the third argument only names the field in
     * error messages.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "badge")

    private val nullableIconAdapter: JsonAdapter<Icon?> =
        moshi.adapter(Icon::class.java, emptySet(), "icon")

    override fun fromJson(reader: JsonReader): HeaderContent {
        var badge: String? = null
        var icon: Icon? = null
        var text: String? = null
        var logo: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> badge = nullableStringAdapter.fromJson(reader)
                1 -> icon = nullableIconAdapter.fromJson(reader)
                2 -> text = nullableStringAdapter.fromJson(reader)
                3 -> logo = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return HeaderContent(
            badge = badge,
            icon = icon,
            text = text,
            logo = logo
        )
    }

    override fun toJson(writer: JsonWriter, value_: HeaderContent?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("badge")
        nullableStringAdapter.toJson(writer, value_.badge)
        writer.name("icon")
        nullableIconAdapter.toJson(writer, value_.icon)
        writer.name("text")
        nullableStringAdapter.toJson(writer, value_.text)
        writer.name("logo")
        nullableStringAdapter.toJson(writer, value_.logo)
        writer.endObject()
    }

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("HeaderContent").append(')')
    }
}
