package details

import com.garnoto.tile.pushnotification.TilePushNotificationManager

/**
 * Work TilePushNotificationManager posts to its UI handler for a push, chosen by [kind]:
 * 0 an "NC" push (notification uuid, title, message): the notification center syncs its list and
 *   the message is shown as a notification;
 * 1 an "FMP" push (tile uuid, title, body), the lost-mode message another client sent for the
 *   tile: it is shown as that tile's notification.
 * The values may be null, as the manager checks them only for "NC".
 */
class DetailsOptionsTask(
    @JvmField val manager: TilePushNotificationManager,
    @JvmField val id: String?,
    @JvmField val title: String?,
    @JvmField val message: String?,
    @JvmField val kind: Int
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                manager.notificationCenterDelegate.syncNotifications()
                manager.notificationsDelegate.showTileNotification(title, message, null)
            }
            else -> manager.notificationsDelegate.showTileNotification(title, message, id)
        }
    }
}
