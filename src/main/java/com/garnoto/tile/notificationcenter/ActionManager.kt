package com.garnoto.tile.notificationcenter

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import com.garnoto.tile.leftbehind.common.LeftBehindNotificationHelper
import com.garnoto.tile.responsibilities.NotificationCenterDelegate
import com.pelsaza.android.data.sharedprefs.PersistenceDelegate
import com.pelsaza.android.data.table.Notification
import timber.log.Timber

/**
 * Runs the action of a notification-center card or of one of its buttons. A button tap
 * (position 1 or 2) is stored as the notification's state, so the card then shows that button's
 * post-action text; every handled tap marks the notification read.
 */
class ActionManager(
    private val notificationCenterDelegate: NotificationCenterDelegate,
    private val persistenceDelegate: PersistenceDelegate,
    private val leftBehindNotificationHelper: LeftBehindNotificationHelper
) {

    fun performAction(
        activity: FragmentActivity,
        notification: Notification,
        action: String,
        actionParams: List<String>,
        position: Int
    ) {
        Timber.d("performAction: uuid=${notification.id} action=$action position=$position")
        if (position == Notification.STATE_BUTTON_1 || position == Notification.STATE_BUTTON_2) {
            notificationCenterDelegate.setNotificationState(position, notification.id)
        }
        notificationCenterDelegate.setNotificationAsRead(notification.id)
        when (action) {
            // The button state stored above already marks the card dismissed.
            Notification.ACTION_DISMISS -> Unit
            ACTION_UNDISMISS -> notificationCenterDelegate.setNotificationState(Notification.STATE_NONE, notification.id)
            ACTION_OPEN_URL, ACTION_OPEN_URL_EXTERNAL -> openUrl(activity, actionParams.firstOrNull())
            else -> Timber.w("performAction: unhandled action=$action")
        }
    }

    private fun openUrl(activity: FragmentActivity, url: String?) {
        if (url.isNullOrEmpty()) {
            Timber.w("openUrl: no url")
            return
        }
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: ActivityNotFoundException) {
            Timber.w("openUrl: no activity for url=$url")
        }
    }

    companion object {
        const val ACTION_UNDISMISS = "undismissNotification"
        const val ACTION_OPEN_URL = "openUrl"
        const val ACTION_OPEN_URL_EXTERNAL = "openUrlInExternalBrowser"
    }
}
