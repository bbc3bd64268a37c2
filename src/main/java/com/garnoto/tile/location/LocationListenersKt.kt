/*
 * Log tag for LocationListeners, which is its class's fully qualified name.
 */
package com.garnoto.tile.location

internal val LOCATION_LISTENERS_TAG: String = LocationListeners::class.java.name
