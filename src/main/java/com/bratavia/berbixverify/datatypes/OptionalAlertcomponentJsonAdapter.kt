/*
 * Converts an OptionalAlertcomponent to and from a JSON object with the keys "components", "style"
 * and "alignment". Each value is handled by a Moshi adapter obtained once in the constructor, so
 * nested components, styles and alignments follow whatever adapters the Moshi instance has
 * registered. Reading accepts the keys in any order, skips unknown keys and leaves any missing
 * field null. Writing always emits the three names in a fixed order.
 */
package com.bratavia.berbixverify.datatypes

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class OptionalAlertcomponentJsonAdapter(moshi: Moshi) :
    JsonAdapter<OptionalAlertcomponent>() {
    public override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("OptionalAlertcomponent").append(')')
    }

    /**
     * The position of each name is the index `selectName` returns, so this order must match the
     * branches 0, 1 and 2 in `fromJson`.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("components", "style",
        "alignment")

    /**
     * The list adapter is built for the parameterized type List<Component>, so each element goes
     * through the Component adapter.
     */
    private val nullableListOfComponentAdapter: JsonAdapter<List<Component>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Component::class.java), emptySet(), "components")

    private val nullableAlertStyleAdapter: JsonAdapter<AlertStyle?> =
        moshi.adapter(AlertStyle::class.java, emptySet(), "style")

    private val nullableAlignmentAdapter: JsonAdapter<Alignment?> =
        moshi.adapter(Alignment::class.java, emptySet(), "alignment")

    public override fun fromJson(reader: JsonReader): OptionalAlertcomponent {
        var components: List<Component>? = null
        var style: AlertStyle? = null
        var alignment: Alignment? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // `selectName` returns the matched index from `options`, or -1 for any other key.
            when (reader.selectName(options)) {
            -1 -> {
                // Both the name and its value must be consumed, or the reader would be left
                // mid-entry for the next key.
                reader.skipName()
                reader.skipValue()
            }
            0 -> components = nullableListOfComponentAdapter.fromJson(reader)
            1 -> style = nullableAlertStyleAdapter.fromJson(reader)
            2 -> alignment = nullableAlignmentAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return OptionalAlertcomponent(
            components = components,
            style = style,
            alignment = alignment
        )
    }

    public override fun toJson(writer: JsonWriter, value_: OptionalAlertcomponent?) {
        // A null object is rejected here; callers wanting null output must use the `nullSafe()`
        // wrapper instead.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("components")
        nullableListOfComponentAdapter.toJson(writer, value_ .components)
        writer.name("style")
        nullableAlertStyleAdapter.toJson(writer, value_ .style)
        writer.name("alignment")
        nullableAlignmentAdapter.toJson(writer, value_ .alignment)
        writer.endObject()
    }
}
