@file:JvmName("LnPmfCalculatorKt")

package com.pelsaza.locate.algorithm.probabilistic

import com.google.ar.sceneform.math.Quaternion
import org.apache.commons.math3.distribution.NormalDistribution
import org.apache.commons.math3.exception.NumberIsTooLargeException
import org.apache.commons.math3.exception.util.LocalizedFormats
import org.apache.commons.math3.special.Erf
import kotlin.math.PI
import kotlin.math.sqrt

/**
 * Returns the difference of angles within [-pi, pi)
 */
fun wrapAngleDiff(target: Double, source: Double): Double {
    // mod, unlike %, keeps the result non-negative before the shift, e.g. target 3.0 and source
    // -3.0 give about 0.28, not -6.0.
    return (source - target + PI).mod(2 * PI) - PI
}

/**
 * Creates the conjugate of the provided Quaternion.
 */
fun conjugate(quaternion: Quaternion): Quaternion {
    return Quaternion(-quaternion.x, -quaternion.y, -quaternion.z, quaternion.w)
}

/**
 * Computes the natural log of the probability of the interval
 * [x - halfResolution, x + halfResolution] for the normal distribution.
 */
fun logIntervalProbability(
    distribution: NormalDistribution,
    x: Double,
    halfResolution: Double,
): Double {
    // Integrate using CDF.
    val xLower = x - halfResolution
    val xUpper = x + halfResolution
    // Only a negative halfResolution can reach this throw.
    if (xLower > xUpper) {
        throw NumberIsTooLargeException(
            LocalizedFormats.LOWER_ENDPOINT_ABOVE_UPPER_ENDPOINT,
            xLower,
            xUpper, true
        )
    }
    val sd = distribution.standardDeviation
    var probability: Double = 0.5
    probability *= Erf.erf(
        (xLower - distribution.mean) / (sd * sqrt(2.0)),
        (xUpper - distribution.mean) / (sd * sqrt(2.0))
    )
    // ln gives -Infinity when the interval probability underflows to zero, as it can for points
    // far from the measurement.
    return kotlin.math.ln(probability)

}
