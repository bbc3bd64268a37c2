package com.garnoto.tile.notification

import android.app.PendingIntent
import com.garnoto.tile.activities.MainActivity
import com.garnoto.tile.peltedor.PelteDorActivity
import com.garnoto.tile.receivers.AlarmReceiver
import com.garnoto.tile.receivers.NotificationActionReceiver

/**
 * What a notification tap or action does, as PendingIntentBuilder reads it: the target class
 * and/or intent action, whether it is an activity (0) or a broadcast (1), the EXTRA_LAUNCH_ACTION
 * that MainActivity handles, the ACTION_TYPE that NotificationActionReceiver handles, the
 * PendingIntent flags and an optional fixed request code.
 *
 * PendingIntentBuilder keys extras on the declaration order: ordinals 6 and 7 ask MainActivity for
 * the location permission, ordinal 15 opens find-your-phone. Keep the order.
 */
enum class PendingAction(
    val clazz: Class<*>?,
    val intentAction: String?,
    val intentType: Int,
    val launchAction: String?,
    val actionType: String?,
    val pendingIntentFlags: Int = PendingIntent.FLAG_UPDATE_CURRENT,
    val requestCode: Int? = null
) {
    TILE_EDIT(NotificationActionReceiver::class.java, null, 1, null, "TYPE_TILE_EDIT"),
    REVERSE_RING_FOUND(MainActivity::class.java, null, 0, "EXTRA_LAUNCH_REVERSE_RING_FOUND_IT", null),
    REVERSE_RING_DISMISS(NotificationActionReceiver::class.java, null, 1, null, "ACTION_REVERSE_RING_DISMISS"),
    REMOTE_RING_CONTENT(MainActivity::class.java, null, 0, null, null),
    REMOTE_RING_DISMISS(NotificationActionReceiver::class.java, null, 1, null, "ACTION_REMOTE_RING_DISMISS"),
    LOCATION_SETTINGS(NotificationActionReceiver::class.java, null, 1, null, "ACTION_GO_TO_LOC_SETTINGS"),
    LOCATION_PERMISSION_CONTENT(MainActivity::class.java, null, 0, null, null),
    LOCATION_PERMISSION_REQUEST(MainActivity::class.java, null, 0, null, null),
    LOCATION_PERMISSION_SETTINGS(NotificationActionReceiver::class.java, null, 1, null, "ACTION_GO_TO_LOC_PERMISSIONS"),
    LOCATION_PERMISSION_DISMISS(NotificationActionReceiver::class.java, null, 1, null, "ACTION_LOC_PERMISSION_DISMISS"),
    LOCATION_OFF_DISMISS(NotificationActionReceiver::class.java, null, 1, null, "ACTION_LOC_OFF_DISMISS"),
    BLUETOOTH_OFF_DISMISS(NotificationActionReceiver::class.java, null, 1, null, "ACTION_BT_OFF_DISMISS"),
    NEARBY_DEVICE_PERMISSION(MainActivity::class.java, null, 0, "EXTRA_LAUNCH_NEARBY_DEVICE_PERMISSION", null),
    NEARBY_DEVICE_PERMISSION_SETTINGS(NotificationActionReceiver::class.java, null, 1, null, "ACTION_GO_TO_NEARBY_DEVICE_PERMISSION"),
    AIRPLANE_MODE_SETTINGS(NotificationActionReceiver::class.java, null, 1, null, "TYPE_GO_AIRPLANE_MODE_SETTINGS"),
    FIND_YOUR_PHONE(PelteDorActivity::class.java, null, 0, null, null),
    LOST_MODE_DISMISS(NotificationActionReceiver::class.java, null, 1, null, "TYPE_LOST_MODE_DISMISS"),
    MAL_SAY_THANKS(NotificationActionReceiver::class.java, null, 1, null, "ACTION_MAL_SAY_THANKS"),
    MAL_DISMISS(NotificationActionReceiver::class.java, null, 1, null, "ACTION_MAL_DISMISS"),
    SMART_ALERTS(MainActivity::class.java, null, 0, "EXTRA_LAUNCH_SMART_ALERTS", null),
    NOTIFICATION_CENTER(MainActivity::class.java, null, 0, "EXTRA_LAUNCH_NOTIFICATION_CENTER", null),
    LEFT_BEHIND_ALERT_HELPFUL(MainActivity::class.java, null, 0, "EXTRA_LAUNCH_LHWX", null),
    LEFT_BEHIND_ALERT_NOT_HELPFUL(MainActivity::class.java, null, 0, "EXTRA_LAUNCH_LHWX", null),
    LEFT_BEHIND_ALERT_CLICK(MainActivity::class.java, null, 0, "EXTRA_LAUNCH_LHWX", null),
    LEFT_BEHIND_SEPARATION_ALERT(MainActivity::class.java, null, 0, "EXTRA_LAUNCH_SEPARATION_ALERT_SETUP", null),
    // The alarm that posts the separation alerts setup notification at 10:00
    // (LeftBehindNotificationFactory's action and id 24).
    LEFT_BEHIND_SCHEDULE(
        AlarmReceiver::class.java,
        "com.garnoto.tile.ACTION_SEPARATION_ALERTS_SETUP_NOTIF_TRIGGER",
        1,
        null,
        null,
        requestCode = 24
    ),
    LIR_RESTORE(MainActivity::class.java, null, 0, "EXTRA_LAUNCH_LIR_RESTORE", null)
}
