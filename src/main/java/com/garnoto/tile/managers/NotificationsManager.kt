package com.garnoto.tile.managers

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.garnoto.tile.R
import com.garnoto.tile.featureflags.AutoFixRestartFeatureManager
import com.garnoto.tile.jobmanager.NotificationChannelFactory
import com.garnoto.tile.locationhistory.TileLocationRepository
import com.garnoto.tile.markaslost.LostTileDelegate
import com.garnoto.tile.notification.PendingAction
import com.garnoto.tile.notification.PendingIntentBuilder
import com.garnoto.tile.notification.PendingIntentFactory
import com.garnoto.tile.responsibilities.NotificationCenterDelegate
import com.garnoto.tile.responsibilities.NotificationsDelegate
import com.garnoto.tile.responsibilities.TileEventAnalyticsDelegate
import com.garnoto.tile.responsibilities.TileToastDelegate
import com.garnoto.tile.tiles.TilesDelegate
import com.garnoto.tile.tiles.truewireless.NodeCache
import com.garnoto.tile.utils.AndroidUtils
import com.pelsaza.android.analytics.dcs.Dcs
import com.pelsaza.core.appstate.AppStateTrackerDelegate
import timber.log.Timber
import java.util.ArrayList

/**
 * Posts the app's system notifications and its in-app toasts. Notifications about one tile are
 * tagged with the tile id, so a later one for the same tile replaces the earlier; the others use
 * fixed ids.
 */
class NotificationsManager(
    @JvmField val context: Context,
    @JvmField val tilesDelegate: TilesDelegate,
    @JvmField val nodeCache: NodeCache,
    @JvmField val tileLocationRepository: TileLocationRepository,
    @JvmField val toastDelegate: TileToastDelegate,
    @JvmField val notificationCenterDelegate: NotificationCenterDelegate,
    @JvmField val tileEventAnalyticsDelegate: TileEventAnalyticsDelegate,
    @JvmField val lostTileDelegate: LostTileDelegate,
    @JvmField val notificationChannelFactory: NotificationChannelFactory,
    @JvmField val appStateTrackerDelegate: AppStateTrackerDelegate,
    @JvmField val autoFixRestartFeatureManager: AutoFixRestartFeatureManager,
    @JvmField val androidUtils: AndroidUtils,
    @JvmField val pendingIntentFactory: PendingIntentFactory
) : NotificationsDelegate {

    @JvmField
    val notificationManager: NotificationManager =
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    /**
     * The toast shown for the restart-network error; kept so it can be dismissed.
     */
    @JvmField
    var restartNetworkError: TileToastDelegate.TileToastController? = null

    init {
        // The start builds this manager (the lifecycle objects take it), so the channels that the
        // app posts on exist from then on.
        notificationChannelFactory.createNotificationChannels()
    }

    private var devNotificationsEnabled = false
    private var nextDevNotificationId = DEV_NOTIFICATION_ID_BASE

    fun showNotification(id: Int, notification: Notification) {
        notificationManager.notify(id, notification)
    }

    fun showNotification(tag: String?, id: Int, notification: Notification) {
        notificationManager.notify(tag, id, notification)
    }

    private fun buildNotification(title: String?, msg: String?, channelId: String = DEFAULT_CHANNEL_ID): Notification =
        NotificationCompat.Builder(context, channelId)
            .setSmallIcon(context.applicationInfo.icon)
            .setContentTitle(title)
            .setContentText(msg)
            .setStyle(NotificationCompat.BigTextStyle().bigText(msg))
            .setAutoCancel(true)
            .build()

    /**
     * The diagnostic report (FeedbackManager) went out: DiagnosticNotificationListener passes the
     * report's id, and the notification under it now says the report is done.
     */
    override fun showAlertNotification(tileId: String) {
        notificationManager.notify(tileId, TILE_NOTIFICATION_ID,
            buildNotification(context.getString(R.string.report_issue), context.getString(R.string.done)))
    }

    override fun showFindNotification() {
        notificationManager.notify(FIND_NOTIFICATION_ID,
            buildNotification(context.getString(R.string.find_your_phone),
                context.getString(R.string.find_your_phone_notification), FMP_CHANNEL_ID))
    }

    override fun hideFindNotification() {
        notificationManager.cancel(FIND_NOTIFICATION_ID)
    }

    /**
     * A null tileId (a notification-center push, DetailsOptionsTask) posts it untagged.
     */
    override fun showTileNotification(title: String, msg: String, tileId: String?) {
        notificationManager.notify(tileId, TILE_NOTIFICATION_ID, buildNotification(title, msg))
    }

    override fun showOutOfRangeNotification() {
        Timber.d("showOutOfRangeNotification")
    }

    override fun showEmptyNotification() {
        Timber.d("showEmptyNotification")
    }

    override fun showTileLostNotification() {
        Timber.d("showTileLostNotification")
    }

    override fun cancelLostNotification() {
        notificationManager.cancel(LOST_NOTIFICATION_ID)
    }

    override fun showFoundNotification(tileId: String, title: String, msg: String) {
        notificationManager.notify(tileId, FOUND_NOTIFICATION_ID, buildNotification(title, msg))
    }

    override fun showSafeZoneNotification(title: String, msg: String, tileId: String) {
        notificationManager.notify(tileId, SAFE_ZONE_NOTIFICATION_ID,
            buildNotification(title, msg, SMART_ALERTS_CHANNEL_ID))
    }

    /**
     * Each element that is a Notification is posted under its own position as id.
     */
    override fun showNotificationList(notifications: ArrayList<*>) {
        notifications.forEachIndexed { index, item ->
            if (item is Notification) {
                notificationManager.notify(LIST_NOTIFICATION_ID_BASE + index, item)
            }
        }
    }

    override fun showDefaultNotification() {
        Timber.d("showDefaultNotification")
    }

    override fun showLocationNotification() {
        Timber.d("showLocationNotification")
    }

    override fun dismissAllNotifications() {
        notificationManager.cancelAll()
    }

    override fun showBatteryNotification() {
        Timber.d("showBatteryNotification")
    }

    override fun showDeviceNotification(localId: String) {
        Timber.d("showDeviceNotification localId=%s", localId)
    }

    /**
     * The diagnostic report (FeedbackManager) is uploading: shown under the report's id with
     * indeterminate progress; DiagnosticNotificationListener replaces it (sent) or cancels it
     * (failed) under the same tag when the upload ends.
     */
    override fun showSongNotification(localId: String) {
        notificationManager.notify(localId, TILE_NOTIFICATION_ID,
            NotificationCompat.Builder(context, DEFAULT_CHANNEL_ID)
                .setSmallIcon(context.applicationInfo.icon)
                .setContentTitle(context.getString(R.string.report_issue))
                .setProgress(0, 0, true)
                .build())
    }

    override fun hideNotifications() {
        notificationManager.cancelAll()
    }

    override fun resetNotificationState() {
        restartNetworkError = null
    }

    override fun cancelAllNotifications() {
        notificationManager.cancelAll()
    }

    override fun handleNotificationIntent(intent: Intent) {
        Timber.d("handleNotificationIntent action=%s", intent.action)
    }

    override fun cancelNotificationWithTag(tag: String) {
        notificationManager.cancel(tag, TILE_NOTIFICATION_ID)
    }

    override fun cancelNotification(tag: String) {
        notificationManager.cancel(tag, TILE_NOTIFICATION_ID)
    }

    override fun cancelNotificationById(id: Int) {
        notificationManager.cancel(id)
    }

    override fun notifyWithId(id: Int, notification: Notification) {
        notificationManager.notify(id, notification)
    }

    /**
     * A Tile found by another user (the MAL push through FoundNotificationRunnable, PATY through
     * DispatchRunnable). Both callers pass, in this order, the notification's uuid, the finder's
     * client uuid, the Tile's uuid, its name and whether the community found it. The
     * notification names the Tile and is tagged by it under MAL_NOTIFICATION_ID; its action says
     * thanks to the finder and dismissing it dismisses the thanks (NotificationActionReceiver's
     * MAL actions); the notification center syncs, as for an NC push.
     */
    override fun showNotificationWithAction(
        notificationUuid: String, clientUuid: String, tileUuid: String, tileName: String,
        communityFound: Boolean, listener: NotificationCenterDelegate
    ) {
        listener.syncNotifications()
        val msg = context.getString(if (communityFound) R.string.tile_found_by_member_notification_msg
            else R.string.tile_found_notification_msg, tileName)
        val thanks = pendingIntentFactory.createBuilder(PendingAction.MAL_SAY_THANKS)
        val dismiss = pendingIntentFactory.createBuilder(PendingAction.MAL_DISMISS)
        for (builder in listOf(thanks, dismiss)) {
            builder.extras.putString("NOTIFICATION_UUID", notificationUuid)
            builder.extras.putString("TILE_ID", tileUuid)
            builder.extras.putString("CLIENT_UUID", clientUuid)
        }
        notificationManager.notify(tileUuid, MAL_NOTIFICATION_ID,
            NotificationCompat.Builder(context, DEFAULT_CHANNEL_ID)
                .setSmallIcon(context.applicationInfo.icon)
                .setContentTitle(tileName)
                .setContentText(msg)
                .setAutoCancel(true)
                .setDeleteIntent(dismiss.build())
                .addAction(0, context.getString(R.string.say_thanks), thanks.build())
                .build())
    }

    override fun clearAllNotifications() {
        notificationManager.cancelAll()
    }

    /**
     * Runs on each app foreground (TileAppStateListener). What counts as pending is unknown: no
     * code here marks a notification so. A cancelAll here wiped the reminders on every foreground,
     * so nothing is cancelled.
     */
    override fun clearPendingNotifications() {
        Timber.d("clearPendingNotifications")
    }

    override fun refreshNotifications() {
        notificationCenterDelegate.syncNotifications()
    }

    // Actions of the notification buttons (receivers/NotificationActionReceiver). The settings
    // screens are opened as a new task, since the caller is a broadcast receiver.

    private fun startSettingsActivity(intent: Intent) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
        } catch (e: android.content.ActivityNotFoundException) {
            Timber.e("no activity for %s: %s", intent.action, e.message)
        }
    }

    private fun appDetailsSettingsIntent(): Intent =
        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))

    override fun goToLocationSettings() {
        dismissLocationOffNotification()
        startSettingsActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
    }

    override fun goToLocationPermissions() {
        dismissLocationPermissionNotification()
        startSettingsActivity(appDetailsSettingsIntent())
    }

    override fun goToNearbyDevicePermission() {
        notificationManager.cancel(NEARBY_DEVICE_PERMISSION_NOTIFICATION_ID)
        startSettingsActivity(appDetailsSettingsIntent())
    }

    override fun goToAirplaneModeSettings() {
        notificationManager.cancel(AIRPLANE_MODE_NOTIFICATION_ID)
        startSettingsActivity(Intent(Settings.ACTION_AIRPLANE_MODE_SETTINGS))
    }

    /**
     * MAL notifications are tagged with the tile's uuid; a null uuid cancels the untagged one.
     */
    override fun dismissMalNotification(tileUuid: String?) {
        notificationManager.cancel(tileUuid, MAL_NOTIFICATION_ID)
    }

    override fun dismissLocationPermissionNotification() {
        notificationManager.cancel(LOCATION_PERMISSION_NOTIFICATION_ID)
    }

    /**
     * The Bluetooth-off reminder; dismissing it sends BLUETOOTH_OFF_DISMISS (NotificationActionReceiver),
     * and dismissBluetoothOffNotification cancels it.
     */
    override fun showBluetoothNotification() {
        val msg = context.getString(R.string.cant_find_tile_if_bluetooth_off)
        val deleteIntent = PendingIntentBuilder(pendingIntentFactory.context, PendingAction.BLUETOOTH_OFF_DISMISS,
            pendingIntentFactory.targetSdkHelper).build()
        notificationManager.notify(BLUETOOTH_OFF_NOTIFICATION_ID,
            NotificationCompat.Builder(context, DEFAULT_CHANNEL_ID)
                .setSmallIcon(context.applicationInfo.icon)
                .setContentTitle(context.getString(R.string.bluetooth_disabled))
                .setContentText(msg)
                .setStyle(NotificationCompat.BigTextStyle().bigText(msg))
                .setAutoCancel(true)
                .setDeleteIntent(deleteIntent)
                .build())
    }

    override fun dismissBluetoothOffNotification() {
        notificationManager.cancel(BLUETOOTH_OFF_NOTIFICATION_ID)
    }

    override fun dismissLocationOffNotification() {
        notificationManager.cancel(LOCATION_OFF_NOTIFICATION_ID)
    }

    override fun dismissLostModeNotification() {
        notificationManager.cancel(LOST_NOTIFICATION_ID)
    }

    /**
     * Records the dismissal with the tile and the text the notification showed.
     */
    override fun onLostModeNotificationDismissed(tileId: String?, title: String?, message: String?) {
        val event = Dcs.createEvent("DID_DISMISS_LOST_MODE_NOTIFICATION", "UserAction", "B")
        event.putString("tile_id", tileId)
        event.putString("title", title)
        event.putString("message", message)
        event.send()
    }

    /**
     * When the user has turned the app's notifications off, opens the app's notification
     * settings so they can be turned back on.
     */
    override fun showNotificationPermission() {
        if (NotificationManagerCompat.from(context).areNotificationsEnabled()) {
            return
        }
        val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
            .putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
        startSettingsActivity(intent)
    }

    // Permission and notification-settings events. NearbyDevicePermissionRequestManager shows the
    // nearby-device permission notification through onNotificationsDisabled and drops it through
    // onRationaleRequested once the permission is held; LocationPermissionsRequestManager shows the
    // location permission notification through onPermissionPromptShown and drops it through
    // onNotificationPromptDismissed when location connects. The others are only logged here.
    override fun onNotificationsEnabled() = Timber.d("onNotificationsEnabled")
    override fun onNotificationsDisabled() = showPermissionNotification(NEARBY_DEVICE_PERMISSION_NOTIFICATION_ID,
        R.string.banner_nearby_device_permission_title, R.string.banner_nearby_device_permission_body,
        PendingAction.NEARBY_DEVICE_PERMISSION, PendingAction.NEARBY_DEVICE_PERMISSION_SETTINGS)
    override fun onNotificationSettingsOpened() = Timber.d("onNotificationSettingsOpened")
    override fun onNotificationPromptShown() = Timber.d("onNotificationPromptShown")
    override fun onNotificationPromptDismissed() = dismissLocationPermissionNotification()
    override fun onPermissionGranted() = Timber.d("onPermissionGranted")
    override fun onPermissionDenied() = Timber.d("onPermissionDenied")
    override fun onRationaleRequested() = notificationManager.cancel(NEARBY_DEVICE_PERMISSION_NOTIFICATION_ID)
    override fun onPermissionPromptShown() = showPermissionNotification(LOCATION_PERMISSION_NOTIFICATION_ID,
        R.string.location_permission_title, R.string.location_permission_explanation,
        PendingAction.LOCATION_PERMISSION_CONTENT, PendingAction.LOCATION_PERMISSION_SETTINGS)
    override fun onPermissionPromptDismissed() = Timber.d("onPermissionPromptDismissed")

    /**
     * A missing-permission notification: a tap opens the app, which asks for the permission
     * ([content]); its button opens the app's settings (NotificationActionReceiver, [settings]).
     */
    private fun showPermissionNotification(id: Int, title: Int, msg: Int, content: PendingAction, settings: PendingAction) {
        val text = context.getString(msg)
        notificationManager.notify(id,
            NotificationCompat.Builder(context, DEFAULT_CHANNEL_ID)
                .setSmallIcon(context.applicationInfo.icon)
                .setContentTitle(context.getString(title))
                .setContentText(text)
                .setStyle(NotificationCompat.BigTextStyle().bigText(text))
                .setAutoCancel(true)
                .setContentIntent(PendingIntentBuilder(pendingIntentFactory.context, content, pendingIntentFactory.targetSdkHelper).build())
                .addAction(0, context.getString(R.string.go_to_settings),
                    PendingIntentBuilder(pendingIntentFactory.context, settings, pendingIntentFactory.targetSdkHelper).build())
                .build())
    }

    override fun setDevNotificationsEnabled(isEnabled: Boolean) {
        devNotificationsEnabled = isEnabled
    }

    /**
     * Shown only while dev notifications are enabled; returns the id used, or -1 when nothing
     * was shown. A null id takes the next free dev id.
     */
    override fun showDevNotification(notificationId: Int?, title: String, body: String): Int {
        if (!devNotificationsEnabled) {
            return -1
        }
        val id = notificationId ?: nextDevNotificationId++
        notificationManager.notify(id, buildNotification(title, body))
        return id
    }

    companion object {
        const val DEFAULT_CHANNEL_ID = "default_tile_channel_id"
        const val SMART_ALERTS_CHANNEL_ID = "smart_alerts_channel_id"
        const val FMP_CHANNEL_ID = "fmp_channel_id"

        const val TILE_NOTIFICATION_ID = 1
        const val FIND_NOTIFICATION_ID = 2
        const val LOST_NOTIFICATION_ID = 4
        const val FOUND_NOTIFICATION_ID = 5
        const val SAFE_ZONE_NOTIFICATION_ID = 6
        const val MAL_NOTIFICATION_ID = 7
        const val LOCATION_PERMISSION_NOTIFICATION_ID = 10
        const val BLUETOOTH_OFF_NOTIFICATION_ID = 11
        const val LOCATION_OFF_NOTIFICATION_ID = 12
        const val NEARBY_DEVICE_PERMISSION_NOTIFICATION_ID = 13
        const val AIRPLANE_MODE_NOTIFICATION_ID = 14
        const val LIST_NOTIFICATION_ID_BASE = 100
        const val DEV_NOTIFICATION_ID_BASE = 10000
    }
}
