/*
 * Maps a NotificationContent onto an ObjectBox entity. Text fields are stored as columns,
 * actionParams is stored as one string through StringListConverter, the data object sits behind a
 * to-one relation, and notifications that point at this content are reached through a backlink.
 * Equality and hashing use the NotificationContent fields plus the related data, never dbId. A
 * stored row and an unsaved copy with the same content therefore compare equal.
 */
package com.pelsaza.android.data.objectbox.table

import io.objectbox.BoxStore
import androidx.core.util.ObjectsCompat
import com.pelsaza.android.data.table.NotificationContent
import io.objectbox.annotation.Backlink
import io.objectbox.annotation.Convert
import io.objectbox.annotation.DefaultValue
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.relation.ToMany
import io.objectbox.relation.ToOne

@Entity
data class ObjectBoxNotificationContent(
    override val localizedTitle: String = "",
    override val localizedDescription: String = "",
    @DefaultValue("") override val localizedBadge: String = "",
    override val category: String = "",
    override val action: String = "",
    @Convert(converter = StringListConverter::class, dbType = String::class)
    override val actionParams: List<String> = emptyList(),
    @Id var dbId: Long = 0
) : NotificationContent {

    /**
     * Set by ObjectBox when the entity is put or read, so its relations can load their targets.
     */
    @JvmField
    @Transient
    internal var __boxStore: BoxStore? = null
    /**
     * Assigned in init before any other access. Reading or writing data goes through this
     * relation's target, so equals and hashCode also read the related object.
     */
    lateinit var dataToOne: ToOne<ObjectBoxNotificationContentData>
    override var data: ObjectBoxNotificationContentData?
        get() = dataToOne.target
        set(value) {
           dataToOne.target = value
        }
    /**
     * Filled from the other side of the relation: it holds each ObjectBoxNotification whose
     * contentToOne targets this entity.
     */
    @Backlink(to = "contentToOne")
    lateinit var notifications: ToMany<ObjectBoxNotification>

    /**
     * Both relations must be created here, because the lateinit fields would throw when data or
     * notifications is first touched.
     */
    init {
        dataToOne = ToOne(this, ObjectBoxNotificationContent_.dataToOne)
        notifications = ToMany(this, ObjectBoxNotificationContent_.notifications)
    }

    override fun equals(other: Any?): Boolean {
        return if (other is NotificationContent) {
            this.localizedTitle == other.localizedTitle &&
                this.localizedDescription == other.localizedDescription &&
                this.localizedBadge == other.localizedBadge &&
                this.category == other.category &&
                this.action == other.action &&
                this.actionParams == other.actionParams &&
                this.data == other.data
        } else false
    }

    override fun hashCode(): Int {
        return ObjectsCompat.hash(localizedTitle, localizedDescription, localizedBadge, category, action, actionParams, data)
    }

    companion object {
        /**
         * Copies only the plain fields. data stays unset and dbId stays 0, so the result is a new,
         * unsaved entity with empty relations.
         */
        fun fromNotificationContent(notificationContent: NotificationContent): ObjectBoxNotificationContent =
            notificationContent.run {
                ObjectBoxNotificationContent(
                    localizedTitle = localizedTitle,
                    localizedDescription = localizedDescription,
                    localizedBadge = localizedBadge,
                    category = category,
                    action = action,
                    actionParams = actionParams
                )
            }
    }
}
