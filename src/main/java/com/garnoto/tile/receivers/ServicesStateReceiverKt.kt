/*
 * Holds the fully qualified class name of ServicesStateReceiver, which that receiver uses as its
 * log tag.
 */
@file:JvmName("ServicesStateReceiverKt")

package com.garnoto.tile.receivers

@JvmField
val servicesStateReceiverName: String = ServicesStateReceiver::class.java.name
