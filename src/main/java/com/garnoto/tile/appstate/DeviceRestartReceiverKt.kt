/*
 * Exposes DeviceRestartReceiver's fully qualified class name as a static field for Java callers.
 */
@file:JvmName("DeviceRestartReceiverKt")

package com.garnoto.tile.appstate

@JvmField
val className: String = DeviceRestartReceiver::class.java.name
