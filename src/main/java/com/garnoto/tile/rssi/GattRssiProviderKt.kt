/*
 * Exposes GattRssiProvider's JVM class name as a top-level string for Java callers.
 */
@file:JvmName("GattRssiProviderKt")

package com.garnoto.tile.rssi

val gattRssiProviderClassName: String = GattRssiProvider::class.java.name
