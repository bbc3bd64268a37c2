/*
 * Builds a Runnable that reports a found tile, and the constructor used picks the path. The first
 * constructor stores a NotificationsManager and sets kind 0. The second stores a
 * TilePushNotificationManager and sets kind 1. run() casts target back to the matching manager. It
 * reads the shared notificationCenterDelegate field as a delegate or as a directions URL string,
 * so that field's real type depends on which constructor built the object.
 */
package app.notify

import com.garnoto.tile.R
import com.garnoto.tile.managers.NotificationsManager
import com.garnoto.tile.pushnotification.TilePushNotificationManager
import com.garnoto.tile.responsibilities.NotificationCenterDelegate
import app.ui.radio.NotificationActionCallback

/**
 * Reports a found tile. Kind 0 shows a toast through [NotificationsManager].
 * Kind 1 shows a push notification through [TilePushNotificationManager].
 */
class FoundNotificationRunnable : Runnable {
    val tag: String
    val tileName: String
    val tileUuid: String?
    val byMember: Boolean
    /**
     * Holds a NotificationCenterDelegate when the first constructor built the object and the
     * directionsUrl string when the second did; run() casts it according to kind.
     */
    val notificationCenterDelegate: Any?
    val target: Any
    /**
     * The first constructor sets 0 and the second sets 1; run() treats any value other than 0 as
     * the push-notification path.
     */
    val kind: Int

    constructor(
        notificationsManager: NotificationsManager,
        byMember: Boolean,
        tileName: String,
        tag: String,
        notificationCenterDelegate: NotificationCenterDelegate?,
        tileUuid: String?
    ) {
        kind = 0
        target = notificationsManager
        this.tag = tag
        this.tileName = tileName
        this.tileUuid = tileUuid
        this.byMember = byMember
        this.notificationCenterDelegate = notificationCenterDelegate
    }

    constructor(
        pushNotificationManager: TilePushNotificationManager,
        tileName: String,
        tag: String,
        tileUuid: String?,
        directionsUrl: String?,
        byMember: Boolean
    ) {
        kind = 1
        target = pushNotificationManager
        this.tag = tag
        this.tileName = tileName
        this.tileUuid = tileUuid
        this.byMember = byMember
        this.notificationCenterDelegate = directionsUrl
    }

    override fun run() {
        if (kind != 0) {
            val manager = target as TilePushNotificationManager
            manager.notificationsDelegate.showNotificationWithAction(
                tileName,
                tag,
                tileUuid,
                notificationCenterDelegate as String?,
                byMember,
                manager.notificationCenterDelegate
            )
            // A null tileUuid skips this step; otherwise the tile is marked as not lost after the
            // notification has been shown.
            tileUuid?.let { manager.lostTileDelegate.setTileIsLost(it, false) }
        } else {
            val manager = target as NotificationsManager
            val delegate = notificationCenterDelegate as NotificationCenterDelegate?
            val context = manager.context
            val message: String
            // A find by a member gets a two-button toast whose listeners share the delegate and
            // uuid and differ only by index 0 and 1. Any other find gets a progress toast with
            // callback kind 2.
            if (byMember) {
                message = context.getString(R.string.tile_found_by_member_notification_msg, tileName)
                manager.toastDelegate.showTwoButtonToast(
                    manager.context,
                    tag,
                    message,
                    NotificationClickListener2(delegate, tileUuid, 0),
                    NotificationClickListener2(delegate, tileUuid, 1)
                )
            } else {
                message = context.getString(R.string.tile_found_notification_msg, tileName)
                val listener = NotificationActionCallback(2)
                manager.toastDelegate.showProgressToast(manager.context, tag, message, listener)
            }
        }
    }
}
