package com.garnoto.tile.jobmanager

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import com.garnoto.tile.R

/**
 * Built by NotificationChannelFactory_Factory around the app Context and handed to
 * NotificationsManager, which creates the channels the app posts on when the start builds it.
 */
class NotificationChannelFactory(val context: Context) {

    /**
     * Creating a channel that exists again only renames it; the user's own settings stay.
     */
    fun createNotificationChannels() {
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.createNotificationChannels(listOf(
            NotificationChannel("default_tile_channel_id", context.getString(R.string.notification_channel_default),
                NotificationManager.IMPORTANCE_DEFAULT),
            NotificationChannel("smart_alerts_channel_id", context.getString(R.string.notification_channel_smart_alerts),
                NotificationManager.IMPORTANCE_HIGH),
            NotificationChannel("no_sound_smart_alerts_channel_id",
                context.getString(R.string.notification_channel_no_sound_smart_alerts),
                NotificationManager.IMPORTANCE_HIGH).apply { setSound(null, null) },
            NotificationChannel("fmp_channel_id", context.getString(R.string.notification_channel_find_your_phone),
                NotificationManager.IMPORTANCE_HIGH)
        ))
    }
}
