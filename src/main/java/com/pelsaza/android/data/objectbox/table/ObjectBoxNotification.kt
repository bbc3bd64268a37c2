/*
 * Maps the Notification interface onto an ObjectBox entity. Scalar fields are stored as
 * properties, list and enum fields go through String converters, and icon, content and buttons are
 * relations reached through ToOne and ToMany objects. The init blocks create those relation
 * objects during construction, so the relation accessors work on every instance. fromNotification
 * copies only the scalar fields, so callers attach the relations afterwards.
 */
package com.pelsaza.android.data.objectbox.table

import androidx.core.util.ObjectsCompat
import com.pelsaza.android.data.table.Notification
import io.objectbox.BoxStore
import io.objectbox.annotation.Convert
import io.objectbox.annotation.DefaultValue
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.annotation.Index
import io.objectbox.relation.ToMany
import io.objectbox.relation.ToOne

@Entity
data class ObjectBoxNotification(
    @Index
    override val id: String = "",
    override val type: String = "",
    override var state: Int = 0,
    override var read: Boolean = false,
    override val timestamp: Long = 0L,
    @DefaultValue("")
    override val localizedHeader: String = "",
    override val localizedTitle: String = "",
    override val localizedDescription: String = "",
    override val action: String = "",
    @Convert(converter = StringListConverter::class, dbType = String::class)
    override val actionParams: List<String> = listOf(),
    @Convert(converter = NotificationButtonLayoutConverter::class, dbType = String::class)
    override val buttonLayout: Notification.ButtonLayout = Notification.ButtonLayout.HORIZONTAL,
    @Id
    var dbId: Long = 0L
) : Notification {

    @Transient
    internal lateinit var __boxStore: BoxStore

    /**
     * [icon] saved as a [ToOne].
     */
    lateinit var iconToOne: ToOne<ObjectBoxNotificationIcon>

    /**
     * Reads and writes go straight to iconToOne, so setting icon changes only the relation target
     * until the object is put.
     */
    override var icon: ObjectBoxNotificationIcon?
        get() = iconToOne.target
        set(value) {
            iconToOne.target = value
        }

    /**
     * [content] saved as a [ToOne].
     */
    lateinit var contentToOne: ToOne<ObjectBoxNotificationContent>

    /**
     * The lateinit relation fields would throw on first access if they were not assigned here.
     * Each ToOne is bound to this instance and to its generated property in
     * ObjectBoxNotification_.
     */
    init {
        iconToOne = ToOne(this, ObjectBoxNotification_.iconToOne)
        contentToOne = ToOne(this, ObjectBoxNotification_.contentToOne)
    }

    override var content: ObjectBoxNotificationContent?
        get() = contentToOne.target
        set(value) {
            contentToOne.target = value
        }

    /**
     * [buttons] saved as a [ToMany].
     */
    override lateinit var buttons: ToMany<ObjectBoxNotificationButton>

    /**
     * equals compares buttons as an ordered list, so the order this comparator gives decides
     * whether two notifications with the same buttons match.
     */
    init {
        // initialize the ToMany field with NOTIFICATION_BUTTON_COMPARATOR as its comparator
        buttons = ToMany<ObjectBoxNotificationButton>(this, ObjectBoxNotification_.buttons)
        buttons.setComparator(NOTIFICATION_BUTTON_COMPARATOR)
    }

    /**
     * Any Notification implementation can match, not only ObjectBoxNotification. dbId is left out,
     * so a fresh copy can equal a stored row with the same content. buttons is turned into a plain
     * List so the comparison runs element by element, in order.
     */
    override fun equals(other: Any?): Boolean {

        return when (other) {
            is Notification -> (other.id == this.id &&
                    other.type == this.type &&
                    other.state == this.state &&
                    other.read == this.read &&
                    other.timestamp == this.timestamp &&
                    other.localizedHeader == this.localizedHeader &&
                    other.localizedTitle == this.localizedTitle &&
                    other.localizedDescription == this.localizedDescription &&
                    other.action == this.action &&
                    other.actionParams == this.actionParams &&
                    other.buttonLayout == this.buttonLayout &&
                    other.icon == this.icon &&
                    other.content == this.content &&
                    this.buttons.toList() == other.buttons)

            else -> false
        }
    }

    /**
     * Uses the fields that equals compares and leaves dbId out.
     */
    override fun hashCode(): Int {
        return ObjectsCompat.hash(
            id,
            type,
            state,
            read,
            timestamp,
            localizedHeader,
            localizedTitle,
            localizedDescription,
            action,
            actionParams,
            buttonLayout,
            icon,
            content,
            buttons
        )
    }

    /**
     * Prints dbId but not icon, content or buttons, so printing it does not touch the relations.
     */
    override fun toString(): String {
        return "ObjectBoxNotification(" +
            "id=$id, " +
            "type=$type, " +
            "state=$state, " +
            "read=$read, " +
            "timestamp=$timestamp, " +
            "localizedHeader=$localizedHeader, " +
            "localizedTitle=$localizedTitle, " +
            "localizedDescription=$localizedDescription, " +
            "action=$action, " +
            "actionParams=$actionParams, " +
            "buttonLayout=$buttonLayout, " +
            "dbId=$dbId" +
            ")"
    }

    /**
     * fromNotification leaves icon, content and buttons empty and dbId at 0, so a put inserts a
     * new object. The copy equals its source only when the source has no icon, no content and no
     * buttons.
     */
    companion object {

        // translate a Notification into an ObjectBoxNotification
        fun fromNotification(notification: Notification): ObjectBoxNotification = ObjectBoxNotification(
            id = notification.id,
            type = notification.type,
            state = notification.state,
            read = notification.read,
            timestamp = notification.timestamp,
            localizedHeader = notification.localizedHeader,
            localizedTitle = notification.localizedTitle,
            localizedDescription = notification.localizedDescription,
            action = notification.action,
            actionParams = notification.actionParams,
            buttonLayout = notification.buttonLayout
        )
    }
}
