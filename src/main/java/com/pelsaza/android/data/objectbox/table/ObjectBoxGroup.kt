/*
 * Maps a Group onto an ObjectBox entity so groups can be stored and loaded as rows. Set-valued
 * fields and enum fields pass through converters into String columns, while the remaining scalars
 * are stored as they are. The id field is a unique business key, separate from the numeric
 * database key dbId. Equality and hashing are by value over the Group properties only.
 */
package com.pelsaza.android.data.objectbox.table

import androidx.annotation.Keep
import androidx.core.util.ObjectsCompat
import com.pelsaza.android.data.table.Group
import com.pelsaza.android.data.table.Node
import io.objectbox.annotation.Convert
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.annotation.Uid
import io.objectbox.annotation.Unique

/**
 * Every constructor parameter except childIds has a default, so callers must always supply
 * childIds. A dbId left at 0 marks an object that ObjectBox has not stored yet; ObjectBox assigns
 * the key when the object is put.
 */
@Keep
@Entity
class ObjectBoxGroup(
    @Unique
    override var id: String = "",
    @Convert(converter = StringSetConverter::class, dbType = String::class)
    override var parentIds: Set<String> = emptySet(),
    @Convert(converter = StringSetConverter::class, dbType = String::class)
    override var userNodeRelationIds: Set<String> = emptySet(),
    @Convert(converter = NodeStatusConverter::class, dbType = String::class)
    override var status: Node.Status = Node.Status.UNKNOWN,
    override val ownerUserId: String = "",
    @Convert(converter = NodeTypeConverter::class, dbType = String::class)
    override var nodeType: Node.NodeType = Node.NodeType.GROUP,
    override var lastModifiedTimestamp: Long = 0,
    override var activationTimestamp: Long = 0,
    override var name: String = "",
    override var description: String? = null,
    override var thumbnailImage: String? = null,
    override var imageUrl: String? = null,
    override var productCode: String? = null,
    override var archetypeCode: String? = null,
    @Uid(665801015840532585L)
    override var visible: Boolean = true,
    override var uiIndex: Int = 0,
    @Convert(converter = StringSetConverter::class, dbType = String::class)
    override var childIds: Set<String>,

    @Id
    var dbId: Long = 0
) : Group {
    /**
     * Accepts any Group implementation, not only this class, and compares all seventeen interface
     * properties. dbId is excluded, so an in-memory group and the same data loaded from the box
     * compare equal.
     */
    override fun equals(other: Any?) = when (other) {
        is Group -> {
            // Set properties compare by contents, so parentIds {"a","b"} equals {"b","a"} whatever
            // the iteration order.
            this.id == other.id &&
                this.parentIds == other.parentIds &&
                this.userNodeRelationIds == other.userNodeRelationIds &&
                this.status == other.status &&
                this.ownerUserId == other.ownerUserId &&
                this.nodeType == other.nodeType &&
                this.lastModifiedTimestamp == other.lastModifiedTimestamp &&
                this.activationTimestamp == other.activationTimestamp &&
                this.name == other.name &&
                this.description == other.description &&
                this.thumbnailImage == other.thumbnailImage &&
                this.imageUrl == other.imageUrl &&
                this.productCode == other.productCode &&
                this.archetypeCode == other.archetypeCode &&
                this.visible == other.visible &&
                this.uiIndex == other.uiIndex &&
                this.childIds == other.childIds
        }
        else -> {
            false
        }
    }

    /**
     * Hashes exactly the properties that equals compares and likewise leaves out dbId, so two
     * objects that are equal always get the same hash.
     */
    override fun hashCode() = ObjectsCompat.hash(
        id,
        parentIds,
        userNodeRelationIds,
        status,
        ownerUserId,
        nodeType,
        lastModifiedTimestamp,
        activationTimestamp,
        name,
        description,
        thumbnailImage,
        imageUrl,
        productCode,
        archetypeCode,
        visible,
        uiIndex,
        childIds
    )
}
