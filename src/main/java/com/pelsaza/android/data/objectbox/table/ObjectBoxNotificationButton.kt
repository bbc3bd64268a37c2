/*
 * Maps the NotificationButton interface onto an ObjectBox entity. actionParams and buttonStyle are
 * stored as Strings through converters, and postAction is held in a ToOne relation. The
 * notifications backlink is the reverse side of ObjectBoxNotification.buttons, so one button can
 * appear under several notifications. Equality is by content and leaves out index, dbId and the
 * backlink.
 */
package com.pelsaza.android.data.objectbox.table

import androidx.core.util.ObjectsCompat
import com.pelsaza.android.data.table.NotificationButton
import io.objectbox.BoxStore
import io.objectbox.annotation.Backlink
import io.objectbox.annotation.Convert
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.relation.ToMany
import io.objectbox.relation.ToOne

@Entity
data class ObjectBoxNotificationButton(
    override val title: String = "",
    override val localizedTitle: String = "",
    override val action: String = "",
    @Convert(converter = StringListConverter::class, dbType = String::class)
    override val actionParams: List<String> = listOf(),
    @Convert(converter = NotificationButtonStyleConverter::class, dbType = String::class)
    override val buttonStyle: NotificationButton.ButtonStyle = NotificationButton.ButtonStyle.PRIMARY,
    var index: Int = 0,
    @Id
    var dbId: Long = 0L
) : NotificationButton {

    @Transient
    internal lateinit var __boxStore: BoxStore

    /**
     * [postAction] saved as a [ToOne].
     */
    lateinit var postActionToOne: ToOne<ObjectBoxNotificationPostAction>

    override var postAction: ObjectBoxNotificationPostAction?
        get() = postActionToOne.target
        set(value) {
            postActionToOne.target = value
        }

    /**
     * ObjectBox fills this from the buttons relation of ObjectBoxNotification. It is not stored on
     * the button itself.
     */
    @Backlink(to = "buttons")
    lateinit var notifications: ToMany<ObjectBoxNotification>

    /**
     * Both relation objects are created during construction, so postAction and notifications can
     * be used on any instance without hitting an uninitialized lateinit field.
     */
    init {
        postActionToOne = ToOne(this, ObjectBoxNotificationButton_.postActionToOne)
        notifications = ToMany(this, ObjectBoxNotificationButton_.notifications)
    }

    /**
     * notifications is left out so that comparison does not loop, since
     * ObjectBoxNotification.equals compares its buttons. index and dbId are also skipped, so
     * buttons in different positions or rows can be equal.
     */
    override fun equals(other: Any?): Boolean {

        return when (other) {
            is NotificationButton -> (
                other.title == this.title &&
                    other.localizedTitle == this.localizedTitle &&
                    other.action == this.action &&
                    other.actionParams == this.actionParams &&
                    other.buttonStyle == this.buttonStyle &&
                    other.postAction == this.postAction)

            else -> false
        }
    }

    override fun hashCode(): Int {
        return ObjectsCompat.hash(title, localizedTitle, action, actionParams, buttonStyle, postAction)
    }

    override fun toString(): String {
        return "ObjectBoxNotificationButton(" +
            "title=$title, " +
            "localizedTitle=$localizedTitle, " +
            "action=$action, " +
            "actionParams=$actionParams, " +
            "buttonStyle=$buttonStyle, " +
            "index=$index, " +
            "dbId=$dbId" +
            ")"
    }

    companion object {

        /**
         * Copies only the scalar fields, so postAction stays null and index and dbId stay 0. The
         * copy equals its source only when the source has no postAction.
         */
        fun fromNotificationButton(notificationButton: NotificationButton): ObjectBoxNotificationButton = ObjectBoxNotificationButton(
            title = notificationButton.title,
            localizedTitle = notificationButton.localizedTitle,
            action = notificationButton.action,
            actionParams = notificationButton.actionParams,
            buttonStyle = notificationButton.buttonStyle
        )
    }
}
