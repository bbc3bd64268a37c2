package com.pelsaza.locate.math

/** Degrees to radians. */
fun Float.toRadians(): Float = Math.toRadians(this.toDouble()).toFloat()

/** This angle in degrees, as radians. */
val Float.radians: Float
    get() = toRadians()

/** Radians to degrees. */
fun Float.toDegrees(): Float = Math.toDegrees(this.toDouble()).toFloat()

/** The same angle in degrees within [0, 360). */
fun Float.normalizeDegrees(): Float {
    val degrees = this % 360f
    return if (degrees < 0f) degrees + 360f else degrees
}
