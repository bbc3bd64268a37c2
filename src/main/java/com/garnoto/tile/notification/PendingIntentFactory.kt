/*
 * Creates PendingIntentBuilders that share one context and target-SDK helper, and pre-fills the
 * extras for left-behind alert actions. The helpful and not-helpful builders differ only in their
 * PendingAction. Both go through buildLeftBehindFeedback, which adds DID_HELP. The click builder
 * uses the same keys but leaves out DID_HELP. Callers get a builder back and must call build()
 * themselves; before that they can still add extras or set a request code.
 */
package com.garnoto.tile.notification

import android.content.Context
import com.garnoto.tile.utils.AppTargetSdkHelper

class PendingIntentFactory(
    val context: Context,
    val targetSdkHelper: AppTargetSdkHelper
) {

    /**
     * Each call returns a new builder with its own extras bundle, so extras never leak between
     * intents.
     */
    fun createBuilder(action: PendingAction): PendingIntentBuilder =
        PendingIntentBuilder(context, action, targetSdkHelper)

    /**
     * The "helpful" action of a left-behind alert. MainActivity reads the extras under
     * EXTRA_LAUNCH_LHWX and hands the answer to LeftBehindNotificationHelper.
     */
    fun buildLeftBehindAlertHelpfulIntent(
        notificationUuid: Int,
        didHelp: Boolean,
        tileUUId: String,
        smartAlertLocationKeyId: String,
        smartAlertType: String
    ): PendingIntentBuilder =
        buildLeftBehindFeedback(
            PendingAction.LEFT_BEHIND_ALERT_HELPFUL,
            notificationUuid,
            didHelp,
            tileUUId,
            smartAlertLocationKeyId,
            smartAlertType
        )

    /**
     * The "not helpful" action of a left-behind alert; same extras as the helpful one.
     */
    fun buildLeftBehindNotHelpedAlert(
        notificationUuid: Int,
        didHelp: Boolean,
        tileUUId: String,
        smartAlertLocationKeyId: String,
        smartAlertType: String
    ): PendingIntentBuilder =
        buildLeftBehindFeedback(
            PendingAction.LEFT_BEHIND_ALERT_NOT_HELPFUL,
            notificationUuid,
            didHelp,
            tileUUId,
            smartAlertLocationKeyId,
            smartAlertType
        )

    /**
     * A tap on the left-behind alert itself: no DID_HELP extra, so it only opens the app.
     */
    fun buildLeftBehindClickNotification(
        notificationUuid: Int,
        tileUUId: String,
        smartAlertLocationKeyId: String,
        smartAlertType: String
    ): PendingIntentBuilder =
        createBuilder(PendingAction.LEFT_BEHIND_ALERT_CLICK).also {
            // These keys match those in buildLeftBehindFeedback, minus DID_HELP, and whatever
            // reads them relies on the same names.
            it.extras.putInt("NOTIFICATION_UUID", notificationUuid)
            it.extras.putString("TILE_ID", tileUUId)
            it.extras.putString("SMART_ALERT_KEY_ID", smartAlertLocationKeyId)
            it.extras.putString("SMART_ALERT_TYPE", smartAlertType)
        }

    /**
     * Shared by the helpful and not-helpful builders so that both always carry an identical set of
     * extras.
     */
    private fun buildLeftBehindFeedback(
        action: PendingAction,
        notificationUuid: Int,
        didHelp: Boolean,
        tileUUId: String,
        smartAlertLocationKeyId: String,
        smartAlertType: String
    ): PendingIntentBuilder =
        createBuilder(action).also {
            it.extras.putInt("NOTIFICATION_UUID", notificationUuid)
            // DID_HELP takes the caller's argument as given; it is not derived from which action
            // was chosen.
            it.extras.putBoolean("DID_HELP", didHelp)
            it.extras.putString("TILE_ID", tileUUId)
            it.extras.putString("SMART_ALERT_KEY_ID", smartAlertLocationKeyId)
            it.extras.putString("SMART_ALERT_TYPE", smartAlertType)
        }
}
