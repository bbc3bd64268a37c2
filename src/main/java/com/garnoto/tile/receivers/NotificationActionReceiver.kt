/*
 * Routes taps on notification actions to the matching delegate, keyed on the intent's
 * "ACTION_TYPE" string extra. onAppStart calls ensureInitialized before touching the injected
 * context, then registers this same instance for one broadcast action. Most branches make a single
 * delegate call. The smart-alert branch ("TYPE_LHWX") goes furthest: it cancels the notification,
 * marks it read, logs an analytics event and, only when the user gave feedback, stores a state and
 * sends the helpful feedback.
 */
package com.garnoto.tile.receivers

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.text.TextUtils
import com.garnoto.tile.TileApplication
import com.garnoto.tile.responsibilities.TileEventAnalyticsDelegate
import com.garnoto.tile.applifecycle.AppLifecycleObject
import com.garnoto.tile.leftbehind.common.LeftBehindNotificationHelper
import com.garnoto.tile.managers.RingNotifier
import com.garnoto.tile.responsibilities.AccountDelegate
import com.garnoto.tile.responsibilities.NotificationCenterDelegate
import com.garnoto.tile.responsibilities.NotificationsDelegate
import com.garnoto.tile.utils.AppTargetSdkHelper
import com.pelsaza.android.analytics.dcs.Dcs
import com.pelsaza.android.analytics.dcs.logEvent
import com.pelsaza.core.app.process.logging.StartReason
import com.pelsaza.core.di.DaggerReceiver
import javax.inject.Inject
import timber.log.Timber

/**
 * Every dependency is a lateinit field filled by inject(), so reading one before injection throws.
 */
class NotificationActionReceiver : DaggerReceiver(), AppLifecycleObject {
    @Inject
    lateinit var context: Context

    @Inject
    lateinit var accountDelegate: AccountDelegate

    @Inject
    lateinit var notificationsDelegate: NotificationsDelegate

    @Inject
    lateinit var notificationCenterDelegate: NotificationCenterDelegate

    @Inject
    lateinit var leftBehindNotificationHelper: LeftBehindNotificationHelper

    @Inject
    lateinit var tileEventAnalyticsDelegate: TileEventAnalyticsDelegate

    @Inject
    lateinit var ringNotifier: RingNotifier

    @Inject
    lateinit var appTargetSdkHelper: AppTargetSdkHelper

    override fun inject() {
        TileApplication.appComponent().injectNotificationActionReceiver(this)
    }

    override fun getStartReason(): StartReason {
        return StartReason.NotificationAction
    }

    override fun handleIntent(context: Context, intent: Intent) {
        Timber.d("onReceive")
        val actionType = intent.getStringExtra("ACTION_TYPE")
        // A missing or unlisted ACTION_TYPE matches no branch, and the intent is ignored.
        when (actionType) {
            "ACTION_GO_TO_LOC_SETTINGS" -> {
                notificationsDelegate.goToLocationSettings()
            }
            "ACTION_MAL_SAY_THANKS" -> {
                val notificationUuid = intent.getStringExtra("NOTIFICATION_UUID")
                val tileUuid = intent.getStringExtra("TILE_ID")
                val clientUuid = intent.getStringExtra("CLIENT_UUID")
                // The MAL notification is dismissed even when extras are missing; thanks are sent
                // only when all three ids are present.
                notificationsDelegate.dismissMalNotification(tileUuid)
                if (notificationUuid != null && tileUuid != null && clientUuid != null) {
                    accountDelegate.sayThanks(notificationUuid, tileUuid, clientUuid)
                }
            }
            "ACTION_LOC_PERMISSION_DISMISS" ->
                notificationsDelegate.dismissLocationPermissionNotification()

            "ACTION_GO_TO_LOC_PERMISSIONS" ->
                notificationsDelegate.goToLocationPermissions()

            "ACTION_REVERSE_RING_DISMISS" ->
                ringNotifier.cancelPhoneRing(true)

            "ACTION_REMOTE_RING_DISMISS",
            "TYPE_TILE_EDIT" -> {
                // The remote-ring dismiss and tile-edit actions both stop the phone ring with
                // false, while the reverse-ring dismiss above passes true.
                ringNotifier.cancelPhoneRing(false)
            }
            "TYPE_LHWX" -> {
                // The id is read as an int extra, so a missing extra gives -1.
                notificationsDelegate.cancelNotificationById(intent.getIntExtra("NOTIFICATION_UUID", -1))

                val smartAlertNotifId: String =
                    intent.getStringExtra("SMART_ALERT_NOTIF_ID") ?: return
                val smartAlertKeyId: String? = intent.getStringExtra("SMART_ALERT_KEY_ID")
                val ttuuid: String? = intent.getStringExtra("TILE_ID")
                val smartAlertType: String? = intent.getStringExtra("SMART_ALERT_TYPE")
                val isNotifIdPresent = !TextUtils.isEmpty(smartAlertNotifId)
                if (isNotifIdPresent) {
                    notificationCenterDelegate.setNotificationAsRead(smartAlertNotifId)
                }
                // Whether DID_HELP is present tells a feedback button from a plain open. For
                // example, DID_HELP=false logs "unhelpful", while no DID_HELP extra logs "open".
                val hasDidHelpExtra = intent.hasExtra("DID_HELP")
                val didHelp: Boolean = intent.getBooleanExtra("DID_HELP", false)
                logEvent(
                    eventName = "DID_TAKE_ACTION_PUSH_NOTIFICATION",
                    type = "UserAction",
                    priority = "A",
                ) {
                    put("type", "smart_alerts")
                    put("name", "smart_alert_notification")
                    put("source", "android_client")
                    if (hasDidHelpExtra) {
                        put(
                            key = "action",
                            value = if (didHelp) "helpful" else "unhelpful",
                        )
                    } else {
                        put("action", "open")
                    }
                }
                // A plain open ends here, after logging, with no state change or feedback.
                if (!hasDidHelpExtra) return
                if (isNotifIdPresent) {
                    // State 1 is stored for helpful and 2 for unhelpful.
                    notificationCenterDelegate.setNotificationState(
                        if (didHelp) 1 else 2,
                        smartAlertNotifId,
                    )
                }

                // Report feedback when the user marked the alert as helpful
                if (didHelp) {
                    // smartAlertKeyId is passed as both eventUUID and feedbackId, and the tile id
                    // is passed as source.
                    leftBehindNotificationHelper.sendFeedback(
                        eventUUID = smartAlertKeyId,
                        notifId = smartAlertNotifId,
                        source = ttuuid,
                        feedbackId = smartAlertKeyId,
                        smartAlertType = smartAlertType,
                        isServerRequest = true,
                    )
                }
            }
            "ACTION_GO_TO_NEARBY_DEVICE_PERMISSION" ->
                notificationsDelegate.goToNearbyDevicePermission()

            "ACTION_BT_OFF_DISMISS" ->
                notificationsDelegate.dismissBluetoothOffNotification()

            "ACTION_LOC_OFF_DISMISS" ->
                notificationsDelegate.dismissLocationOffNotification()

            "TYPE_LOST_MODE_DISMISS" -> {
                notificationsDelegate.dismissLostModeNotification()
                val tileId = intent.getStringExtra("TILE_ID")
                val title = intent.getStringExtra("TITLE")
                val message = intent.getStringExtra("MESSAGE")
                // Any of these extras may be null and is passed on unchanged.
                notificationsDelegate.onLostModeNotificationDismissed(tileId, title, message)
            }

            "ACTION_MAL_DISMISS" -> {
                val notificationUuid = intent.getStringExtra("NOTIFICATION_UUID")
                val tileUuid = intent.getStringExtra("TILE_ID")
                notificationsDelegate.dismissMalNotification(tileUuid)
                // The thanks dismissal needs both ids, although the notification was already
                // dismissed above.
                if (tileUuid != null && notificationUuid != null) {
                    accountDelegate.dismissThanks(notificationUuid, tileUuid)
                }
            }
            "TYPE_GO_AIRPLANE_MODE_SETTINGS" -> {
                notificationsDelegate.goToAirplaneModeSettings()
                // The event is sent after the settings navigation has been requested.
                Dcs.createEvent(
                    eventName = "DID_CLICK_TOGGLE_AIRPLANE_MODE_NOTIFICATION",
                    type = "UserAction",
                    priority = "C",
                ).send()
            }
        }
    }

    /**
     * Every intent is accepted, and filtering happens through ACTION_TYPE in handleIntent.
     */
    override fun shouldHandle(intent: Intent): Boolean = true

    override fun onAppStart() {
        ensureInitialized()
        val intentFilter = IntentFilter("com.garnoto.tile.NotificationActionReceiver")
        // From Android 13 the not-exported flag keeps other apps' broadcasts out; older versions
        // register without flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(this, intentFilter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            context.registerReceiver(this, intentFilter)
        }
    }
}
