/*
 * Exposes the fully qualified Java class name of TimeToConnectToUserTileTracker as a top-level
 * value.
 */
package com.garnoto.tile.trackers

val timeToConnectToUserTileTrackerName: String = TimeToConnectToUserTileTracker::class.java.name
