package com.pelsaza.utils.common

/**
 * Unit a [Distance] value is expressed in.
 */
enum class DistanceUnit {
    METERS,
    FEET
}

/**
 * A distance value together with its unit.
 */
data class Distance(
    val value: Float = 0f,
    val unit: DistanceUnit = DistanceUnit.METERS
)
