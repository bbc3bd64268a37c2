/*
 * Exposes ClientNotification's fully qualified JVM class name as a top-level constant.
 */
package com.garnoto.tile.notification

val clientNotificationClassName = ClientNotification::class.java.name
