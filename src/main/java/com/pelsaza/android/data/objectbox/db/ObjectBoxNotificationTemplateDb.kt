/*
 * Replaces the stored notification templates with a given list while each surviving template keeps
 * its database id. It also looks templates up by exact, case-sensitive name.
 */
package com.pelsaza.android.data.objectbox.db

import com.pelsaza.android.data.db.NotificationTemplateDb
import com.pelsaza.android.data.objectbox.table.ObjectBoxNotificationTemplate
import com.pelsaza.android.data.objectbox.table.ObjectBoxNotificationTemplate_
import com.pelsaza.android.data.table.NotificationTemplate
import io.objectbox.Box
import io.objectbox.BoxStore
import io.objectbox.kotlin.query
import io.objectbox.query.QueryBuilder

class ObjectBoxNotificationTemplateDb(
    private val boxStoreLazy: dagger.Lazy<BoxStore>
) : NotificationTemplateDb {
    private val boxStore get() = boxStoreLazy.get()
    private val box: Box<ObjectBoxNotificationTemplate> by lazy {
        boxStore.boxFor(ObjectBoxNotificationTemplate::class.java)
    }

    override fun syncTemplates(notificationTemplates: List<NotificationTemplate>) {
        boxStore.runInTx {
            // Maps each stored name to its id. Entries are removed as incoming templates claim
            // them, so whatever remains is the stale set. Example: stored A=1 and B=2 with
            // incoming A and C gives A id 1 and C id 0, and id 2 is deleted.
            val dbIdByTemplateName = box.all.associate { it.templateName to it.dbId }.toMutableMap()
            val newObjectBoxNotificationTemplates = mutableListOf<ObjectBoxNotificationTemplate>()

            notificationTemplates.forEach { notificationTemplate ->
                val dbId = dbIdByTemplateName.remove(notificationTemplate.templateName) ?: 0L

                newObjectBoxNotificationTemplates.add(
                    ObjectBoxNotificationTemplate.fromNotificationTemplate(dbId, notificationTemplate)
                )
            }

            // Templates no longer present in the new list are deleted
            box.remove(* dbIdByTemplateName.values.toLongArray())
            // A dbId of 0 makes ObjectBox assign a new id on put, and a claimed id overwrites that
            // row. An incoming name that appears twice gets 0 the second time and becomes a second
            // row.
            box.put(newObjectBoxNotificationTemplates)
        }
    }

    /**
     * findUnique returns null when no template has this name and throws if more than one does.
     */
    override fun getTemplate(templateName: String): ObjectBoxNotificationTemplate? =
        box.query {
            equal(
                ObjectBoxNotificationTemplate_.templateName,
                templateName,
                QueryBuilder.StringOrder.CASE_SENSITIVE
            )
        }.findUnique()

    override fun clear() {
        box.removeAll()
    }
}
