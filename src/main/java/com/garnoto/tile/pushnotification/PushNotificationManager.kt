/*
 * Bundles the UI handler, the delegates used for push notifications and the endpoint helper into
 * one object; the class has no body, so callers read these straight from its public properties.
 */
package com.garnoto.tile.pushnotification

import android.os.Handler
import com.garnoto.tile.markaslost.LostTileDelegate
import com.garnoto.tile.remotering.RemoteControlDelegate
import com.garnoto.tile.responsibilities.NotificationCenterDelegate
import com.garnoto.tile.responsibilities.NotificationsDelegate
import com.pelsaza.android.responsibilities.AuthenticationDelegate

/**
 * remoteControlDelegate is the only dependency that may be null.
 */
class PushNotificationManager(
    val uiHandler: Handler,
    val notificationCenterDelegate: NotificationCenterDelegate,
    val authenticationDelegate: AuthenticationDelegate,
    val lostTileDelegate: LostTileDelegate,
    val notificationsDelegate: NotificationsDelegate,
    val remoteControlDelegate: RemoteControlDelegate?,
    val fetchEndpointHelper: FetchEndpointHelper,
)
