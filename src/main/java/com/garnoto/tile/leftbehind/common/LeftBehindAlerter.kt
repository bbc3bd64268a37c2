package com.garnoto.tile.leftbehind.common

import android.app.AlarmManager
import android.content.Context
import com.garnoto.tile.notification.PendingIntentFactory
import com.pelsaza.android.time.TileClock

/**
 * Bundles what the session manager and the setup notifier use to raise and time smart alerts:
 * the context, the alarm manager, the clock, the notification helper, the logger and the
 * pending intent factory.
 */
class LeftBehindAlerter(
    val context: Context,
    val alarmManager: AlarmManager,
    val tileClock: TileClock,
    val leftBehindNotificationHelper: LeftBehindNotificationHelper,
    val leftBehindLogger: LeftBehindLogger,
    val pendingIntentFactory: PendingIntentFactory
)
