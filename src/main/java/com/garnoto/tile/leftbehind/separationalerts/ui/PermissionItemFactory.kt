/*
 * Turns live system checks into SmartAlertPermissionItem rows for location, Bluetooth and
 * notifications, plus physical activity when the feature manager enables motion triggers. Each
 * create method pairs a type, icon and label with a status string and an enabled flag.
 * createAllItems collects the rows in that order, and isGranted is true only when each collected
 * item reports enabled.
 */
package com.garnoto.tile.leftbehind.separationalerts.ui

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import com.garnoto.tile.R
import com.garnoto.tile.ble.BleAccessHelper
import com.garnoto.tile.leftbehind.common.SmartAlertImprovementsFeatureManager
import com.garnoto.tile.location.motion.ActivityRecognitionPermissionHelper
import com.garnoto.tile.managers.NotificationInfoManager
import com.garnoto.tile.utils.LocationUtils

/**
 * Builds the smart alert permission rows from the current system state. Every call reads the
 * state afresh.
 */
class PermissionItemFactory(
    private val context: Context,
    private val notificationInfoManager: NotificationInfoManager,
    private val bleAccessHelper: BleAccessHelper,
    private val activityRecognitionHelper: ActivityRecognitionPermissionHelper,
    private val featureManager: SmartAlertImprovementsFeatureManager
) {

    /**
     * Smart alerts need location on and allowed all the time.
     */
    fun createLocationItem(): SmartAlertPermissionItem {
        val locationOn = LocationUtils.isLocationEnabled(context)
        val always = LocationUtils.hasBackgroundLocation(context)
        // The status cases are checked in order, so location off wins over any granted permission.
        // For example, location on with foreground permission only gives while_using, and the
        // enabled flag below is false.
        val status = when {
            !locationOn -> R.string.smart_alert_permission_status_off
            always -> R.string.smart_alert_permission_status_always
            LocationUtils.hasForegroundLocationPermission(context) ->
                R.string.smart_alert_permission_status_while_using
            else -> R.string.smart_alert_permission_status_not_allowed
        }
        // Only location on together with background access counts as enabled; while_using does
        // not.
        return SmartAlertPermissionItem(
            SmartAlertPermissionItem.Type.LOCATION,
            R.drawable.ic_location,
            R.string.smart_alert_permission_location,
            status,
            locationOn && always
        )
    }

    fun createBluetoothItem(): SmartAlertPermissionItem {
        val bluetoothOn = bleAccessHelper.isBluetoothEnabled()
        return SmartAlertPermissionItem(
            SmartAlertPermissionItem.Type.BLUETOOTH,
            R.drawable.bluetooth,
            R.string.smart_alert_permission_bluetooth,
            if (bluetoothOn) R.string.smart_alert_permission_status_on else R.string.smart_alert_permission_status_off,
            bluetoothOn
        )
    }

    fun createNotificationItem(): SmartAlertPermissionItem {
        // Reads the notification setting through the NotificationInfoManager's context rather than
        // the context given to this factory.
        val notificationsOn =
            NotificationManagerCompat.from(notificationInfoManager.context).areNotificationsEnabled()
        return SmartAlertPermissionItem(
            SmartAlertPermissionItem.Type.NOTIFICATION,
            R.drawable.ic_notification,
            R.string.smart_alert_permission_notifications,
            if (notificationsOn) R.string.smart_alert_permission_status_on else R.string.smart_alert_permission_status_off,
            notificationsOn
        )
    }

    /**
     * Physical activity, which motion-triggered smart alerts use.
     */
    fun createMotionItem(): SmartAlertPermissionItem {
        val allowed = activityRecognitionHelper.hasMotionPermission
        // Reuses the location icon. A missing permission shows not_allowed rather than off.
        return SmartAlertPermissionItem(
            SmartAlertPermissionItem.Type.MOTION,
            R.drawable.ic_location,
            R.string.smart_alert_permission_motion,
            if (allowed) R.string.smart_alert_permission_status_on else R.string.smart_alert_permission_status_not_allowed,
            allowed
        )
    }

    /**
     * Whether every permission smart alerts need is already as it should be.
     */
    fun isGranted(): Boolean = createAllItems().all { it.isEnabled() }

    /**
     * Location, Bluetooth and notifications, plus physical activity while motion triggers are on.
     */
    fun createAllItems(): List<SmartAlertPermissionItem> {
        // Location, Bluetooth and notifications always come first, in this order, so isGranted
        // checks three items, or four once the motion row is added.
        val items = mutableListOf(createLocationItem(), createBluetoothItem(), createNotificationItem())
        // The motion row is added only when the feature is on. When it is off, a missing activity
        // permission cannot make isGranted false.
        if (featureManager.isMotionTransitionEnabled()) {
            items.add(createMotionItem())
        }
        return items
    }
}
