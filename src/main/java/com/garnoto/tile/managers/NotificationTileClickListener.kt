package com.garnoto.tile.managers

import android.view.View

/**
 * Action of the restart-network error toast: dismisses that toast. [value] is the action value
 * the toast was shown with.
 */
class NotificationTileClickListener(
    private val notificationsManager: NotificationsManager,
    private val value: String
) : View.OnClickListener {

    override fun onClick(view: View?) {
        notificationsManager.restartNetworkError?.dismiss()
        notificationsManager.restartNetworkError = null
    }
}
