/*
 * Maps ImageComponent to and from a JSON object with fallback, max_height and source keys. Both
 * image fields use one adapter looked up with the @BrataviaImageSource qualifier, so any handling
 * registered for that qualifier applies to each of them, while max_height goes through a boxed Int
 * adapter. fromJson fills locals key by key and builds the object only after the JSON object ends.
 */
package com.bratavia.berbixverify.datatypes

import com.bratavia.berbixverify.adapters.BrataviaImageSource
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ImageComponentJsonAdapter(moshi: Moshi) : JsonAdapter<ImageComponent>() {
    private val options: JsonReader.Options = JsonReader.Options.of("fallback", "max_height", "source")

    // The qualifier annotations are read reflectively from this field by its name
    @field:BrataviaImageSource
    private val nullableImageSourceAtBrataviaImageSourceAdapter: JsonAdapter<ImageSource?> =
        moshi.adapter<ImageSource?>(ImageSource::class.java, Types.getFieldJsonQualifierAnnotations(ImageComponentJsonAdapter::class.java,
	"nullableImageSourceAtBrataviaImageSourceAdapter"), "fallback")

    /**
     * javaObjectType requests java.lang.Integer rather than the primitive, so a null maxHeight can
     * be represented.
     */
    private val nullableIntAdapter: JsonAdapter<Int> = moshi.adapter(
	Int::class.javaObjectType, emptySet(), "maxHeight")

    /**
     * 21 + 14 + 1 = 36 characters, the exact length of the result.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(")
        append("ImageComponent")
        append(')')
    }

    override fun fromJson(reader: JsonReader): ImageComponent {
        reader.beginObject()
        var fallback: ImageSource? = null
        var maxHeight: Int? = null
        var source: ImageSource? = null
        while (reader.hasNext()) {
            // The index follows the options order: 0 is fallback, 1 is max_height and 2 is source,
            // while -1 marks an unknown key that is skipped along with its value. Keys that are
            // absent leave their fields null.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // fallback and source share one adapter, so both go through the same
                // @BrataviaImageSource handling.
                0 -> fallback = nullableImageSourceAtBrataviaImageSourceAdapter.fromJson(reader)
                1 -> maxHeight = nullableIntAdapter.fromJson(reader)
                2 -> source = nullableImageSourceAtBrataviaImageSourceAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return ImageComponent(fallback = fallback, maxHeight = maxHeight, source = source)
    }

    /**
     * Each of the three names is written in options order, with its value handed to the matching
     * adapter.
     */
    override fun toJson(writer: JsonWriter, value_: ImageComponent?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("fallback")
        nullableImageSourceAtBrataviaImageSourceAdapter.toJson(writer, value_.fallback)
        writer.name("max_height")
        nullableIntAdapter.toJson(writer, value_.maxHeight)
        writer.name("source")
        nullableImageSourceAtBrataviaImageSourceAdapter.toJson(writer, value_.source)
        writer.endObject()
    }
}
