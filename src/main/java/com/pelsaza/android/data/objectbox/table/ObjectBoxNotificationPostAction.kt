/*
 * Maps a NotificationPostAction onto an ObjectBox entity. Text and action are columns,
 * actionParams is kept as one string through StringListConverter, and the buttons that trigger it
 * are collected through a backlink on postActionToOne. Equality and hashing cover only
 * localizedText, action and actionParams, so dbId and buttons never affect them. Two actions that
 * differ only in their buttons are equal.
 */
package com.pelsaza.android.data.objectbox.table

import io.objectbox.BoxStore
import androidx.core.util.ObjectsCompat
import com.pelsaza.android.data.table.NotificationPostAction
import io.objectbox.annotation.Backlink
import io.objectbox.annotation.Convert
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.relation.ToMany

@Entity
data class ObjectBoxNotificationPostAction(
    override val localizedText: String = "",
    override val action: String = "",
    @Convert(converter = StringListConverter::class, dbType = String::class)
    override val actionParams: List<String> = emptyList(),
    @Id var dbId: Long = 0
) : NotificationPostAction {

    /**
     * Set by ObjectBox when the entity is put or read, so its relations can load their targets.
     */
    @JvmField
    @Transient
    internal var __boxStore: BoxStore? = null
    /**
     * Never set directly: it holds each ObjectBoxNotificationButton whose postActionToOne points
     * at this entity.
     */
    @Backlink(to = "postActionToOne")
    lateinit var buttons: ToMany<ObjectBoxNotificationButton>

    init {
        buttons = ToMany(this, ObjectBoxNotificationPostAction_.buttons)
    }

    override fun equals(other: Any?): Boolean {
        return if (other is NotificationPostAction) {
            this.localizedText == other.localizedText &&
                this.action == other.action &&
                this.actionParams == other.actionParams
        } else false
    }

    override fun hashCode(): Int {
        return ObjectsCompat.hash(localizedText, action, actionParams)
    }

    companion object {

        /**
         * Builds a new entity with dbId 0 from the three plain fields. The buttons relation starts
         * empty.
         */
        fun fromNotificationPostAction(
            notificationPostAction: NotificationPostAction
        ): ObjectBoxNotificationPostAction = notificationPostAction.run {
            ObjectBoxNotificationPostAction(
                localizedText = localizedText,
                action = action,
                actionParams = actionParams
            )
        }
    }
}
