/*
 * Declares the app's notification surface. Alongside the calls it inherits, it covers
 * tile-specific notifications: find, lost and found, out-of-range, safe-zone, battery, device and
 * song. It also cancels notifications by tag or numeric id and posts a prebuilt Notification under
 * an id. Other calls route an incoming Intent, and the actions behind notification buttons open
 * location, permission, nearby-device or airplane-mode settings, or dismiss a specific
 * notification.
 */
package com.garnoto.tile.responsibilities;

import android.app.Notification;
import android.content.Intent;

import com.pelsaza.core.permissions.PermissionsNotificationDelegate;

import java.util.ArrayList;

/**
 * It extends PermissionsNotificationDelegate and DevNotificationsDelegate, so an implementation
 * must also provide every method those two interfaces declare.
 */
public interface NotificationsDelegate extends PermissionsNotificationDelegate, DevNotificationsDelegate {

    void showAlertNotification(String tileId);

    void showFindNotification();

    void hideFindNotification();

    void showTileNotification(String title, String msg, String tileId);

    void showOutOfRangeNotification();

    void showEmptyNotification();

    void showTileLostNotification();

    void cancelLostNotification();

    void showFoundNotification(String tileId, String title, String msg);

    void showSafeZoneNotification(String title, String msg, String tileId);

    void showNotificationList(ArrayList notifications);

    void showDefaultNotification();

    void showLocationNotification();

    void dismissAllNotifications();

    void showBatteryNotification();

    void showDeviceNotification(String localId);

    void showSongNotification(String localId);

    void hideNotifications();

    void resetNotificationState();
    void cancelAllNotifications();
    void handleNotificationIntent(Intent intent);
    void cancelNotificationWithTag(String tag);
    void cancelNotification(String tag);
    void cancelNotificationById(int id);
    void notifyWithId(int id, Notification notification);

    void showNotificationWithAction(String title, String msg, String actionCopy, String tileId, boolean hideLosConnection, NotificationCenterDelegate listener);

    void clearAllNotifications();
    void clearPendingNotifications();
    void refreshNotifications();

    // Actions of the notification buttons (receivers/NotificationActionReceiver).
    void goToLocationSettings();

    void goToLocationPermissions();

    void goToNearbyDevicePermission();

    void goToAirplaneModeSettings();

    void dismissMalNotification(String tileUuid);

    void dismissLocationPermissionNotification();

    void dismissBluetoothOffNotification();

    /**
     * The reminder that Bluetooth is off (BluetoothNotificationJob shows it at most once a day).
     */
    void showBluetoothNotification();

    void dismissLocationOffNotification();

    void dismissLostModeNotification();

    /**
     * Receives the tile id, title and message of the lost-mode notification that was dismissed,
     * rather than only an id.
     */
    void onLostModeNotificationDismissed(String tileId, String title, String message);

    void showNotificationPermission();
}
