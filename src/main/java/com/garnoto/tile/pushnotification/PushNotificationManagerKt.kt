/*
 * Holds the fully qualified class name of PushNotificationManager in a static field that Java
 * callers can read.
 */
@file:JvmName("PushNotificationManagerKt")

package com.garnoto.tile.pushnotification

@JvmField
val pushNotificationManagerName: String =
    PushNotificationManager::class.java.name
