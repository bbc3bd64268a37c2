/*
 * Holds a Context together with the system NotificationManager.
 */
package com.garnoto.tile.managers

import android.app.NotificationManager
import android.content.Context

class NotificationInfoManager(
    val context: Context,
    private val notificationManager: NotificationManager
)
