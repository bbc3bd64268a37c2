/*
 * Two anomaly kinds, each tied to a Tile id: one location failing validation, or two locations too
 * far apart for their time gap.
 */
package com.garnoto.tile.locationhistory.anomaly

sealed class LocationAnomaly(val tileId: String) {

    class Invalid(
        tileId: String,
        val timestamp: Long,
        val error: ValidationError,
    ) : LocationAnomaly(tileId)

    class Inconsistent(
        tileId: String,
        val timestamp1: Long,
        val accuracy1: Float,
        val timestamp2: Long,
        val accuracy2: Float,
        val distance: Double,
    ) : LocationAnomaly(tileId)
}
