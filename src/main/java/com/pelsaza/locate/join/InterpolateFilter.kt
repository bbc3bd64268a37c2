/*
 * Holds the limits InterpolateJoin uses to reject a camera pair: time between the samples, and
 * distance and angle between their poses. Construction fails with IllegalArgumentException if any
 * limit is negative or the angle reaches 180.
 */
package com.pelsaza.locate.join

data class InterpolateFilter(
    val maxTimeElapsed: Long,
    val maxDistanceBetween: Float,
    val maxAngleBetween: Float
) {
    init {
        require(maxTimeElapsed >= 0) {
            "maxTimeElapsed must be greater than or equal to 0"
        }
        require(maxDistanceBetween >= 0) {
            "maxDistanceBetween must be greater than or equal to zero"
        }
        require(maxAngleBetween >= 0) {
            "maxAngleBetween must be greater than or equal to zero"
        }
        require(maxAngleBetween < 180) {
            "maxAngleBetween must be less than 180"
        }
    }
}
