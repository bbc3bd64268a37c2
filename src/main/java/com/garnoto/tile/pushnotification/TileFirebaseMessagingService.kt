/*
 * Receives Firebase messaging callbacks and passes them to the injected PushNotificationHandler.
 * Injection runs in the constructor, so both lateinit fields are set before any callback. Each
 * message first records a crash-report note and a start reason, then goes to the handler; empty
 * tokens are dropped.
 */
package com.garnoto.tile.pushnotification

import android.text.TextUtils
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.garnoto.tile.TileApplication
import com.pelsaza.android.log.CrashlyticsLogger
import com.pelsaza.core.app.process.logging.AppProcessLoggingDelegate
import com.pelsaza.core.app.process.logging.StartReason
import javax.inject.Inject
import timber.log.Timber

class TileFirebaseMessagingService : FirebaseMessagingService() {

    init {
        // The lateinit fields below have no initializer, so declaring them after this block does
        // not overwrite what injection sets here.
        TileApplication.appComponent().injectTileFirebaseMessagingService(this)
    }

    /**
     * Process a new incoming RemoteMessage.
     *
     * @param remoteMessage A RemoteMessage
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)

        Timber.d("onMessageReceived")

        CrashlyticsLogger.logger?.logPushReceived()

        appProcessLoggingDelegate.logStartReason(StartReason.FirebaseMessaging)

        // The returned PushResult is not used here.
        pushNotificationHandler.handleMessage(remoteMessage)
    }

    /**
     * Process the generation of a PushToken.
     *
     * @param refreshedToken The refreshed token.
     */
    override fun onNewToken(refreshedToken: String) {
        Timber.i("onNewToken: $refreshedToken")

        // Handlers never receive an empty token; it is dropped here.
        if (TextUtils.isEmpty(refreshedToken)) {
            return
        }

        pushNotificationHandler.handleToken(refreshedToken)
    }

    override fun onDeletedMessages() {
        super.onDeletedMessages()
        Timber.e("Deleted messages on server")
    }

    override fun onSendError(messageId: String, e: Exception) {
        super.onSendError(messageId, e)
        Timber.e("Send error")
    }

    @Inject
    lateinit var pushNotificationHandler: PushNotificationHandler

    @Inject
    lateinit var appProcessLoggingDelegate: AppProcessLoggingDelegate
}
