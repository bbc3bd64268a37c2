/*
 * Holds the fully qualified class name of TileFirebaseMessagingService in a static field that Java
 * callers can read.
 */
@file:JvmName("TileFirebaseMessagingServiceKt")

package com.garnoto.tile.pushnotification

@JvmField
val tileFirebaseMessagingServiceName: String =
    TileFirebaseMessagingService::class.java.name
