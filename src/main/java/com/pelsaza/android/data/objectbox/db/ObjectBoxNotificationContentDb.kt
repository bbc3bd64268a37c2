/*
 * Keeps notification content rows in ObjectBox, reusing an equal stored row and linking each one
 * to a data row through ObjectBoxNotificationContentDataDb. Cleanup removes content that no
 * notification points to and then runs the data cleanup, which in turn runs the media cleanup, so
 * unreferenced rows are dropped level by level. clear empties this box and then each lower level.
 * Every entry point wraps its work in a store transaction.
 */
package com.pelsaza.android.data.objectbox.db

import com.pelsaza.android.data.objectbox.remove
import com.pelsaza.android.data.objectbox.table.ObjectBoxNotificationContent
import com.pelsaza.android.data.objectbox.table.ObjectBoxNotificationContent_
import com.pelsaza.android.data.table.NotificationContent
import io.objectbox.Box
import io.objectbox.BoxStore
import io.objectbox.query.QueryBuilder

class ObjectBoxNotificationContentDb(
    private val boxStoreLazy: dagger.Lazy<BoxStore>,
    private val notificationContentDataDb: ObjectBoxNotificationContentDataDb
) {

    private val boxStore: BoxStore
        get() = boxStoreLazy.get()

    private val box: Box<ObjectBoxNotificationContent> by lazy {
        boxStore.boxFor(ObjectBoxNotificationContent::class.java)
    }

    fun cleanUpDatabase() {
        boxStore.runInTx(::cleanUpRecords)
    }

    fun clear() {
        boxStore.runInTx(Runnable {
            box.removeAll()
            // Also clears the data rows and, through them, the media rows.
            notificationContentDataDb.clear()
        })
    }

    fun createOrUpdate(content: NotificationContent?): ObjectBoxNotificationContent? {
        return if (content == null) {
            null
        } else {
            boxStore.callInTx { createOrUpdateRecord(content) }
        }
    }

    private fun cleanUpRecords() {
        // Drop content records no longer referenced by any notification
        box.remove { it.notifications.isEmpty() }
        // Runs after the removal, so data rows linked only from the dropped content now have an
        // empty contents list and are removed by the data cleanup.
        notificationContentDataDb.cleanUpDatabase()
    }

    /**
     * The query matches the four strings exactly and case-sensitively in the database, then
     * singleOrNull applies full equality. If two stored rows equal the content, the result is null
     * and a new duplicate row is inserted.
     */
    private fun createOrUpdateRecord(content: NotificationContent): ObjectBoxNotificationContent {
        // An existing record is reused only if exactly one stored record equals the content
        val existingRecord = box.query()
            .equal(ObjectBoxNotificationContent_.localizedTitle, content.localizedTitle, QueryBuilder.StringOrder.CASE_SENSITIVE)
            .equal(ObjectBoxNotificationContent_.localizedDescription, content.localizedDescription, QueryBuilder.StringOrder.CASE_SENSITIVE)
            .equal(ObjectBoxNotificationContent_.category, content.category, QueryBuilder.StringOrder.CASE_SENSITIVE)
            .equal(ObjectBoxNotificationContent_.action, content.action, QueryBuilder.StringOrder.CASE_SENSITIVE)
            .build()
            .find()
            .singleOrNull { it == content }

        val record = existingRecord
            ?: ObjectBoxNotificationContent.fromNotificationContent(content)
        // For null content data, the data db returns null, so the link is cleared.
        record.data = notificationContentDataDb.createOrUpdate(content.data)

        // For a new record, put assigns its id, so the returned object carries the stored id.
        box.put(record)

        return record
    }
}
