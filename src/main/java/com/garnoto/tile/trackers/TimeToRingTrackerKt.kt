/*
 * Exposes the fully qualified Java class name of TimeToRingTracker as a top-level value.
 */
package com.garnoto.tile.trackers

val timeToRingTrackerName: String = TimeToRingTracker::class.java.name
