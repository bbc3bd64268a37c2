package com.pelsaza.locate.math

/** Radians to degrees. */
fun toDegrees(radians: Float): Float = Math.toDegrees(radians.toDouble()).toFloat()
