/*
 * Exposes the fully qualified JVM class name of BatteryStatusReceiver as a top-level value.
 */
package com.garnoto.tile.phonebattery

val className: String = BatteryStatusReceiver::class.java.name
