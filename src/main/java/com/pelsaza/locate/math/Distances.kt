package com.pelsaza.locate.math

import kotlin.math.sqrt

/**
 * The Euclidean distance between two points given by their first three values (x, y, z); any
 * further values, such as a measured distance, are ignored.
 */
fun dist(a: FloatArray, b: FloatArray): Float {
    val dx = a[0] - b[0]
    val dy = a[1] - b[1]
    val dz = a[2] - b[2]
    return sqrt(dx * dx + dy * dy + dz * dz)
}

fun distance(a: FloatArray, b: FloatArray): Float = dist(a, b)

fun distanceBetween(a: FloatArray, b: FloatArray): Float = dist(a, b)

fun FloatArray.distanceTo(other: FloatArray): Float = dist(this, other)
