/*
 * Syncs, reads and updates notification-center entries: marking all seen, setting state or read
 * status by uuid, recording thanks for a tile and client, and counting unread entries.
 * getNotificationsObservable may return null, so callers must check before subscribing.
 * sendTrustedPlaceFeedback returns the Retrofit Response instead of using a listener, so the
 * caller receives the completed HTTP response and checks its status itself.
 */
package com.garnoto.tile.responsibilities

import com.garnoto.tile.notificationcenter.api.SmartAlertWithTrustedPlaceFeedbackNotification
import com.garnoto.tile.notificationcenter.api.TemplateNotificationResult
import com.pelsaza.android.data.table.Notification
import com.pelsaza.android.network.GenericCallListener
import io.reactivex.Observable
import retrofit2.Response

interface NotificationCenterDelegate {
        fun syncNotifications()
        fun markAllNotificationsAsSeen(listener: GenericCallListener)
        fun setNotificationState(state: Int, notificationUuid: String)
        fun setNotificationAsRead(uuid: String)
        fun setNotificationThanks(tileUuid: String, clientUuid: String)
        fun getUnreadCount(): Int
        fun getNotificationsObservable(): Observable<List<Notification>>?
        fun sendTrustedPlaceFeedback(
                notificationUuid: String?,
                feedbackNotification: SmartAlertWithTrustedPlaceFeedbackNotification?
        ): Response<TemplateNotificationResult>
}
