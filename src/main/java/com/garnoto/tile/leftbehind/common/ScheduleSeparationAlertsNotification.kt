/*
 * Function object that sets a one-shot alarm for the separation alerts setup prompt, but only when
 * a single visible KEYS or WALLET tile exists. It takes the pending intent, the clock and the
 * AlarmManager from the notifier's alerter, so cancelNotification can match the intent by building
 * it the same way.
 */
package com.garnoto.tile.leftbehind.common

import android.app.AlarmManager
import com.garnoto.tile.notification.PendingAction
import timber.log.Timber
import java.util.Calendar

class ScheduleSeparationAlertsNotification(
    private val notifier: LeftBehindSetupNotifier
) : () -> Unit {
    override fun invoke() {
        val tile = notifier.run { findVisibleTileByArchetype("KEYS") ?: findVisibleTileByArchetype("WALLET") }
        if (tile != null) {
            scheduleNotificationAt(
                actionType = PendingAction.LEFT_BEHIND_SCHEDULE
            )
            Timber.d("scheduling sep alert notif")
        }
    }

    // Schedules the alarm for 10:00, today or, if that has passed, tomorrow
    private fun scheduleNotificationAt(
        actionType: PendingAction
    ) {
        val pi = notifier.alerter.pendingIntentFactory.createBuilder(actionType).build()
        val now = notifier.alerter.tileClock.currentTimeMillis()
        val futureTime = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, 10)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
            // With now at 11:30, today's 10:00 has passed and the alarm moves to 10:00 tomorrow;
            // at 09:00 it stays today.
            if (now > timeInMillis) {
                add(Calendar.DAY_OF_MONTH, 1)
            }
        }
        Timber.d("scheduling \$name notif for ${formatTime(futureTime)}")
        val mTime = futureTime.timeInMillis
        // RTC does not wake the device, so delivery can come after 10:00 if the device is asleep
        // then.
        notifier.alerter.alarmManager.set(AlarmManager.RTC, mTime, pi)
    }

    private fun formatTime(futureTime: Calendar): String {
        return try {
            futureTime.time.toString()
        } catch(e: AssertionError) {
            ""
        }
    }
}
