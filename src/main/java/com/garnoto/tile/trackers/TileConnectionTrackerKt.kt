/*
 * Exposes TileConnectionTracker's simple class name as a top-level value.
 */
@file:JvmName("TileConnectionTrackerKt")

package com.garnoto.tile.trackers

val className = TileConnectionTracker::class.java.simpleName
