package com.garnoto.tile.responsibilities

import com.garnoto.tile.notificationcenter.api.SmartAlertWithTrustedPlaceFeedbackNotification
import com.pelsaza.android.network.GenericCallListener
import io.reactivex.internal.operators.observable.ObservableSubscribeOn
import retrofit2.Response

interface NotificationCenterDelegate {
        fun fetchNotifications(listener: GenericCallListener?)
        fun deleteNotification(notificationId: String, userId: String)
        fun dismissNotification(notificationId: String)
        fun clearNotifications()
        fun updateNotificationStatus(status: Int, notificationId: String)
        fun getUnreadCount(): Int
        /**
         * Returns RxJava's internal ObservableSubscribeOn type rather than Observable, which ties
         * callers to that class.
         */
        fun getNotificationsObservable() : ObservableSubscribeOn<*>
        /**
         * Returns the raw Retrofit Response instead of using a callback, so the caller checks its
         * status and body.
         */
        fun sendTrustedPlaceFeedback(
                notificationId: String,
                freshNotificationResponse: SmartAlertWithTrustedPlaceFeedbackNotification
        ): Response<*>
}
