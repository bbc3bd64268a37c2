/*
 * Stores a named NotificationTemplate as its raw JSON string. templateName is unique and indexed,
 * so no two rows share a name. Equality and hashing use the name and the JSON, ignoring dbId.
 */
package com.pelsaza.android.data.objectbox.table

import androidx.core.util.ObjectsCompat
import com.pelsaza.android.data.table.NotificationTemplate
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.annotation.Index
import io.objectbox.annotation.Unique

@Entity
data class ObjectBoxNotificationTemplate(
    @Unique @Index override val templateName: String,
    override val jsonString: String,
    @Id var dbId: Long
) : NotificationTemplate {

    override fun equals(other: Any?): Boolean {
        return if (other is NotificationTemplate) {
            this.templateName == other.templateName && this.jsonString == other.jsonString
        } else false
    }

    override fun hashCode(): Int {
        return ObjectsCompat.hash(templateName, jsonString)
    }

    companion object {

        /**
         * Takes dbId from the caller, so passing an existing row's id makes a put replace that row
         * instead of adding a new one.
         */
        fun fromNotificationTemplate(
            dbId: Long,
            notificationTemplate: NotificationTemplate
        ): ObjectBoxNotificationTemplate =
            notificationTemplate.run {
                ObjectBoxNotificationTemplate(templateName = templateName, jsonString = jsonString, dbId = dbId)
            }
    }
}
