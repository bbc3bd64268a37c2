/*
 * Converts Colors to and from JSON objects with Moshi, sending every color field through one
 * adapter for nullable Int that carries the BrataviaColor qualifier. fromJson matches keys against
 * a prebuilt options table, skips unknown keys, and builds Colors from what it found. toJson
 * writes all four names for any non-null value and hands each field, null or not, to the qualified
 * adapter.
 */
package com.bratavia.berbixverify.datatypes

import com.bratavia.berbixverify.adapters.BrataviaColor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/** JsonAdapter for [Colors]. */
@Suppress("NAME_SHADOWING", "DEPRECATION")
class ColorsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Colors>() {
    /**
     * The index of each name here must match the when branches in fromJson: 0 primary, 1
     * secondary, 2 breadcrumb, 3 link.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("primary", "secondary", "breadcrumb", "link")

    // The qualifier annotations are read from this field by name
    @field:BrataviaColor
    private val nullableIntAtBrataviaColorAdapter: JsonAdapter<Int?> =
        moshi.adapter(
            Int::class.javaObjectType,
            Types.getFieldJsonQualifierAnnotations(ColorsJsonAdapter::class.java, "nullableIntAtBrataviaColorAdapter"),
            "primary",
        )

    override fun toString(): String =
        buildString(28) {
            append("GeneratedJsonAdapter(Colors)")
        }

    /**
     * A key missing from the JSON leaves its field null rather than failing. If a key repeats, the
     * last value wins.
     */
    override fun fromJson(reader: JsonReader): Colors {
        reader.beginObject()
        var primary: Int? = null
        var secondary: Int? = null
        var breadcrumb: Int? = null
        var link: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown name is skipped together with its value, so extra fields in the
                    // JSON are ignored.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> primary = nullableIntAtBrataviaColorAdapter.fromJson(reader)

                1 -> secondary = nullableIntAtBrataviaColorAdapter.fromJson(reader)

                2 -> breadcrumb = nullableIntAtBrataviaColorAdapter.fromJson(reader)

                3 -> link = nullableIntAtBrataviaColorAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return Colors(primary, secondary, breadcrumb, link)
    }

    override fun toJson(
        writer: JsonWriter,
        value: Colors?,
    ) {
        // Null input is rejected here. Callers that need null handling must wrap this adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Field names are written in the same order as the options table.
        writer.name("primary")
        nullableIntAtBrataviaColorAdapter.toJson(writer, value.primary)
        writer.name("secondary")
        nullableIntAtBrataviaColorAdapter.toJson(writer, value.secondary)
        writer.name("breadcrumb")
        nullableIntAtBrataviaColorAdapter.toJson(writer, value.breadcrumb)
        writer.name("link")
        nullableIntAtBrataviaColorAdapter.toJson(writer, value.link)
        writer.endObject()
    }
}
