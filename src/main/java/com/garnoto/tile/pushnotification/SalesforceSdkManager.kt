package com.garnoto.tile.pushnotification

import android.content.Intent
import com.google.firebase.messaging.RemoteMessage
import com.garnoto.tile.applifecycle.AppLifecycleObject

interface SalesforceSdkManager : PushNotificationSdkManager, AppLifecycleObject {
    fun handleBackgroundAction(intent: Intent)

    /**
     * Bound when the feature is off; every call is a no-op and handleRemoteMessage reports the
     * message as not handled.
     */
    object DEFAULT :
        SalesforceSdkManager {

        override fun handleBackgroundAction(intent: Intent) {
        }

        override fun onNotificationIntent(intent: Intent) {
        }

        override fun onNewToken(refreshedToken: String) {
        }

        override fun handleRemoteMessage(remoteMessage: RemoteMessage): Boolean {
            return false
        }
    }
}
