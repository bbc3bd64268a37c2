/*
 * Holds the fully qualified class name of BluetoothStateReceiver in a static field that Java
 * callers can read.
 */
@file:JvmName("BluetoothStateReceiverKt")

package com.garnoto.tile.receivers

@JvmField
val bluetoothStateReceiverName: String = BluetoothStateReceiver::class.java.name
