/*
 * Exposes AdvertisementRssiProvider's JVM class name as a top-level string for Java callers.
 */
@file:JvmName("AdvertisementRssiProviderKt")

package com.garnoto.tile.rssi

val advertisementRssiProviderClassName: String = AdvertisementRssiProvider::class.java.name
