/*
 * Converts NotificationContentDataIntermediate2 to and from JSON with the keys latitude,
 * longitude, h_accuracy and media. fromJson reads keys in any order and skips unknown ones. It
 * tracks in a bit mask which of the three numeric properties were present. When all three were
 * present, it calls the constructor directly; otherwise it passes the mask to a cached reflective
 * constructor so the class's zero defaults apply. media may be null or absent, but a JSON null in
 * a numeric field throws.
 */
package com.garnoto.tile.notificationcenter.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class NotificationContentDataIntermediate2JsonAdapter(moshi: Moshi) : JsonAdapter<NotificationContentDataIntermediate2>() {
    /**
     * selectName returns 0 to 3 in this order, matching the when branches, or -1 for an unknown
     * key.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "latitude",
            "longitude",
            "h_accuracy",
            "media"
        )

    private val doubleAdapter: JsonAdapter<Double> =
        moshi.adapter(Double::class.java, emptySet(), "latitude")

    private val floatAdapter: JsonAdapter<Float> =
        moshi.adapter(Float::class.java, emptySet(), "accuracy")

    private val nullableMediaResourceIntermediate2Adapter:
            JsonAdapter<MediaResourceIntermediate2?> =
        moshi.adapter(MediaResourceIntermediate2::class.java, emptySet(), "media")

    @Volatile
    private var constructorRef: Constructor<NotificationContentDataIntermediate2>? = null

    override fun fromJson(reader: JsonReader): NotificationContentDataIntermediate2 {
        // When a key is absent, these zeros are only placeholders passed to the defaults
        // constructor, which substitutes the declared default because the mask bit is still set.
        var latitude: Double = 0.0
        var longitude: Double = 0.0
        var accuracy: Float = 0.0f
        var media: MediaResourceIntermediate2? = null
        // A cleared bit marks a defaulted property that was read from the JSON.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    latitude = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "latitude", "latitude", reader)
                    // Bits 0, 1 and 2 mark latitude, longitude and h_accuracy. media has no bit
                    // because the class gives it no default; its local simply starts null.
                    mask0 = mask0 and (1 shl 0).inv()
                }
                1 -> {
                    longitude = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "longitude", "longitude", reader)
                    mask0 = mask0 and (1 shl 1).inv()
                }
                2 -> {
                    accuracy = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "accuracy", "h_accuracy", reader)
                    mask0 = mask0 and (1 shl 2).inv()
                }
                3 -> media = nullableMediaResourceIntermediate2Adapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }

            }
        }
        reader.endObject()
        // Clearing all three bits of -1 subtracts 1+2+4, giving -8. For example, a body holding
        // only latitude leaves mask -2, so the defaults constructor runs and fills longitude and
        // accuracy with 0.0.
        if (mask0 == -8) {
            // Every defaulted property was present.
            return NotificationContentDataIntermediate2(
                latitude = latitude,
                longitude = longitude,
                accuracy = accuracy,
                media = media
            )
        }
        // Some defaults are needed, so go through the synthetic defaults constructor.
        val localConstructor: Constructor<NotificationContentDataIntermediate2> = this.constructorRef
            ?: NotificationContentDataIntermediate2::class.java.getDeclaredConstructor(
                Double::class.javaPrimitiveType,
                Double::class.javaPrimitiveType,
                Float::class.javaPrimitiveType,
                MediaResourceIntermediate2::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // Primitive arguments are boxed for newInstance, and the trailing null fills the marker
        // parameter.
        return localConstructor.newInstance(
            latitude,
            longitude,
            accuracy,
            media,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: NotificationContentDataIntermediate2?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("latitude")
        doubleAdapter.toJson(writer, value_.latitude)
        writer.name("longitude")
        doubleAdapter.toJson(writer, value_.longitude)
        writer.name("h_accuracy")
        floatAdapter.toJson(writer, value_.accuracy)
        // The media name is always written; what appears for a null media depends on the writer
        // and the nullable adapter.
        writer.name("media")
        nullableMediaResourceIntermediate2Adapter.toJson(writer, value_.media)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(58) {
            append("GeneratedJsonAdapter(").append("NotificationContentDataIntermediate2")
            append(')') }
}
