package com.garnoto.tile.pushnotification

import android.content.Intent
import com.google.firebase.messaging.RemoteMessage
import com.garnoto.tile.applifecycle.AppLifecycleObject

interface SalesforceSdkManager : PushNotificationSdkManager, AppLifecycleObject {
    fun handleBackgroundAction(intent: Intent)

    /**
     * Bound when the feature is off; every call is a no-op and canHandleMessage reports the
     * message as not handled.
     */
    object DEFAULT :
        SalesforceSdkManager {

        override fun handleBackgroundAction(intent: Intent) {
        }

        fun onNotificationIntent(intent: Intent) {
        }

        override fun onTokenRefreshed(refreshedToken: String) {
        }

        override fun canHandleMessage(remoteMessage: RemoteMessage): Boolean {
            return false
        }
    }
}
