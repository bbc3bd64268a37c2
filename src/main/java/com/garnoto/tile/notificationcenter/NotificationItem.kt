/*
 * Pairs a notification with its optional archetype as one entry in the notification list.
 */
package com.garnoto.tile.notificationcenter

import com.pelsaza.android.data.table.Archetype
import com.pelsaza.android.data.table.Notification

data class NotificationItem(
    val notification: Notification,
    val archetype: Archetype?
)
