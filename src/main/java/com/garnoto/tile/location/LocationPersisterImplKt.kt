/*
 * Log tag for the persistor, taken from the LocationPersistor interface's fully qualified name.
 */
package com.garnoto.tile.location

val LOCATION_PERSISTOR_TAG: String = LocationPersistor::class.java.name
