package com.garnoto.tile.pushnotification

import com.google.firebase.messaging.RemoteMessage

/**
 * Implemented by SDKs which have push notification support
 */
interface PushNotificationSdkManager {

    /**
     * Reports whether this SDK recognizes and can process the given Firebase message.
     */
    fun canHandleMessage(remoteMessage: RemoteMessage): Boolean
    fun onTokenRefreshed(token: String)
}
