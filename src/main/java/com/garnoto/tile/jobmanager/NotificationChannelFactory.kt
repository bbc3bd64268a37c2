package com.garnoto.tile.jobmanager

import android.content.Context

/**
 * Built by NotificationChannelFactory_Factory around the app Context and handed to
 * NotificationsManager; no caller uses a member of it.
 */
class NotificationChannelFactory(val context: Context)
