/*
 * Stores notification icons in ObjectBox and reuses a stored row when one with the same archetype
 * code equals the incoming icon. Each icon's image is routed through ObjectBoxMediaResourceDb.
 * Writes and clean-ups run inside BoxStore transactions, so icon rows and media resources change
 * together.
 */
package com.pelsaza.android.data.objectbox.db

import com.pelsaza.android.data.objectbox.remove
import com.pelsaza.android.data.objectbox.table.ObjectBoxNotificationIcon
import com.pelsaza.android.data.objectbox.table.ObjectBoxNotificationIcon_
import com.pelsaza.android.data.table.NotificationIcon
import io.objectbox.BoxStore
import io.objectbox.kotlin.query
import io.objectbox.query.QueryBuilder

class ObjectBoxNotificationIconDb(
    private val boxStoreLazy: dagger.Lazy<BoxStore>,
    private val mediaResourceDb: ObjectBoxMediaResourceDb
) {
    private val boxStore get() = boxStoreLazy.get()
    private val box by lazy { boxStore.boxFor(ObjectBoxNotificationIcon::class.java) }

    fun createOrUpdate(notificationIcon: NotificationIcon?) =
            notificationIcon?.let { icon ->
                boxStore.callInTx {
                    // The case-insensitive code match narrows the candidates. singleOrNull then
                    // returns null when none or several of them equal the input, and in that case
                    // a fresh entity is built from the icon.
                    val currentNotificationIcon = box.query {
                        equal(ObjectBoxNotificationIcon_.archetypeCode, icon.archetypeCode, QueryBuilder.StringOrder.CASE_INSENSITIVE)
                    }.find().singleOrNull {
                        it == icon
                    }

                    val newNotificationIcon = currentNotificationIcon ?: ObjectBoxNotificationIcon.fromNotificationIcon(icon)

                    // The image link is refreshed even on a reused row, and before put, so the
                    // stored icon points at the media resource that was just saved.
                    newNotificationIcon.image = mediaResourceDb.createOrUpdate(icon.image)

                    box.put(newNotificationIcon)

                    newNotificationIcon
                }
            }

    fun cleanUpDatabase() {
        boxStore.runInTx {
            box.remove {
                it.notifications.isEmpty()
            }
            // Runs after the icon removal in the same transaction, so both steps commit or roll
            // back together.
            mediaResourceDb.cleanUpMediaResources()
        }
    }

    fun clear() {
        boxStore.runInTx {
            box.removeAll()
            mediaResourceDb.cleanUpMediaResources()
        }
    }
}
