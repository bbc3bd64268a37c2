/*
 * Exposes SmoothRssiProviderImpl's JVM class name as a top-level string for Java callers.
 */
@file:JvmName("SmoothRssiProviderKt")

package com.garnoto.tile.rssi

val smoothRssiProviderClassName: String = SmoothRssiProviderImpl::class.java.name
