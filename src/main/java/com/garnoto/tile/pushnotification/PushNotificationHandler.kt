package com.garnoto.tile.pushnotification

import com.google.firebase.messaging.RemoteMessage

/**
 * Defines a contract for handling Tile Firebase Messaging API events.
 */
interface PushNotificationHandler {
    /**
     * Process a PushToken.
     *
     * @param newToken The new token.
     */
    fun handleToken(newToken: String)

    /**
     * Process a new incoming RemoteMessage.
     *
     * @param message A new RemoteMessage.
     * @return A PushResult defining whether the message was handled or not.
     */
    fun handleMessage(message: RemoteMessage) : PushResult?
}
