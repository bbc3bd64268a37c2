/*
 * Implements NotificationDb on ObjectBox, with notifications as the root rows linked to icon,
 * button and content rows from their own db classes. Every write rebuilds the row from the domain
 * Notification and reuses the stored dbId found by the string id, so put overwrites the existing
 * row. A notification with no stored match gets dbId 0 and is inserted. syncNotifications also
 * deletes rows whose id is absent from the new list. cleanUpDatabase never removes notifications;
 * it only asks the child dbs to drop rows no longer referenced.
 */
package com.pelsaza.android.data.objectbox.db

import com.pelsaza.android.data.db.NotificationDb
import com.pelsaza.android.data.objectbox.table.ObjectBoxNotification
import com.pelsaza.android.data.objectbox.table.ObjectBoxNotification_
import com.pelsaza.android.data.table.Notification
import com.pelsaza.utils.rx.share as shareRefCount
import io.objectbox.Box
import io.objectbox.BoxStore
import io.objectbox.kotlin.query
import io.objectbox.query.QueryBuilder
import io.objectbox.rx.RxQuery
import io.reactivex.Observable

class ObjectBoxNotificationDb(
    private val boxStoreLazy: dagger.Lazy<BoxStore>,
    private val notificationIconDb: ObjectBoxNotificationIconDb,
    private val notificationButtonDb: ObjectBoxNotificationButtonDb,
    private val notificationContentDb: ObjectBoxNotificationContentDb
) : NotificationDb {

    private val boxStore: BoxStore
        get() = boxStoreLazy.get()

    private val box: Box<ObjectBoxNotification> by lazy {
        boxStore.boxFor(ObjectBoxNotification::class.java)
    }

    /**
     * Stored rows are returned as Notification, so the list is cast without copying.
     */
    @Suppress("UNCHECKED_CAST")
    override val notificationsObservable: Observable<List<Notification>> =
        Observable.defer {
            // defer delays touching the box, and so the store, until subscription. The comparator
            // sorts each emitted result in memory, newest timestamp first.
            RxQuery.observable(box.query { sort(compareByDescending<ObjectBoxNotification> { it.timestamp }) })
        }.shareRefCount().cast(List::class.java) as Observable<List<Notification>>

    private fun buildNotification(notification: Notification, recordId: Long): ObjectBoxNotification {
        val record = ObjectBoxNotification.fromNotification(notification)
        // Attaching lets the buttons relation be modified on an object that was not loaded from
        // the box.
        box.attach(record)
        // A dbId of 0 makes put insert a new row; otherwise the stored row with that id is
        // overwritten.
        record.dbId = recordId
        record.icon = notificationIconDb.createOrUpdate(notification.icon)
        // The relation is emptied before adding, so the stored buttons end up exactly as in the
        // incoming list.
        record.buttons.clear()
        record.buttons.addAll(notificationButtonDb.createOrUpdate(notification.buttons))
        record.content = notificationContentDb.createOrUpdate(notification.content)

        return record
    }

    override fun cleanUpDatabase() {
        boxStore.runInTx(::cleanUpRecords)
    }

    override fun clear() {
        boxStore.runInTx(Runnable {
            box.removeAll()
            notificationIconDb.clear()
            notificationButtonDb.clear()
            notificationContentDb.clear()
        })
    }

    override fun getMostRecentNotification(): Notification? =
        box.query().orderDesc(ObjectBoxNotification_.timestamp).build().find().firstOrNull()

    override fun getNotification(uuid: String): Notification? =
        box.query().equal(ObjectBoxNotification_.id, uuid, QueryBuilder.StringOrder.CASE_SENSITIVE).build().findFirst()

    override fun syncNotifications(notifications: List<Notification>) {
        boxStore.runInTx { syncNotificationsInTx(notifications) }
    }

    override fun updateNotification(notification: Notification) {
        boxStore.runInTx { updateNotificationInTx(notification) }
    }

    private fun cleanUpRecords() {
        // Child cleanups run in this order inside the outer transaction.
        notificationButtonDb.cleanUpDatabase()
        notificationContentDb.cleanUpDatabase()
        notificationIconDb.cleanUpDatabase()
    }

    private fun syncNotificationsInTx(notifications: List<Notification>) {
        val existingRecordIdMap = box.all.associate { it.id to it.dbId }
        val unusedRecordIds = existingRecordIdMap.toMutableMap()

        // Reuse the stored database id of each known notification; the rest are removed
        val updatedRecords = notifications.map {
            // For example, if the store holds A→5 and B→7 and the input is [A, C], A reuses 5 and
            // C gets 0 (new row). B's 7 is left unclaimed and is removed below.
            val recordId = unusedRecordIds.remove(it.id) ?: 0L
            buildNotification(it, recordId)
        }

        // The rows are removed before the put, both within this transaction.
        box.remove(*unusedRecordIds.values.toLongArray())
        box.put(updatedRecords)
    }

    private fun updateNotificationInTx(notification: Notification) {
        // findUnique returns null when nothing matches, which gives 0 and an insert. It throws if
        // more than one row has this id.
        val recordId = box.query()
            .equal(
                ObjectBoxNotification_.id,
                notification.id,
                QueryBuilder.StringOrder.CASE_SENSITIVE
            )
            .build().findUnique()?.dbId ?: 0L

        val record = buildNotification(notification, recordId)
        box.put(record)
    }
}
