/*
 * Contract for notifications: a live list exposed as a property, lookup by uuid or most recent,
 * syncing from a list, updating one, cleanup, and clearing.
 */
package com.pelsaza.android.data.db

import com.pelsaza.android.data.table.Notification
import io.reactivex.Observable

interface NotificationDb {
    val notificationsObservable: Observable<List<Notification>>

    fun cleanUpDatabase()

    fun clear()

    fun getMostRecentNotification(): Notification?

    fun getNotification(uuid: String): Notification?

    fun syncNotifications(notifications: List<Notification>)

    fun updateNotification(notification: Notification)
}
