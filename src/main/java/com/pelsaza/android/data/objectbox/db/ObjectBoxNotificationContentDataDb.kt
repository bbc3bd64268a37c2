/*
 * Keeps notification content data rows in an ObjectBox box, reusing a stored row when one matches
 * incoming data and linking each row to a media record from ObjectBoxMediaResourceDb. Each public
 * method runs in a store transaction, and both removal paths then run the media cleanup in that
 * same transaction. The BoxStore is fetched through dagger.Lazy on each access, so nothing is
 * opened until a method first touches the store.
 */
package com.pelsaza.android.data.objectbox.db

import com.pelsaza.android.data.objectbox.remove
import com.pelsaza.android.data.objectbox.table.ObjectBoxNotificationContentData
import com.pelsaza.android.data.table.NotificationContentData
import io.objectbox.Box
import io.objectbox.BoxStore

class ObjectBoxNotificationContentDataDb(
    private val boxStoreLazy: dagger.Lazy<BoxStore>,
    private val mediaResourceDb: ObjectBoxMediaResourceDb
) {

    private val boxStore: BoxStore
        get() = boxStoreLazy.get()

    /**
     * Created on first use, so building this class does not call boxStoreLazy.get().
     */
    private val box: Box<ObjectBoxNotificationContentData> by lazy {
        boxStore.boxFor(ObjectBoxNotificationContentData::class.java)
    }

    fun cleanUpDatabase() {
        boxStore.runInTx(::cleanUpRecords)
    }

    fun clear() {
        boxStore.runInTx(Runnable {
            box.removeAll()
            // Runs inside the same transaction, after every data row is gone.
            mediaResourceDb.cleanUpMediaResources()
        })
    }

    fun createOrUpdate(contentData: NotificationContentData?): ObjectBoxNotificationContentData? {
        return if (contentData == null) {
            null
        } else {
            // A null input returns null without opening a transaction.
            boxStore.callInTx { createOrUpdateRecord(contentData) }
        }
    }

    private fun cleanUpRecords() {
        // Drop data records no longer referenced by any content
        box.remove { it.contents.isEmpty() }
        // Runs after the removal, so the media cleanup sees the store without the dropped data
        // rows.
        mediaResourceDb.cleanUpMediaResources()
    }

    private fun createOrUpdateRecord(data: NotificationContentData): ObjectBoxNotificationContentData {
        // An existing record is reused only if exactly one stored record equals the data
        val existingRecord = box.query()
            .filter {
                // This filter runs in memory on the query results. If two stored rows both equal
                // the data, singleOrNull returns null and a third row is inserted.
                it.latitude == data.latitude &&
                    it.longitude == data.longitude &&
                    it.accuracy == data.accuracy
            }
            .build()
            .find()
            .singleOrNull { it == data }

        val record = existingRecord
            ?: ObjectBoxNotificationContentData.fromNotificationContentData(data)
        // The media link is refreshed on reused rows too, so a change in media alone still updates
        // the stored row.
        record.media = mediaResourceDb.createOrUpdate(data.media)

        // For a new record, put assigns its id, so the returned object carries the stored id.
        box.put(record)

        return record
    }
}
