/*
 * Exposes LocationListeners' fully qualified class name as a top-level log tag.
 */
@file:JvmName("LocationListenersKt")

package com.pelsaza.android.location

val locationListenersTag = LocationListeners::class.java.name
