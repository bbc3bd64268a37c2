/*
 * Converts IconButtonComponent to and from a JSON object with the keys name, value, icon, label
 * and target. Plain delegates handle the strings and the icon. The target uses an adapter looked
 * up with the @BrataviaAction qualifier taken from this class's own field, so the JSON shape of an
 * Action depends on the qualified adapter registered with Moshi. fromJson leaves absent keys null
 * and skips unknown ones; toJson writes all five keys in order.
 */
package com.bratavia.berbixverify.datatypes

import com.bratavia.berbixverify.adapters.BrataviaAction
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class IconButtonComponentJsonAdapter(moshi: Moshi) : JsonAdapter<IconButtonComponent>() {
    /**
     * selectName returns a key's position in this list, and the when in fromJson maps those
     * positions to fields, from name at 0 to target at 4.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "name", "value", "icon",
        "label", "target"
    )

    /**
     * Shared by name, value and label; the third argument only names the field in error messages.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "name")

    private val nullableIconAdapter: JsonAdapter<Icon?> =
        moshi.adapter(Icon::class.java, emptySet(), "icon")

    // The qualifier on this field is read back reflectively to build the adapter
    @field:BrataviaAction
    private val nullableActionAtBrataviaActionAdapter: JsonAdapter<Action?> =
        moshi.adapter(
            Action::class.java,
            Types.getFieldJsonQualifierAnnotations(
                IconButtonComponentJsonAdapter::class.java,
                "nullableActionAtBrataviaActionAdapter"
            ),
            "target"
        )

    override fun fromJson(reader: JsonReader): IconButtonComponent {
        var name: String? = null
        var value: String? = null
        var icon: Icon? = null
        var label: String? = null
        var target: Action? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> name = nullableStringAdapter.fromJson(reader)
                1 -> value = nullableStringAdapter.fromJson(reader)
                2 -> icon = nullableIconAdapter.fromJson(reader)
                3 -> label = nullableStringAdapter.fromJson(reader)
                // target is decoded by whatever adapter the Moshi instance supplies for the
                // @BrataviaAction qualifier, not the plain Action adapter.
                4 -> target = nullableActionAtBrataviaActionAdapter.fromJson(reader)
                -1 -> {
                    // A key not in options makes selectName return -1, so the name and its whole
                    // value, nested or not, are skipped and reading goes on at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return IconButtonComponent(
            name = name,
            value = value,
            icon = icon,
            label = label,
            target = target
        )
    }

    override fun toJson(writer: JsonWriter, value_: IconButtonComponent?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("value")
        nullableStringAdapter.toJson(writer, value_.value)
        writer.name("icon")
        nullableIconAdapter.toJson(writer, value_.icon)
        writer.name("label")
        nullableStringAdapter.toJson(writer, value_.label)
        writer.name("target")
        nullableActionAtBrataviaActionAdapter.toJson(writer, value_.target)
        writer.endObject()
    }

    /**
     * The capacity of 41 equals the length of GeneratedJsonAdapter(IconButtonComponent): 21 + 19 +
     * 1.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("IconButtonComponent").append(')')
    }
}
