/*
 * Stores notification buttons together with their post actions through
 * ObjectBoxNotificationPostActionDb. Cleanup and clear each change both stores in one transaction,
 * so buttons and post actions are removed together. createOrUpdate reuses a stored row only when
 * title, localized title, list position and action all match and equals agrees. It links a fresh
 * post action to every button on every call.
 */
package com.pelsaza.android.data.objectbox.db

import com.pelsaza.android.data.objectbox.remove
import com.pelsaza.android.data.objectbox.table.ObjectBoxNotificationButton
import com.pelsaza.android.data.objectbox.table.ObjectBoxNotificationButton_
import com.pelsaza.android.data.table.NotificationButton

import io.objectbox.Box
import io.objectbox.BoxStore
import io.objectbox.kotlin.query
import io.objectbox.query.QueryBuilder

class ObjectBoxNotificationButtonDb(
    private val boxStoreLazy: dagger.Lazy<BoxStore>,
    private val notificationPostActionDb: ObjectBoxNotificationPostActionDb
) {

    private val boxStore: BoxStore
        get() = boxStoreLazy.get()

    private val box: Box<ObjectBoxNotificationButton> by lazy {
        boxStore.boxFor(ObjectBoxNotificationButton::class.java)
    }

    fun cleanUpDatabase() {
        boxStore.runInTx {
            // Removes buttons no notification links to, then prunes post actions in the same
            // transaction.
            box.remove { it.notifications.isEmpty() }
            notificationPostActionDb.cleanUpDatabase()
        }
    }

    fun clear() {
        boxStore.runInTx {
            box.removeAll()
            // Both stores are emptied together, or neither is if the transaction fails.
            notificationPostActionDb.clear()
        }
    }

    /**
     * Reuses a stored button only when exactly one stored button equals the given one,
     * then writes all buttons in a single put.
     */
    fun createOrUpdate(buttons: List<NotificationButton>): List<ObjectBoxNotificationButton> {
        // Empty input returns at once without opening a transaction.
        if (buttons.isEmpty()) return listOf()
        return boxStore.callInTx {
            buttons.mapIndexed { index, notificationButton ->
                (box.query {
                    equal(
                        ObjectBoxNotificationButton_.title,
                        notificationButton.title,
                        QueryBuilder.StringOrder.CASE_SENSITIVE
                    )
                    equal(
                        ObjectBoxNotificationButton_.localizedTitle,
                        notificationButton.localizedTitle,
                        QueryBuilder.StringOrder.CASE_SENSITIVE
                    )
                    // The position in the list is part of the key, so the same button at index 1
                    // instead of 0 does not match the stored row.
                    equal(ObjectBoxNotificationButton_.index, index.toLong())
                    equal(
                        ObjectBoxNotificationButton_.action,
                        notificationButton.action,
                        QueryBuilder.StringOrder.CASE_SENSITIVE
                    )
                }.find().singleOrNull { it == notificationButton }
                    ?: ObjectBoxNotificationButton.fromNotificationButton(notificationButton)).also {
                    // Storing the list position keeps the next call's index condition in line with
                    // this order.
                    it.index = index
                    // The post action is stored and reassigned even on reused buttons.
                    it.postAction = notificationPostActionDb.createOrUpdate(notificationButton.postAction)
                }
            }.also {
                // New entities get their ids from this put, inside the same transaction as the
                // lookups.
                box.put(it)
            }
        }
    }
}
