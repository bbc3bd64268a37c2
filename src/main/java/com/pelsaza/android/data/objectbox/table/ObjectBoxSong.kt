/*
 * Stores a song as an ObjectBox entity behind the Song interface, with audioAsset and fwAsset held
 * as two to-one relations to media assets that the matching properties read through.
 */
package com.pelsaza.android.data.objectbox.table

import io.objectbox.BoxStore
import androidx.core.util.ObjectsCompat
import com.pelsaza.android.data.table.MediaAsset
import com.pelsaza.android.data.table.Song
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.relation.ToOne

@Entity
class ObjectBoxSong(
    override val id: Int = 0,
    override val name: String = "",
    @Id var dbId: Long = 0
) : Song {

    /**
     * Set by ObjectBox when the entity is put or read, so its relations can load their targets.
     */
    @JvmField
    @Transient
    internal var __boxStore: BoxStore? = null
    @JvmField
    var audioAssetToOne: ToOne<ObjectBoxMediaAsset> = ToOne(this, ObjectBoxSong_.audioAssetToOne)
    @JvmField
    var fwAssetToOne: ToOne<ObjectBoxMediaAsset> = ToOne(this, ObjectBoxSong_.fwAssetToOne)

    /**
     * Compares against any Song by id, name and both resolved assets, so a call reads through both
     * relations.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is Song) {
            id == other.id
                && name == other.name
                && fwAsset == other.fwAsset
                && audioAsset == other.audioAsset
        } else {
            false
        }
    }

    override val audioAsset: MediaAsset get() = audioAssetToOne.target

    override val fwAsset: MediaAsset get() = fwAssetToOne.target

    /**
     * Hashes the same four values that equals compares.
     */
    override fun hashCode(): Int = ObjectsCompat.hash(
        id, name, fwAsset, audioAsset
    )
}
