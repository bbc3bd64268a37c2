/*
 * Decides whether the user should get a one-time prompt to set up separation alerts, then posts it
 * or schedules it. The eligibility checks read SeparationAlertsAppData, where the setup flag and
 * the already-sent flag gate the prompt. notifyIfEligible picks a visible KEYS tile, falling back
 * to WALLET, and builds a low-priority notification. Its content intent carries that tile's uuid
 * and name under LEFT_BEHIND_SEPARATION_ALERT, and the method then sets the sent flag.
 * ScheduleSeparationAlertsNotification reuses findVisibleTileByArchetype and the alerter to set
 * the alarm, and cancelNotification builds the same LEFT_BEHIND_SCHEDULE intent to remove it.
 */
package com.garnoto.tile.leftbehind.common

import androidx.core.app.NotificationCompat
import com.pelsaza.android.data.db.TileDb
import com.pelsaza.android.data.table.Tile
import com.pelsaza.utils.GeneralUtils
import com.garnoto.tile.R
import com.garnoto.tile.notification.PendingAction
import com.garnoto.tile.notification.PendingIntentBuilder
import com.garnoto.tile.notification.TileNotificationBuilder
import com.garnoto.tile.userappdata.data.LeftHomeWithoutXAppData
import com.garnoto.tile.userappdata.data.SeparationAlertsAppData
import timber.log.Timber
import java.util.concurrent.Executor
import javax.inject.Inject

class LeftBehindSetupNotifier @Inject constructor(
    private val eligibleTileProvider: LeftBehindEligibleTileProvider,
    val alerter: LeftBehindAlerter,
    private val leftHomeWithoutXAppData: LeftHomeWithoutXAppData,
    private val separationAlertsAppData: SeparationAlertsAppData,
    private val notificationHelper: LeftBehindNotificationHelper,
    val executor: Executor,
    private val tileDb: TileDb
) {

    /**
     * Eligible only while setup is not completed and the prompt has not been sent yet; for example
     * isSetup=false with didSendUserSetupNotification=false gives true, and either flag being true
     * gives false.
     */
    fun isSetupNotificationEligible(): Boolean {
        val didSendNotification = separationAlertsAppData.didSendUserSetupNotification
        val isSetupCompleted = separationAlertsAppData.isSetup
        val isEligible = !isSetupCompleted && !didSendNotification
        Timber.d(
            "Sep Alert Notif: isSetupCompleted: $isSetupCompleted " +
                "| didSendUserSetupNotification: $didSendNotification " +
                "| isEligible $isEligible"
        )
        return isEligible
    }

    /**
     * Whether any tile can get separation alerts.
     */
    fun hasEligibleTiles(): Boolean = eligibleTileProvider.getEligibleTiles().isNotEmpty()

    /**
     * Whether the user completed the separation alerts setup.
     */
    fun isSetupCompleted(): Boolean = separationAlertsAppData.isSetup

    /**
     * Sets the 10:00 alarm that posts the setup notification, when a KEYS or WALLET tile exists.
     */
    fun scheduleSeparationAlertsNotification() {
        ScheduleSeparationAlertsNotification(this).invoke()
    }

    /**
     * Cancels the alarm set by scheduleSeparationAlertsNotification; the intent is built the same
     * way, so it matches.
     */
    fun cancelNotification() {
        val pendingIntent = alerter.pendingIntentFactory
            .createBuilder(PendingAction.LEFT_BEHIND_SCHEDULE)
            .build()
        alerter.alarmManager.cancel(pendingIntent)
    }

    companion object {

        /**
         * Posts the prompt at most once, because the sent flag is set only after a notification
         * goes out; when no single KEYS or WALLET tile is visible, nothing is recorded and a later
         * call can try again.
         */
        fun notifyIfEligible(notifier: LeftBehindSetupNotifier) {
            if (notifier.isSetupNotificationEligible()) {
                val tile = notifier.run {
                    // A KEYS tile is preferred; if no visible tile, or more than one, is KEYS, the
                    // lookup returns null and WALLET is tried by the same rule.
                    findVisibleTileByArchetype("KEYS") ?: findVisibleTileByArchetype("WALLET")
                }

                if (tile != null) {
                    Timber.i("did send user smart alert setup notification!")

                    // This flag comes from LeftHomeWithoutXAppData, not SeparationAlertsAppData,
                    // and it only chooses between the "existing" wording and the first-time
                    // wording below.
                    val hasCompletedSetup = notifier.leftHomeWithoutXAppData.isSetupComplete()
                    val tileName = tile.name
                    val tileUuidString = tile.id
                    val notificationHelper = notifier.notificationHelper
                    notificationHelper.sendNotificationEvent("separation_alerts_are_here")
                    // The same id is used as the pending intent's request code and as the
                    // notification id, so prompts with different ids get distinct pending intents
                    // and distinct notifications.
                    val pushId = GeneralUtils.nextNotificationId()
                    val pendingIntentFactory = notificationHelper.pendingIntentFactory
                    val builder = PendingIntentBuilder(
                        pendingIntentFactory.context,
                        PendingAction.LEFT_BEHIND_SEPARATION_ALERT,
                        pendingIntentFactory.targetSdkHelper
                    )
                    builder.extras.putString("EXTRA_TILE_UUID", tileUuidString)
                    builder.extras.putString("EXTRA_TILE_NAME", tileName)
                    builder.setRequestCode(pushId)
                    val intent = builder.build()

                    val msg: String
                    val ticker: String
                    val context = notificationHelper.context
                    if (hasCompletedSetup) {
                        msg = context.getString(
                            R.string.more_powerful_smart_alerts_existing_body,
                            tileName
                        )
                        ticker = context.getString(R.string.more_powerful_smart_alerts_existing)
                    } else {
                        msg = context.getString(R.string.more_powerful_smart_alerts_body, tileName)
                        ticker = context.getString(R.string.more_powerful_smart_alerts)
                    }
                    val notification = TileNotificationBuilder(context, "default_tile_channel_id")
                        .setTitleText(ticker)
                        .setText(msg)
                        .setPendingContentIntent(intent)
                        .setTickerText(ticker)
                        .setPriority(NotificationCompat.PRIORITY_LOW).build()
                    notificationHelper.notificationsDelegate.notifyWithId(pushId, notification)
                    notifier.separationAlertsAppData.didSendUserSetupNotification = true
                }
            } else {
                Timber.i("not eligible to receive notification")
            }
        }
    }

    /**
     * Returns the only visible tile with the given archetype code, or null if there is none or more than one.
     */
    fun findVisibleTileByArchetype(archetypeCode: String): Tile? {
        // Visibility is filtered first, so hidden tiles neither match nor count toward the
        // single-match rule.
        return tileDb.getAllTilesList().filter { it.visible }
            .singleOrNull { it.archetypeCode == archetypeCode }
    }
}
