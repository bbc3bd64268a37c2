/*
 * Stores a media asset as an ObjectBox entity and exposes the entities that point at it. Media
 * resources reach it through their assets relation, and songs reach it through two separate ToOne
 * fields. The constructor creates these backlink collections, and ObjectBox sets __boxStore on put
 * or read so they can load their targets. Small helpers classify the asset by platform and content
 * type, and equality is by value.
 */
package com.pelsaza.android.data.objectbox.table

import io.objectbox.BoxStore
import androidx.core.util.ObjectsCompat
import com.pelsaza.android.data.table.MediaAsset
import io.objectbox.annotation.Backlink
import io.objectbox.annotation.Convert
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.annotation.Unique
import io.objectbox.relation.ToMany

@Entity
data class ObjectBoxMediaAsset(
    @Unique
    override var uuid: String = "",
    override var contentType: String = "",
    override var url: String? = null,
    override var width: Long = -1,
    @Convert(converter = DensityConverter::class, dbType = String::class)
    override var density: MediaAsset.Density? = null,
    override var height: Long = -1,
    override var aspectRatio: String? = null,
    override var platform: String? = null,

    @Id
    var dbId: Long = 0
) : MediaAsset {

    /**
     * Set by ObjectBox when the entity is put or read, so its relations can load their targets.
     */
    @JvmField
    @Transient
    internal var __boxStore: BoxStore? = null
    /**
     * Holds every ObjectBoxMediaResource whose assets relation includes this asset, filled from
     * that side.
     */
    @Backlink(to = "assets")
    lateinit var mediaResourceAssets: ToMany<ObjectBoxMediaResource>

    /**
     * Songs whose fwAssetToOne points here; this is kept apart from audioAssets, so one asset can
     * serve both roles for different songs.
     */
    @Backlink(to = "fwAssetToOne")
    lateinit var fwAssets: ToMany<ObjectBoxSong>

    @Backlink(to = "audioAssetToOne")
    lateinit var audioAssets: ToMany<ObjectBoxSong>

    /**
     * Builds the lateinit relations with the generated ObjectBoxMediaAsset_ property info, so they
     * exist even for objects created in code. Their targets resolve only after __boxStore is
     * attached.
     */
    init {
        mediaResourceAssets = ToMany(this, ObjectBoxMediaAsset_.mediaResourceAssets)
        fwAssets = ToMany(this, ObjectBoxMediaAsset_.fwAssets)
        audioAssets = ToMany(this, ObjectBoxMediaAsset_.audioAssets)
    }

    /**
     * Case-insensitive, and a null platform yields false instead of throwing: "Android" gives
     * true, null gives false.
     */
    override val isAndroidPlatform: Boolean
        get() = platform?.equals("android", ignoreCase = true) == true

    override val isIosPlatform: Boolean
        get() = platform?.equals("ios", ignoreCase = true) == true

    /**
     * A case-sensitive prefix test: "image/png" gives true, while an empty contentType or
     * "Image/png" gives false.
     */
    override fun isImageType(): Boolean {
        return contentType.startsWith("image")
    }

    /**
     * Replaces the data class's generated equality and compares the eight MediaAsset properties
     * against any implementation. dbId, __boxStore and the relations are ignored.
     */
    override fun equals(other: Any?) = when (other) {
        is MediaAsset -> {
            this.uuid == other.uuid &&
                this.contentType == other.contentType &&
                this.url == other.url &&
                this.width == other.width &&
                this.density == other.density &&
                this.height == other.height &&
                this.aspectRatio == other.aspectRatio &&
                this.platform == other.platform
        }
        else -> {
            false
        }
    }

    /**
     * Hashes the same eight properties that equals compares, which keeps equal assets' hashes
     * equal.
     */
    override fun hashCode() = ObjectsCompat.hash(
        uuid,
        contentType,
        url,
        width,
        density,
        height,
        aspectRatio,
        platform
    )
}
