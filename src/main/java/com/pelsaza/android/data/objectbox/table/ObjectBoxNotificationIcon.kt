/*
 * Maps a NotificationIcon onto an ObjectBox entity whose image lives behind a to-one relation to
 * ObjectBoxMediaResource. Notifications that use the icon are found through a backlink on
 * iconToOne. Equality and hashing use archetypeCode and the related image, not dbId.
 */
package com.pelsaza.android.data.objectbox.table

import io.objectbox.BoxStore
import androidx.core.util.ObjectsCompat
import com.pelsaza.android.data.table.NotificationIcon
import io.objectbox.annotation.Backlink
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.relation.ToMany
import io.objectbox.relation.ToOne

@Entity
data class ObjectBoxNotificationIcon(
    override val archetypeCode: String = "",
    @Id var dbId: Long = 0
) : NotificationIcon {

    /**
     * Set by ObjectBox when the entity is put or read, so its relations can load their targets.
     */
    @JvmField
    @Transient
    internal var __boxStore: BoxStore? = null
    /**
     * Created in init. Reading or writing image goes through this target, so comparing or hashing
     * two icons also reads their images.
     */
    lateinit var imageToOne: ToOne<ObjectBoxMediaResource>

    override var image: ObjectBoxMediaResource?
        get() = imageToOne.target
        set(value) {
            imageToOne.target = value
        }

    /**
     * Holds each ObjectBoxNotification whose iconToOne points at this entity.
     */
    @Backlink(to = "iconToOne")
    lateinit var notifications: ToMany<ObjectBoxNotification>

    init {
        imageToOne = ToOne(this, ObjectBoxNotificationIcon_.imageToOne)
        notifications = ToMany(this, ObjectBoxNotificationIcon_.notifications)
    }

    override fun equals(other: Any?): Boolean {
        return if (other is NotificationIcon) {
            this.archetypeCode == other.archetypeCode && this.image == other.image
        } else false
    }

    override fun hashCode(): Int {
        return ObjectsCompat.hash(archetypeCode, image)
    }

    companion object {

        /**
         * Copies only archetypeCode. The image relation starts empty and dbId is 0.
         */
        fun fromNotificationIcon(notificationIcon: NotificationIcon): ObjectBoxNotificationIcon =
            notificationIcon.run {
                ObjectBoxNotificationIcon(archetypeCode = archetypeCode)
            }
    }
}
