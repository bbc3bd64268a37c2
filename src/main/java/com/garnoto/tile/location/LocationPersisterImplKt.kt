package com.garnoto.tile.location

/**
 * Log tag for the location persistor.
 */
internal val LOCATION_PERSISTOR_TAG: String = LocationPersistor::class.java.name
