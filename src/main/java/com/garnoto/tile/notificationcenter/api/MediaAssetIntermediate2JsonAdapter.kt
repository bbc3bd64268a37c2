/*
 * Converts MediaAssetIntermediate2 to and from JSON with Moshi. fromJson reads keys into locals
 * and tracks in a bit mask which defaulted parameters (content_type, width, height) were present.
 * When all three were present it calls the constructor directly; otherwise it calls the Kotlin
 * synthetic defaults constructor, found by reflection and cached in constructorRef. toJson writes
 * all seven fields in a fixed order. The per-type adapters come from the Moshi instance passed in
 * and are built once, when this adapter is created.
 */
package com.garnoto.tile.notificationcenter.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.pelsaza.android.data.table.MediaAsset
import java.lang.reflect.Constructor

/**
 * [JsonAdapter] for [MediaAssetIntermediate2]
 */
@Suppress("unused")
class MediaAssetIntermediate2JsonAdapter(moshi: Moshi) :
    JsonAdapter<MediaAssetIntermediate2>() {
    /**
     * Option indexes 0 to 6 are the branch numbers in fromJson, so reordering this list means
     * reordering those branches too.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "content_type",
        "url",
        "width",
        "density",
        "height",
        "aspect_ratio",
        "platform",
    )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java, emptySet(), "contentType"
        )

    /**
     * Same adapter type as stringAdapter; nullability differs only at the call sites, where
     * results from this one are stored as they are, null included.
     */
    private val nullableStringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java, emptySet(), "url"
        )

    /**
     * Primitive long adapter, shared by width and height.
     */
    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(
            Long::class.javaPrimitiveType!!, emptySet(), "width"
        )

    private val nullableDensityAdapter: JsonAdapter<MediaAsset.Density> =
        moshi.adapter(
            MediaAsset.Density::class.java, emptySet(), "density"
        )

    @Volatile
    private var constructorRef: Constructor<MediaAssetIntermediate2>? = null

    override fun fromJson(reader: JsonReader): MediaAssetIntermediate2 {
        reader.beginObject()
        // Starts with every bit set. Bits 0, 2 and 4 match the positions of contentType, width and
        // height among the constructor parameters, and a cleared bit means that value was read
        // from JSON.
        var mask0 = -1
        var contentType: String? = null
        var url: String? = null
        var width: Long = 0L
        var density: MediaAsset.Density? = null
        var height: Long = 0L
        var aspectRatio: String? = null
        var platform: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    contentType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "contentType", "content_type", reader
                    )
                    // Clears bit 0, contentType's parameter position.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                1 -> url = nullableStringAdapter.fromJson(reader)
                2 -> {
                    width = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "width", "width", reader
                    )
                    // Clears bit 2, width's parameter position.
                    mask0 = mask0 and 0xfffffffb.toInt()
                }

                3 -> density = nullableDensityAdapter.fromJson(reader)
                4 -> {
                    height = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "height", "height", reader
                    )
                    // Clears bit 4, height's parameter position.
                    mask0 = mask0 and 0xffffffef.toInt()
                }

                5 -> aspectRatio = nullableStringAdapter.fromJson(reader)
                6 -> platform = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // 0xffffffea is -1 with bits 0, 2 and 4 cleared, meaning all three defaulted keys were
        // read; bit 0 is cleared only after a non-null assignment, which is what lets contentType
        // be cast to String. If only width is missing, mask0 is 0xffffffee and the reflective path
        // runs instead. Absent nullable keys without defaults stay null on either path.
        return if (mask0 == 0xffffffea.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            MediaAssetIntermediate2(
                contentType = contentType as String,
                url = url,
                width = width,
                density = density,
                height = height,
                aspectRatio = aspectRatio,
                platform = platform
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor = this.constructorRef
                ?: MediaAssetIntermediate2::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    Long::class.javaPrimitiveType,
                    MediaAsset.Density::class.java,
                    Long::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                    .also { this.constructorRef = it }
            // The synthetic constructor takes mask0 and a trailing marker. For each set bit it
            // ignores the placeholder passed in (a null content type or 0L) and uses the declared
            // default, for example an empty content type.
            localConstructor.newInstance(
                contentType,
                url,
                width,
                density,
                height,
                aspectRatio,
                platform,
                mask0,
                null
            )
        }
    }

    /**
     * Throws on a null value. Otherwise it writes every key from content_type to platform in this
     * order, with null values written only if the writer is set to emit nulls.
     */
    override fun toJson(writer: JsonWriter, value_: MediaAssetIntermediate2?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("content_type")
        stringAdapter.toJson(writer, value_.contentType)
        writer.name("url")
        nullableStringAdapter.toJson(writer, value_.url)
        writer.name("width")
        longAdapter.toJson(writer, value_.width)
        writer.name("density")
        nullableDensityAdapter.toJson(writer, value_.density)
        writer.name("height")
        longAdapter.toJson(writer, value_.height)
        writer.name("aspect_ratio")
        nullableStringAdapter.toJson(writer, value_.aspectRatio)
        writer.name("platform")
        nullableStringAdapter.toJson(writer, value_.platform)
        writer.endObject()
    }

    /**
     * Capacity 45 is the exact length of the built string: 21 + 23 + 1 characters.
     */
    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("MediaAssetIntermediate2").append(')')
    }
}
