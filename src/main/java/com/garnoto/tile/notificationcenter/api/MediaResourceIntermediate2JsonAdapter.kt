/*
 * Converts MediaResourceIntermediate2 to and from a JSON object with last_modified_timestamp and
 * assets keys. fromJson records in a bit mask whether the timestamp was present. It then builds
 * the object with the plain constructor, or, when the timestamp was absent, with a defaults
 * constructor found by reflection and cached in constructorRef.
 */
package com.garnoto.tile.notificationcenter.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MediaResourceIntermediate2JsonAdapter(
  moshi: Moshi
) : JsonAdapter<MediaResourceIntermediate2>() {

    /**
     * Indices returned by selectName follow this order: 0 for the timestamp, 1 for assets.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("last_modified_timestamp", "assets")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "lastModifiedTimestamp")

    private val collectionOfMediaAssetIntermediate2Adapter: JsonAdapter<Collection<MediaAssetIntermediate2>> = moshi.adapter(Types.newParameterizedType(Collection::class.java, MediaAssetIntermediate2::class.java), emptySet(), "assets")

    @Volatile
    private var constructorRef: Constructor<MediaResourceIntermediate2>? = null

    override fun toString(): String = buildString(48) { append("GeneratedJsonAdapter(MediaResourceIntermediate2)") }

    override fun fromJson(reader: JsonReader): MediaResourceIntermediate2? {
        // Zero is only a placeholder; when the key is absent it is passed but replaced by the
        // default, because its mask bit stays set.
        var lastModifiedTimestamp: Long? = 0L
        // All bits set means every defaulted parameter is still missing; bit 0 stands for the
        // timestamp.
        var mask = -1
        var assets: Collection<MediaAssetIntermediate2>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    lastModifiedTimestamp = longAdapter.fromJson(reader)
                    if (lastModifiedTimestamp == null) {
                        throw Util.unexpectedNull("lastModifiedTimestamp", "last_modified_timestamp", reader)
                    }
                    // Clearing bit 0 turns -1 into -2, marking the timestamp as supplied.
                    mask = mask and 1.inv()
                }
                1 -> {
                    assets = collectionOfMediaAssetIntermediate2Adapter.fromJson(reader) ?: throw Util.unexpectedNull("assets", "assets", reader)
                }
            }
        }
        reader.endObject()
        // -2 means the timestamp was read, so no default is needed and the direct constructor is
        // enough; assets is checked separately because it has no mask bit.
        if (mask == -2) {
            return MediaResourceIntermediate2(
              lastModifiedTimestamp = lastModifiedTimestamp!!,
              assets = assets ?: throw Util.missingProperty("assets", "assets", reader)
            )
        } else {
            // Otherwise the Kotlin defaults constructor (fields, mask, marker) is looked up and
            // kept for later calls; for example, JSON holding only assets leaves mask at -1, so
            // the timestamp's default is used.
            val localConstructor = this.constructorRef ?:
                MediaResourceIntermediate2::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType, Collection::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
            return localConstructor.newInstance(
              lastModifiedTimestamp,
              assets ?: throw Util.missingProperty("assets", "assets", reader),
              mask,
              /* DefaultConstructorMarker = */ null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: MediaResourceIntermediate2?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("last_modified_timestamp")
        longAdapter.toJson(writer, value_.lastModifiedTimestamp)
        writer.name("assets")
        collectionOfMediaAssetIntermediate2Adapter.toJson(writer, value_.assets)
        writer.endObject()
    }
}
