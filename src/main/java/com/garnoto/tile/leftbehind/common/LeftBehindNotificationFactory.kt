/*
 * Defines the two shared separation-alert setup notifications and the 10:00 local scheduling rule
 * they inherit. Both objects pass the same name, action, id (24) and extra name to the base class,
 * and carry mutable tileUuid and tileName fields. The existing-setup variant only swaps the string
 * resources used for the title and message. Because the instances are shared singletons, callers
 * must set tileUuid and tileName before asking for text or extras, or the values left by the
 * previous caller are used.
 */
package com.garnoto.tile.leftbehind.common

import android.content.Context
import android.os.Bundle
import com.garnoto.tile.R
import com.garnoto.tile.notification.clientNotificationClassName
import com.pelsaza.android.log.TLog
import java.util.Calendar

object LeftBehindNotificationFactory {

    val setupNotification = SeparationAlertSetupNotification()

    val existingSetupNotification = SeparationAlertExistingSetupNotification()

    /**
     * Holds both singletons. It is a var, so the list can be replaced as a whole.
     */
    var notifications: List<LeftBehindNotification> =
        listOf(setupNotification, existingSetupNotification)

    open class SeparationAlertSetupNotification :
        LeftSetupNotification(
            "SEPARATION_ALERTS_SETUP",
            "com.garnoto.tile.ACTION_SEPARATION_ALERTS_SETUP_NOTIF_TRIGGER",
            24,
            "EXTRA_LAUNCH_SEPARATION_ALERT_SETUP"
        ) {

        // Both fields stay null until a caller sets them. A null tileName is passed as-is into the
        // string format argument.
        public var tileUuid: String? = null
        public var tileName: String? = null

        override fun getTitle(context: Context): String {
            return context.getString(R.string.more_powerful_smart_alerts_body, tileName)
        }

        override fun getMessage(context: Context): String {
            return context.getString(R.string.more_powerful_smart_alerts)
        }

        // Builds a fresh Bundle on each call with the current uuid and name under fixed keys; null
        // fields are stored as null entries.
        fun extras(): Bundle {
            val bundle = Bundle()
            bundle.putString("EXTRA_TILE_UUID", tileUuid)
            bundle.putString("EXTRA_TILE_NAME", tileName)
            return bundle
        }
    }

    /**
     * Calls the parent's no-argument constructor, so it reuses the same name, action, id and extra
     * name as setupNotification and differs only in its text.
     */
    class SeparationAlertExistingSetupNotification : SeparationAlertSetupNotification() {
        override fun getTitle(context: Context): String {
            return context.getString(R.string.more_powerful_smart_alerts_existing_body, tileName)
        }

        override fun getMessage(context: Context): String {
            return context.getString(R.string.more_powerful_smart_alerts_existing)
        }
    }

    sealed class LeftSetupNotification(
        notificationName: String,
        notificationAction: String,
        notificationId: Int,
        extraName: String
    ) :
        LeftBehindNotification(notificationName, notificationAction, notificationId, extraName) {
        // schedule the notification for 10am local
        fun nextScheduleTime(now: Long): Long {
            // The calendar starts at the current system time, not at now; now is used only in the
            // comparison below.
            val c = Calendar.getInstance()
            c.set(Calendar.HOUR_OF_DAY, 10)
            c.set(Calendar.MINUTE, 0)
            c.set(Calendar.SECOND, 0)
            c.set(Calendar.MILLISECOND, 0)
            // If now is 11:30 today, 10:00 has passed, so one day is added and the result is 10:00
            // tomorrow. If now is 09:00 or exactly 10:00, the result is 10:00 today.
            if (now > c.timeInMillis) {
                c.add(Calendar.DAY_OF_MONTH, 1)
            }
            // The formatted time is only for the log line. An AssertionError from toString falls
            // back to an empty string so that scheduling still returns a time.
            val time = try {
                c.time.toString()
            } catch (ex: AssertionError) {
                ""
            }
            TLog.debug(
                clientNotificationClassName,
                "scheduling $name notif for $time"
            )
            return c.timeInMillis
        }
    }
}
