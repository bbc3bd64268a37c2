/*
 * Turns the outcome of a diagnostic upload into notification updates for the id given at
 * construction. Every callback first calls showDeviceNotification; success then shows the alert
 * notification, while error and completion both cancel the notification under that id.
 */
package com.garnoto.tile.feedback

import com.pelsaza.android.network.GenericCallListener

internal class DiagnosticNotificationListener(private val feedbackManager: FeedbackManager, private val notificationId: String) : GenericCallListener {

    override fun onSuccess() {
        feedbackManager.notificationsDelegate.showDeviceNotification(notificationId)
        feedbackManager.notificationsDelegate.showAlertNotification(notificationId)
    }

    override fun onError() {
        feedbackManager.notificationsDelegate.showDeviceNotification(notificationId)
        feedbackManager.notificationsDelegate.cancelNotification(notificationId)
    }

    override fun onComplete() {
        feedbackManager.notificationsDelegate.showDeviceNotification(notificationId)
        feedbackManager.notificationsDelegate.cancelNotification(notificationId)
    }
}
