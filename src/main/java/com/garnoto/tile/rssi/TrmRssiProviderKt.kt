/*
 * Exposes TrmRssiProvider's JVM class name as a top-level string for Java callers.
 */
@file:JvmName("TrmRssiProviderKt")

package com.garnoto.tile.rssi

val trmRssiProviderClassName: String = TrmRssiProvider::class.java.name
