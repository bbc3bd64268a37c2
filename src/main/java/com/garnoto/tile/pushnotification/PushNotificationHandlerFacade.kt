/*
 * Sends token updates to every handler, gives each message to the first handler that claims it,
 * then logs a receipt event with the outcome.
 */
package com.garnoto.tile.pushnotification

import com.google.firebase.messaging.RemoteMessage
import com.pelsaza.android.analytics.dcs.logEvent

/**
 * A facade for handling Firebase Messaging API events.
 */
internal class PushNotificationHandlerFacade(private val handlers: List<PushNotificationHandler>) : PushNotificationHandler {
    override fun handleToken(refreshedToken: String) = handlers.forEach { it.handleToken(refreshedToken) }

    override fun handleMessage(remoteMessage: RemoteMessage): PushResult? {
        // Stops at the first non-null result, so later handlers are not called; an empty handler
        // list yields null.
        val result = handlers.firstNotNullOfOrNull { handler -> handler.handleMessage(remoteMessage) }

        // log DCS event
        logEvent("DID_RECEIVE_PUSH_NOTIFICATION") {
            val messageId =
                remoteMessage.messageId

            this.put("id", messageId)
            this.put("priority", remoteMessage.priority)
            this.put(
                "original_priority", remoteMessage.originalPriority
            )
            // success is false whenever no handler returned a result, and source and type are then
            // left out.
            this.put("success", result != null)
            result?.run {
                put("source", source)
                put("type", type)
            }
        }

        return result
    }
}
