/*
 * Reads and writes NotificationIconIntermediate2 as a JSON object with archetype_code and image
 * keys. fromJson uses a one-bit mask to track whether archetype_code arrived. When it did,
 * fromJson calls the data class constructor directly. Otherwise it uses a cached default-argument
 * constructor, so archetypeCode takes its declared default of an empty string. toJson writes both
 * keys back.
 */
package com.garnoto.tile.notificationcenter.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class NotificationIconIntermediate2JsonAdapter(
    moshi: Moshi
) : JsonAdapter<NotificationIconIntermediate2>() {
    /**
     * Index 0 is archetype_code and 1 is image, matching the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("archetype_code", "image")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "archetypeCode")

    private val nullableMediaResourceIntermediate2Adapter: JsonAdapter<MediaResourceIntermediate2?> = moshi.adapter(MediaResourceIntermediate2::class.java, emptySet(), "image")

    @Volatile
    private var constructorRef: Constructor<NotificationIconIntermediate2>? = null

    override fun fromJson(reader: JsonReader): NotificationIconIntermediate2? {
        reader.beginObject()
        var archetypeCode: String? = null
        var image: MediaResourceIntermediate2? = null
        // Only bit 0 is tracked, for archetype_code, which is the one constructor parameter with a
        // default.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    archetypeCode = stringAdapter.fromJson(reader)
                    if (archetypeCode == null) {
                        // An explicit null for archetype_code is an error, unlike a missing key,
                        // which falls back to the default.
                        throw Util.unexpectedNull("archetypeCode", "archetype_code", reader)
                    }
                    mask = mask and (1.inv())
                }
                1 -> {
                    // image may be absent or null, and either case leaves it null.
                    image = nullableMediaResourceIntermediate2Adapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        // 0xfffffffe is -1 with bit 0 cleared, which is true exactly when archetype_code was read.
        if (mask == 0xfffffffe.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return NotificationIconIntermediate2(
                archetypeCode = archetypeCode!!,
                image = image
            )
        }
        // Example: for {"image": null} the mask stays at -1, so this constructor receives a null
        // archetypeCode with bit 0 set. It uses "" in its place and sets image to null. The
        // constructor is looked up once and then cached.
        val localConstructor: Constructor<NotificationIconIntermediate2> =
            this.constructorRef ?: NotificationIconIntermediate2::class.java.getDeclaredConstructor(String::class.java, MediaResourceIntermediate2::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
        return localConstructor.newInstance(archetypeCode, image, mask, null)
    }

    override fun toJson(writer: JsonWriter, value_: NotificationIconIntermediate2?) {
        if (value_ == null) {
            // Callers writing an icon that may be null must wrap this adapter in nullSafe.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("archetype_code")
        stringAdapter.toJson(writer, value_.archetypeCode)
        writer.name("image")
        nullableMediaResourceIntermediate2Adapter.toJson(writer, value_.image)
        writer.endObject()
    }

    override fun toString(): String = buildString(51) {
        append("GeneratedJsonAdapter(").append("NotificationIconIntermediate2")
        append(')')
    }
}
