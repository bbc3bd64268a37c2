package com.garnoto.tile.pushnotification

/**
 * An exception related to sending/receiving FCM messages.
 */
private class TileFcmMessageNotConsumedException(message: String) : RuntimeException(message)
