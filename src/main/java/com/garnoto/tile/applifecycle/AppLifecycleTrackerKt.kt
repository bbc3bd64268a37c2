/*
 * Exposes AppLifecycleTracker's fully qualified class name as a static field for Java callers.
 */
@file:JvmName("AppLifecycleTrackerKt")

package com.garnoto.tile.applifecycle

@JvmField
val className: String = AppLifecycleTracker::class.java.name
