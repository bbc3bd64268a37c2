package com.pelsaza.locate.math

/**
 * One step of an exponentially weighted moving average: the new value weighted by alpha, the
 * previous average by 1 - alpha. The first value (no previous average) is taken as it is.
 */
fun ewma(previous: Float?, alpha: Float, value: Float): Float =
    if (previous == null) value else alpha * value + (1f - alpha) * previous

/**
 * Measures how often update() is called, in updates per second, smoothed with an EWMA over the
 * intervals. frequency is null until two updates have been seen.
 */
class EwmaFrequencyCalculator(private val alpha: Double = 0.1) {

    private var lastUpdateNanos: Long? = null
    private var averageIntervalSeconds: Double? = null

    val frequency: Double?
        get() = averageIntervalSeconds?.takeIf { it > 0.0 }?.let { 1.0 / it }

    fun update() {
        val now = System.nanoTime()
        lastUpdateNanos?.let { last ->
            val interval = (now - last) / 1_000_000_000.0
            averageIntervalSeconds = averageIntervalSeconds?.let { alpha * interval + (1.0 - alpha) * it } ?: interval
        }
        lastUpdateNanos = now
    }
}
