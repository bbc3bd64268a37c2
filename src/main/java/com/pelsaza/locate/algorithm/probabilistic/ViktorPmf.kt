/*
 * Keeps a cube of log weights around the first pose and refines it with each range and angle
 * measurement to estimate a position. Construction fixes the grid's size, origin and per-cell
 * coordinates, and then the init block feeds the first measurement through update. Each update
 * applies biasFactor, adds each cell's log likelihood for the new readings, and then takes the
 * position from one flat index shared by the three coordinate grids. The query methods read only
 * that stored position and return null until it is set.
 */
package com.pelsaza.locate.algorithm.probabilistic

import com.google.ar.core.Pose
import com.pelsaza.locate.UwbData
import com.pelsaza.locate.algorithm.Compass
import com.pelsaza.locate.algorithm.Position
import com.pelsaza.locate.math.bearing
import com.pelsaza.locate.math.dist
import com.pelsaza.locate.math.toRadians
import org.jetbrains.bio.viktor.F64Array
import timber.log.Timber
import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.max

class ViktorPmf(
    private val config: ProbabilisticAlgo.Config,
    pose: Pose,
    uwbData: UwbData,
) : Pmf {
    /**
     * The grid is a cube centred on the first pose, reaching out by the first measured distance
     * along each axis, and at least minimumGridSize wide.
     */
    private val gridHalfSize = max(uwbData.distance, config.minimumGridSize / 2)
    /**
     * This is the lower corner of the cube. With the pose at (1, 0, 2) and half size 5 it is (-4,
     * -5, -3), and cell (i, j, k) sits at this corner plus each index times resolution.
     */
    private val gridOrigin = floatArrayOf(
        pose.tx() - gridHalfSize,
        pose.ty() - gridHalfSize,
        pose.tz() - gridHalfSize,
    )
    /**
     * Cells per axis: with the defaults (resolution 0.05, minimum size 10) any distance up to 5
     * gives about 200, so about 8 million cells in all; distance 6 gives about 240.
     */
    private val gridShape = intArrayOf(
        ceil(gridHalfSize * 2 / config.resolution).toInt(),
        ceil(gridHalfSize * 2 / config.resolution).toInt(),
        ceil(gridHalfSize * 2 / config.resolution).toInt(),
    )

    // x, y and z grid with shape of gridShape
    private val xGrid = F64Array.b(*gridShape).apply {
        // Each cell holds the x coordinate given by its i index alone. The y and z grids do the
        // same with j and k, so together the three grids give every cell's world point.
        for (i in 0 until gridShape[0]) {
            for (j in 0 until gridShape[1]) {
                for (k in 0 until gridShape[2]) {
                    g(i, j, k, (gridOrigin[0] + i * config.resolution).toDouble())
                }
            }
        }
    }
    private val yGrid = F64Array.b(*gridShape).apply {
        for (i in 0 until gridShape[0]) {
            for (j in 0 until gridShape[1]) {
                for (k in 0 until gridShape[2]) {
                    g(i, j, k, (gridOrigin[1] + j * config.resolution).toDouble())
                }
            }
        }
    }
    private val zGrid = F64Array.b(*gridShape).apply {
        for (i in 0 until gridShape[0]) {
            for (j in 0 until gridShape[1]) {
                for (k in 0 until gridShape[2]) {
                    g(i, j, k, (gridOrigin[2] + k * config.resolution).toDouble())
                }
            }
        }
    }
    // log probability at each grid
    private val logWeights = F64Array.b(*gridShape).apply {
        a(0.0)
        e()
    }

    private var position : Position? = null

    /**
     * This block must stay below the grid properties. Kotlin runs initializers in declaration
     * order, and update reads the grids and logWeights.
     */
    init {
        update(pose, uwbData)
    }

    override fun getPosition(): Position? {
        return position
    }

    /**
     * Only the x and z of the estimate feed the bearing, so a height difference does not change
     * it; the accuracy is a fixed 10 degrees.
     */
    override fun computeCompass(pose: Pose): Compass? {
        val pos = position ?: return null
        return Compass(
            angle = bearing(pose, pos.x, pos.z),
            accuracy = 10.0f.toRadians()
        )
    }

    override fun isOnAnotherFloor(pose: Pose): Boolean? {
        val position = position ?: return null
        // With the defaults, an estimate 2.5 above the pose counts as another floor, but one 3.0
        // below does not, because the lower limit is 3.5.
        val dY = position.y - pose.ty()
        return dY >= config.anotherFloorAboveDistance ||
                dY <= -config.anotherFloorBelowDistance
    }

    override fun update(pose: Pose, uwbData: UwbData) {
        // applies bias
        if (config.biasFactor < 1.0) {
            val calculateBiasStartTime = System.currentTimeMillis()
            logWeights.h(config.biasFactor)
            logWeights.e()
            Timber.d("apply bias: elapsed=${System.currentTimeMillis() - calculateBiasStartTime}")
        }

        // prepare calculator
        val calculator = LnPmfCalculator(
            pose,
            config,
            uwbData.distance,
            uwbData.azimuth?.toRadians(),
            uwbData.elevation?.toRadians())

        // updates evidence
        val startTime = System.currentTimeMillis()
        // Work per call grows with the cell count, because every cell gets its own range and angle
        // terms.
        for (i in 0 until gridShape[0]) {
            for (j in 0 until gridShape[1]) {
                for (k in 0 until gridShape[2]) {
                    val pointXyz = floatArrayOf(
                        xGrid.c(i, j, k).toFloat(),
                        yGrid.c(i, j, k).toFloat(),
                        zGrid.c(i, j, k).toFloat())
                    // The prior is read before the cell is overwritten. The range term integrates
                    // N(0, distanceSigma) over one cell width around the gap between the cell's
                    // distance and the measured distance. For example, a cell 2.05 from the pose
                    // with 2.0 measured gives the interval [0.025, 0.075] at sigma 0.10.
                    val prior = logWeights.c(i, j, k)
                    // Range Measurement
                    var lnEvidence = logIntervalProbability(
                        calculator.distanceDistribution,
                        (dist(pointXyz, calculator.pose.translation) - calculator.measuredDistance).toDouble(),
                        calculator.resolution / 2)
                    // AoA Measurement
                    val dist = dist(calculator.pose.translation, pointXyz)
                    // LnPmfCalculator has already dropped any angle outside its field of view, and
                    // it drops elevation whenever azimuth is dropped; this decides which branch
                    // below runs.
                    val azimuth = calculator.azimuth
                    val elevation = calculator.elevation
                    // Angle terms use a half width of resolution / (2 * dist), the angle one cell
                    // spans at that distance: at dist 2 with resolution 0.05 it is 0.0125 rad.
                    lnEvidence += when {
                        (azimuth != null && elevation != null) -> {
                            // Azimuth and elevation measured
                            val azimuthLn = calculator.azimuthLogLikelihood(pointXyz, azimuth.toDouble(), dist)
                            val elevationLn = logIntervalProbability(
                                calculator.elevationDistribution,
                                wrapAngleDiff(elevation.toDouble(), calculator.computeElevation(pointXyz)),
                                calculator.resolution / (2 * dist))
                            azimuthLn + elevationLn
                        }
                        (azimuth == null && elevation == null) -> {
                            // No angle measured
                            val azimuthLn = logIntervalProbability(
                                calculator.azimuthDistribution,
                                max(
                                    0.0,
                                    calculator.config.azimuthSigma * 1.5 +
                                            calculator.config.azimuthFov / 2 -
                                            abs(calculator.computeAzimuth(pointXyz))),
                                calculator.resolution / (2 * dist))
                            // With no angle measured, each term scores max(0, 1.5 * sigma + fov /
                            // 2 - |angle|). With the defaults this is 47.5 degrees minus the
                            // angle. A cell straight ahead lands about 0.83 rad into the tail and
                            // is weighted down, while a cell 47.5 degrees or more off-axis gets 0
                            // and the highest weight.
                            val elevationLn = logIntervalProbability(
                                calculator.elevationDistribution,
                                max(
                                    0.0,
                                    calculator.config.elevationSigma * 1.5 +
                                            calculator.config.elevationFov / 2 -
                                            abs(calculator.computeElevation(pointXyz))),
                                calculator.resolution / (2 * dist))
                            azimuthLn + elevationLn
                        }
                        (azimuth != null && elevation == null) -> {
                            // Only azimuth measured
                            val azimuthLn = calculator.azimuthLogLikelihood(pointXyz, azimuth.toDouble(), dist)
                            // Here the offset is max(0, |elevation| + 1.5 * sigma - fov / 2),
                            // which with the defaults is |elevation| minus 2.5 degrees, so cells
                            // within 2.5 degrees of level score 0.
                            val elevationLn = logIntervalProbability(
                                calculator.elevationDistribution,
                                max(
                                    0.0,
                                    abs(calculator.computeElevation(pointXyz)) +
                                            calculator.config.elevationSigma * 1.5 -
                                            calculator.config.elevationFov / 2),
                                calculator.resolution / (2 * dist))
                            azimuthLn + elevationLn
                        }
                        else -> {
                            // Not reached with this calculator, because it keeps elevation only
                            // when it keeps azimuth.
                            throw IllegalStateException("not supported")
                        }
                    }
                    // A NaN or infinite sum is only logged; it is still written to the cell below.
                    if (lnEvidence.isNaN() || lnEvidence.isInfinite()) {
                        Timber.d("Invalid value: $lnEvidence")
                    }
                    logWeights.g(i, j, k, prior + lnEvidence)
                }
            }
        }
        Timber.d("apply evidence: elapsed=${System.currentTimeMillis() - startTime}")

        val logRescaleStartTime = System.currentTimeMillis()
        // Runs only after every cell holds its new sum, so it sees the whole updated grid.
        logWeights.e()
        Timber.d("log rescale: elapsed=${System.currentTimeMillis() - logRescaleStartTime}")

        // calculate position
        val calculatePositionStartTime = System.currentTimeMillis()
        // The same flat index is read from all three coordinate grids, so x, y and z come from one
        // cell.
        val maxIndex = logWeights.b().n()
        position = Position(
            xGrid.b().o(maxIndex).toFloat(),
            yGrid.b().o(maxIndex).toFloat(),
            zGrid.b().o(maxIndex).toFloat(),
            1.0f
        )
        Timber.d("calculate position: elapsed=${System.currentTimeMillis() - calculatePositionStartTime}")
    }

    override fun isNearby(pose: Pose): Boolean? {
        val position = position ?: return null
        // Uses the full 3D distance with a strict comparison, so an estimate exactly 1.0 away is
        // not nearby under the default.
        return dist(position.toArray(), pose.translation) < config.nearbyDistance
    }
}
