/*
 * Declares an empty class; LocationAnomalyLoggerKt exposes its qualified name.
 */
package com.garnoto.tile.locationhistory.anomaly

class LocationAnomalyLogger {
}
