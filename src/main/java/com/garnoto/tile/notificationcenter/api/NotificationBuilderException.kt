/*
 * Exception carrying only a message, thrown when notification JSON cannot be parsed.
 */
package com.garnoto.tile.notificationcenter.api

class NotificationBuilderException(message: String): Exception(message) {
}
