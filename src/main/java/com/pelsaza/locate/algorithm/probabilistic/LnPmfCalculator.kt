package com.pelsaza.locate.algorithm.probabilistic

import com.google.ar.core.Pose
import com.google.ar.sceneform.math.Quaternion
import com.evlenex.thomas.sceneform.a
import org.apache.commons.math3.distribution.NormalDistribution
import kotlin.math.abs
import kotlin.math.asin
import kotlin.math.atan2

/**
 * Scores grid points against one UWB measurement taken at the given pose; all angles are in
 * radians.
 */
class LnPmfCalculator(
    val pose: Pose,
    val config: ProbabilisticAlgo.Config,
    val measuredDistance: Float,
    azimuth: Float?,
    elevation: Float?,
) {
    val resolution = config.resolution.toDouble()
    val distanceDistribution = NormalDistribution(0.0, config.distanceSigma.toDouble())
    val azimuthDistribution = NormalDistribution(0.0, config.azimuthSigma.toDouble())
    val elevationDistribution = NormalDistribution(0.0, config.elevationSigma.toDouble())
    /**
     * An azimuth outside the field of view is dropped; with the default 50° FOV only |azimuth| <
     * 25° is kept.
     */
    val azimuth = azimuth?.takeIf {
        abs(it) < config.azimuthFov / 2
    }
    // Elevation is only kept together with an azimuth.
    val elevation = elevation?.takeIf {
        this.azimuth != null && abs(it) < config.elevationFov / 2
    }

    /**
     * Azimuth of the point as seen from the pose, in radians.
     */
    fun computeAzimuth(pointXyz: FloatArray): Double {
        // Vector from the pose to the point, in world space.
        val worldOffset = Quaternion(
            pointXyz[0] - pose.tx(),
            pointXyz[1] - pose.ty(),
            pointXyz[2] - pose.tz(),
            0f,
        )
        val halfRotated = Quaternion.multiply(conjugate(pose.a()), worldOffset)
        val localOffset = Quaternion.multiply(halfRotated, pose.a()) // Pose's local space

        // atan2 already returns a value in [-pi, pi], so the modulo leaves it unchanged; zero
        // azimuth points along the pose's local -z.
        return atan2(localOffset.x, -localOffset.z) % (2 * Math.PI)
    }

    /**
     * Elevation of the point as seen from the pose, in radians.
     */
    fun computeElevation(pointXyz: FloatArray): Double {
        // Vector from the pose to the point, in world space.
        val worldOffset = Quaternion(
            pointXyz[0] - pose.tx(),
            pointXyz[1] - pose.ty(),
            pointXyz[2] - pose.tz(),
            0f,
        )
        val halfRotated = Quaternion.multiply(conjugate(pose.a()), worldOffset)
        val localOffset = Quaternion.multiply(halfRotated, pose.a()) // Pose's local space
        val lengthSquared = localOffset.x * localOffset.x + localOffset.y * localOffset.y + localOffset.z * localOffset.z
        // A point at the pose's own position has no direction; returning zero avoids dividing by
        // zero.
        if (lengthSquared == 0f) {
            return 0.0
        }
        return asin((localOffset.y / kotlin.math.sqrt(lengthSquared)).toDouble())
    }

    /**
     * Log likelihood of the measured azimuth for the given point.
     */
    fun azimuthLogLikelihood(
        pointXyz: FloatArray,
        azimuth: Double,
        dist: Float,
    ): Double {
        val pointAzimuth = computeAzimuth(pointXyz)
        val diff = wrapAngleDiff(azimuth, pointAzimuth)
        // The tolerance is half a grid cell's angular width at that distance, e.g. 0.05 / (2 * 2)
        // = 0.0125 rad at 2.
        return logIntervalProbability(azimuthDistribution, diff, (resolution / (2 * dist)))
    }

}
