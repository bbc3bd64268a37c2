package com.garnoto.tile.pushnotification

/**
 * An exception related to sending/receiving FCM messages.
 */
internal class TileFcmMessageNotConsumedException(message: String) : RuntimeException(message)
