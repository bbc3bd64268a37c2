/*
 * Keeps notification post actions in ObjectBox and deduplicates them by exact localized text and
 * action, so equal actions share one row. createOrUpdate runs in a transaction. The clean-up and
 * clear calls run without an explicit one.
 */
package com.pelsaza.android.data.objectbox.db

import com.pelsaza.android.data.objectbox.remove
import com.pelsaza.android.data.objectbox.table.ObjectBoxNotificationPostAction
import com.pelsaza.android.data.objectbox.table.ObjectBoxNotificationPostAction_
import com.pelsaza.android.data.table.NotificationPostAction
import io.objectbox.BoxStore
import io.objectbox.kotlin.query
import io.objectbox.query.QueryBuilder

class ObjectBoxNotificationPostActionDb(private val boxStoreLazy: dagger.Lazy<BoxStore>) {
    private val boxStore get() = boxStoreLazy.get()
    private val box by lazy { boxStore.boxFor(ObjectBoxNotificationPostAction::class.java) }

    fun createOrUpdate(postAction: NotificationPostAction?) =
            postAction?.let { notificationPostAction ->
                boxStore.callInTx {
                    // ObjectBox's query builder combines both conditions with AND, and both
                    // compare case-sensitively. singleOrNull yields null for zero or for several
                    // equal matches, and either case leads to a new row.
                    val currentNotificationPostAction = box.query {
                        equal(ObjectBoxNotificationPostAction_.localizedText, notificationPostAction.localizedText, QueryBuilder.StringOrder.CASE_SENSITIVE)
                        equal(ObjectBoxNotificationPostAction_.action, notificationPostAction.action, QueryBuilder.StringOrder.CASE_SENSITIVE)
                    }.find().singleOrNull {
                        it == notificationPostAction
                    }

                    val newNotificationPostAction = currentNotificationPostAction
                            ?: ObjectBoxNotificationPostAction.fromNotificationPostAction(notificationPostAction)

                    box.put(newNotificationPostAction)

                    newNotificationPostAction
                }
            }

    fun cleanUpDatabase() {
        // Passes a predicate that selects post actions with an empty buttons relation to the
        // project's remove extension.
        box.remove {
            it.buttons.isEmpty()
        }
    }

    fun clear() {
        box.removeAll()
    }
}
