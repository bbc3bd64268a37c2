/*
 * Posts the left-behind smart alert for one tile and handles what follows from it: analytics, taps
 * on the notification, and helpful or not-helpful answers. sendNotification looks up the tile and
 * logs a sent event. It then builds yes, no and click PendingIntents that all carry the same
 * random string id, posts the notification under that id's hashCode, and schedules a feedback
 * record keyed by the string. When their ids are present, the feedback paths (sendFeedback,
 * handleSmartAlertFeedback, handleFeedbackResponse) lead to logHelpfulFeedback, which logs the
 * answer and cancels the notification by hashing the string again, so cancelling works only if
 * that same string reaches it.
 */
package com.garnoto.tile.leftbehind.common

import android.app.Activity
import android.app.Notification
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import com.garnoto.tile.R
import com.garnoto.tile.leftbehind.lefthomewithoutx.ui.LeftHomeWithoutXFeedbackActivity
import com.garnoto.tile.locationhistory.TileLocationRepository
import com.garnoto.tile.notification.PendingIntentFactory
import com.garnoto.tile.notification.TileNotificationBuilder
import com.garnoto.tile.notificationcenter.api.SmartAlertFeedbackNotification
import com.garnoto.tile.responsibilities.NotificationsDelegate
import com.garnoto.tile.tiles.truewireless.NodeCache
import com.pelsaza.android.analytics.dcs.Dcs
import com.pelsaza.android.analytics.dcs.logEvent
import com.pelsaza.android.data.table.Node
import com.pelsaza.android.data.table.Tile
import com.pelsaza.android.time.TileClock
import com.pelsaza.utils.TileBundle
import timber.log.Timber
import java.util.UUID

class LeftBehindNotificationHelper(
    val context: Context,
    private val nodeCache: NodeCache,
    val notificationsDelegate: NotificationsDelegate,
    private val tileClock: TileClock,
    private val leftBehindLogger: LeftBehindLogger,
    private val scheduler: SmartAlertNotificationJob.Scheduler,
    private val leftBehindLauncher: LeftBehindLauncher,
    private val tileLocationRepository: TileLocationRepository,
    val pendingIntentFactory: PendingIntentFactory,
) {

    fun sendNotification(session: LeftBehindSession, tileId: String, intervalTime: Long) {
        // An unknown tile id ends the call before anything is logged, posted or scheduled.
        val tile = nodeCache.findNodeById(tileId)
        if (tile == null) {
            Timber.i("Tile is null. Not creating the notification")
            return
        }

        val datetimeRange = tileLocationRepository.getLastTileLocation(tile)
        // Age of the tile's last known location in ms, or -1 when there is none; e.g. a clock of
        // 1,000,000 and an endTimestamp of 940,000 give 60,000. The -1 marker makes
        // logSmartAlertSentEvent leave age_of_lps out.
        val ageOfLps = datetimeRange?.let { tileClock.currentTimeMillis() - it.endTimestamp } ?: -1L

        logSmartAlertSentEvent(
            smartAlertId = session.id,
            type = session.type,
            trigger = session.trigger,
            tile = tile,
            intervalTime = intervalTime,
            ageOfLps = ageOfLps
        )

        val trustedPlace = session.smartAlertLocation
        val trustedPlaceName = trustedPlace.name

        val notificationId = (UUID.randomUUID().toString())

        // A record of this alert built from the tile, the session and its place, stamped with the
        // current time; it is not posted here but handed to the scheduler at the end together with
        // the string id.
        val clientNotification = SmartAlertFeedbackNotification
            .getLeftYWithoutXFeedbackNotification(
                tileClock.currentTimeMillis(),
                tile.id,
                tile.name,
                tile.archetypeCode,
                session.id,
                trustedPlace.latitude,
                trustedPlace.longitude,
                trustedPlace.radius,
                tile.lastModifiedTimestamp,
                trustedPlace.id,
                trustedPlaceName
            )

        val tileId = tile.id
        val tileName = tile.name
        // The int id used to post the notification, and by logHelpfulFeedback to cancel it;
        // String.hashCode is deterministic, so the same UUID string always gives the same int.
        val notificationIdAsInt = notificationId.hashCode()
        val smartAlertId = session.id
        val smartAlertType = session.type
        val respondedYesIntent = pendingIntentFactory.buildLeftBehindAlertHelpfulIntent(
            notificationUuid = notificationIdAsInt,
            didHelp = true,
            tileUUId = tileId,
            smartAlertLocationKeyId = smartAlertId,
            smartAlertType = smartAlertType
        )
        val respondedNoIntent = pendingIntentFactory.buildLeftBehindNotHelpedAlert(
            notificationUuid = notificationIdAsInt,
            didHelp = false,
            tileUUId = tileId,
            smartAlertLocationKeyId = smartAlertId,
            smartAlertType = smartAlertType
        )
        val onClickIntent = pendingIntentFactory.buildLeftBehindClickNotification(
            notificationUuid = notificationIdAsInt,
            tileUUId = tileId,
            smartAlertLocationKeyId = smartAlertId,
            smartAlertType = smartAlertType
        )
        // The string id goes into the extras of all three intents before the build() calls further
        // down turn them into PendingIntents, so each carries the full string as well as its
        // hashCode.
        if (notificationId.isNotEmpty()) {
            respondedYesIntent.extras.putString("SMART_ALERT_NOTIF_ID", notificationId)
            respondedNoIntent.extras.putString("SMART_ALERT_NOTIF_ID", notificationId)
            onClickIntent.extras.putString("SMART_ALERT_NOTIF_ID", notificationId)
        }

        // The title takes the tile name; the body takes the place name first and the tile name
        // second, in the order of the string's format arguments.
        val alertTitle = context.getString(R.string.smart_alert_title, tileName)
        val alertBody = context.getString(R.string.left_behind_desc, trustedPlaceName, tileName)
        val yesFeedback = context.getString(R.string.smart_alert_feedback_notif_helpful)
        val noFeedback = context.getString(R.string.smart_alert_feedback_notif_not_helpful)
        val yesPendingIntent = respondedYesIntent.build()
        val noPendingIntent = respondedNoIntent.build()
        val clickPendingIntent = onClickIntent.build()

        // Max priority, two feedback actions (helpful, not helpful) and a tap target; the sound is
        // the app's bundled turn_around resource on the notification stream.
        val turnAroundNoSoundNotification =
            TileNotificationBuilder(context, "no_sound_smart_alerts_channel_id")
                .setTitleText(alertTitle)
                .setText(alertBody)
                .setTickerText(alertTitle)
                .setPriority(Notification.PRIORITY_MAX)
                .addAction(Notification.Action(R.drawable.checkmark, yesFeedback, yesPendingIntent))
                .addAction(Notification.Action(R.drawable.x, noFeedback, noPendingIntent))
                .setContentIntent(clickPendingIntent)
                .setSound(getTurnAroundSoundUri(context), AudioManager.STREAM_NOTIFICATION)
                .build()

        logEvent("DID_RECEIVE_PUSH_NOTIFICATION", "UserAction", "A") {
            bundle.put("source", "android_client")
            bundle.put("type", "smart_alerts")
            bundle.put("name", "smart_alert_notification")
        }

        // Posting comes after all logging; the scheduled record is keyed by the string id, not the
        // int.
        notificationsDelegate.notifyWithId(notificationIdAsInt, turnAroundNoSoundNotification)
        scheduler.schedule(notificationId, clientNotification)
    }

    /**
     * Builds the sent event. Optional fields (location age, archetype and product codes, firmware
     * version) are left out rather than logged empty, and firmware version is added only when the
     * node is a Tile.
     */
    private fun logSmartAlertSentEvent(
        smartAlertId: String,
        type: String,
        trigger: String,
        tile: Node,
        intervalTime: Long,
        ageOfLps: Long
    ) {
        val bundle = TileBundle().apply {
            put("smart_alert_id", smartAlertId)
            put("type", type)
            put("trigger", trigger)
            put("interval_time", intervalTime)
            put("timestamp", leftBehindLogger.currentTime())
            if (ageOfLps != -1L) put("age_of_lps", ageOfLps)
            put("device_name", tile.name)
            put("tile_id", tile.id)
            tile.archetypeCode?.let { put("archetype_code", it) }
            tile.productCode?.let { put("product_code", it) }
            if (tile is Tile) {
                tile.firmwareVersion?.let { put("firmware_version", it) }
            }
        }
        leftBehindLogger.logEvent("LEFT_HOME_WITHOUT_X_SMART_ALERT_SENT", "TileApp", "A", bundle)
    }

    /**
     * Records a feedback answer twice, once through leftBehindLogger and once as a Dcs event; only
     * the Dcs event carries openFromHome, as its source. It then dismisses the posted notification
     * when its string id is known.
     */
    fun logHelpfulFeedback(
        openFromHome: String,
        notificationUUID: String?,
        tileUUID: String,
        smartAlertId: String,
        type: String,
        didHelp: Boolean
    ) {
        val bundleSA = TileBundle().apply {
            put("smart_alert_id", smartAlertId)
            put("tile_id", tileUUID)
            put("type", type)
            put("response", didHelp)
        }
        leftBehindLogger.logEvent(
            eventKey = "TAPPED_LEFT_HOME_WITHOUT_X_SMART_ALERT_FEEDBACK",
            eventType = "UserAction",
            "B",
            bundle = bundleSA
        )

        Dcs.createEvent("SA_DID_TAP_HELPFUL_FEEDBACK", "UserAction", "B").apply {
            bundle.put("smart_alert_id", smartAlertId)
            bundle.put("source", openFromHome)
            bundle.put("type", type)
            bundle.put("tile_id", tileUUID)
            putBoolean("response", didHelp)
        }.send()

        // A null id means there is no notification to dismiss; the int is recomputed from the
        // string exactly as in sendNotification.
        notificationUUID?.let { notificationsDelegate.cancelNotificationById(it.hashCode()) }
    }

    /**
     * Handles a tap on the alert itself: logs the open with openFrom as its name, then opens the
     * left-behind flow for the tile with type as the discovery point and fixed source and screen
     * values.
     */
    fun onNotificationClicked(
        host: FragmentActivity,
        tileUUID: String,
        type: String,
        openFrom: String
    ) {
        logEvent("DID_TAKE_ACTION_PUSH_NOTIFICATION", "UserAction", "A") {
            bundle.put("type", "smart_alerts")
            bundle.put("name", openFrom)
            bundle.put("source", "android_client")
            bundle.put("action", "open")
        }
        val fragmentManager = host.supportFragmentManager
        leftBehindLauncher.launchLeftBehind(
            host,
            fragmentManager,
            source = "smart_alerts_notification",
            screen = "notification_center_screen",
            discoveryPoint = type,
            nodeId = tileUUID
        )
    }

    /**
     * Logs that a smart alert notification named [name] was posted, as sendNotification does for
     * the alert itself.
     */
    fun sendNotificationEvent(name: String) {
        logEvent("DID_RECEIVE_PUSH_NOTIFICATION", "UserAction", "A") {
            bundle.put("source", "android_client")
            bundle.put("type", "smart_alerts")
            bundle.put("name", name)
        }
    }

    /**
     * The separation alerts setup notification was tapped: logs the open and shows the separation
     * alerts screen for the tile (or the tile list when tileId is null).
     */
    fun launchSeparationAlertSetup(
        host: FragmentActivity,
        source: String,
        tileId: String?,
        notificationName: String
    ) {
        logEvent("DID_TAKE_ACTION_PUSH_NOTIFICATION", "UserAction", "A") {
            bundle.put("type", "smart_alerts")
            bundle.put("name", notificationName)
            bundle.put("source", "android_client")
            bundle.put("action", "open")
        }
        leftBehindLauncher.launchLeftBehind(
            host,
            host.supportFragmentManager,
            source = source,
            screen = source,
            discoveryPoint = notificationName,
            nodeId = tileId
        )
    }

    /**
     * A feedback answer that arrived without a screen (the notification action receiver): records
     * it as handleFeedbackResponse does. Without a tile or smart alert id there is nothing to
     * record.
     */
    fun sendFeedback(
        eventUUID: String?,
        notifId: String?,
        source: String?,
        feedbackId: String?,
        smartAlertType: String?,
        isServerRequest: Boolean
    ) {
        // feedbackId wins over eventUUID when both are given; the source argument serves as the
        // tile id further down.
        val smartAlertId = feedbackId ?: eventUUID
        if (source == null || smartAlertId == null) {
            Timber.w("sendFeedback: missing tile or smart alert id")
            return
        }
        // isServerRequest picks the source label: true gives notification, false gives
        // notification_center. A null smartAlertType is logged as an empty string.
        logHelpfulFeedback(
            if (isServerRequest) "notification" else "notification_center",
            notifId,
            source,
            smartAlertId,
            smartAlertType.orEmpty(),
            true
        )
    }

    /**
     * MainActivity's entry for a feedback answer from the smart alert notification, whose extras
     * may be missing: without a tile or smart alert id there is nothing to record.
     */
    fun handleSmartAlertFeedback(
        activity: Activity,
        feedbackDialog: String,
        notificationId: String?,
        tileUUID: String?,
        smartAlertId: String?,
        type: String?,
        didHelp: Boolean
    ) {
        if (tileUUID == null || smartAlertId == null) {
            Timber.w("handleSmartAlertFeedback: missing tile or smart alert id")
            return
        }
        handleFeedbackResponse(activity, feedbackDialog, notificationId, tileUUID, smartAlertId, type.orEmpty(), didHelp)
    }

    /**
     * Logs the answer, and only for a not-helpful answer opens the feedback screen with the alert
     * id, tile id and type as extras.
     */
    fun handleFeedbackResponse(
        activity: Activity,
        feedbackDialog: String,
        notificationId: String?,
        tileUUID: String,
        smartAlertId: String,
        type: String,
        didHelp: Boolean
    ) {
        logHelpfulFeedback(
            feedbackDialog,
            notificationId,
            tileUUID,
            smartAlertId,
            type,
            didHelp
        )
        if (!didHelp) {
            val intent = Intent(activity, LeftHomeWithoutXFeedbackActivity::class.java).apply {
                putExtra("EXTRA_SMART_ALERT_ID", smartAlertId)
                putExtra("EXTRA_TILE_UUID", tileUUID)
                putExtra("EXTRA_TYPE", type)
            }

            // The result comes back through the activity's onActivityResult with request code
            // 1001, so that handler must check for the same number.
            activity.startActivityForResult(intent, 1001)
        }
    }

    companion object {
        /**
         * Resolves through the running app's own package name rather than a fixed one, so the URI
         * matches whatever application id the build uses.
         */
        fun getTurnAroundSoundUri(context: Context): Uri {
            val packageName = context.packageName
            return Uri.parse("android.resource://$packageName/raw/turn_around")
        }
    }
}
