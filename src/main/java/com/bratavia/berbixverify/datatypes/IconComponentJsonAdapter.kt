/*
 * Converts IconComponent to and from a JSON object with the keys icon, size and color. Icon and
 * size use the Moshi instance's plain adapters. Color uses an adapter looked up with the
 * @BrataviaColor qualifier read from this class's own field, so its JSON form and the Int it
 * yields depend on the qualified adapter registered with Moshi. Absent keys stay null, unknown
 * keys are skipped, and toJson writes all three keys in order.
 */
package com.bratavia.berbixverify.datatypes

import com.bratavia.berbixverify.adapters.BrataviaColor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class IconComponentJsonAdapter(moshi: Moshi) : JsonAdapter<IconComponent>() {
    /**
     * Index 0 is icon, 1 is size and 2 is color, matching the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "icon",
        "size",
        "color"
    )

    private val nullableIconAdapter: JsonAdapter<Icon?> =
        moshi.adapter(Icon::class.java, emptySet(), "icon")

    private val nullableIconSizeAdapter: JsonAdapter<IconSize?> =
        moshi.adapter(IconSize::class.java, emptySet(), "size")

    // The qualifier on this field is read back reflectively to build the adapter
    @field:BrataviaColor
    private val nullableIntAtBrataviaColorAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        Types.getFieldJsonQualifierAnnotations(
            IconComponentJsonAdapter::class.java,
            "nullableIntAtBrataviaColorAdapter"
        ),
        "color"
    )

    override fun fromJson(reader: JsonReader): IconComponent {
        var icon: Icon? = null
        var size: IconSize? = null
        var color: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> icon = nullableIconAdapter.fromJson(reader)
                1 -> size = nullableIconSizeAdapter.fromJson(reader)
                // color goes through the @BrataviaColor-qualified adapter, looked up for the boxed
                // Integer type so null fits. Its JSON form is whatever that adapter accepts.
                2 -> color = nullableIntAtBrataviaColorAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return IconComponent(
            icon = icon,
            size = size,
            color = color
        )
    }

    override fun toJson(writer: JsonWriter, value_: IconComponent?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("icon")
        nullableIconAdapter.toJson(writer, value_.icon)
        writer.name("size")
        nullableIconSizeAdapter.toJson(writer, value_.size)
        // A null color is still handed to the qualified adapter, so how it shows in the output
        // depends on that adapter and on the writer's null handling.
        writer.name("color")
        nullableIntAtBrataviaColorAdapter.toJson(writer, value_.color)
        writer.endObject()
    }

    /**
     * The capacity of 35 is the length of GeneratedJsonAdapter(IconComponent): 21 + 13 + 1.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("IconComponent").append(')')
    }
}
