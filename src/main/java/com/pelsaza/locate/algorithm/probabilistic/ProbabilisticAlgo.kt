/*
 * Runs the probabilistic locator. The first update builds a Pmf through the factory from the
 * config, and later updates feed new camera poses and UWB readings into that same Pmf. locate
 * turns the Pmf's position, bearing, nearby and floor checks into one LocateData, or returns null
 * before any update. Both paths time themselves and log at higher levels as they slow down.
 */
package com.pelsaza.locate.algorithm.probabilistic

import com.pelsaza.locate.CameraData
import com.pelsaza.locate.UwbData
import com.pelsaza.locate.algorithm.LocateAlgorithm
import com.pelsaza.locate.algorithm.LocateData
import com.pelsaza.locate.math.toRadians
import timber.log.Timber

class ProbabilisticAlgo(
    private val config: Config = Config(),
    private val pmfFactory: PmfFactory = PmfFactory(),
) : LocateAlgorithm {
    private var pmf: Pmf? = null

    override fun update(cameraData: CameraData, uwbData: UwbData) {
        val startTime = System.currentTimeMillis()
        // The lock lets only one caller at a time run the create-or-update step, so two first
        // calls cannot both build a Pmf.
        synchronized(this) {
            // The factory's Pmf takes in the first measurement while it is built, so update is not
            // called for that measurement.
            if (pmf == null) {
                pmf =
                    pmfFactory.createPmf(config, cameraData.pose, uwbData)
            } else {
                pmf!!.update(cameraData.pose, uwbData)
            }
        }
        val elapsed = System.currentTimeMillis() - startTime
        when {
            elapsed > 200 -> Timber.e("onUwbData: elapsed=$elapsed")
            elapsed > 100 -> Timber.w("onUwbData: elapsed=$elapsed")
            else -> Timber.d("onUwbData: elapsed=$elapsed")
        }
    }

    override fun locate(cameraData: CameraData): LocateData? {
        // Reads the field once so all four queries below use the same Pmf instance.
        val pmf = pmf ?: return null
        val startTime = System.currentTimeMillis()
        val locateData = LocateData(
            timestamp = cameraData.timestamp,
            compass = pmf.computeCompass(cameraData.pose),
            nearby = pmf.isNearby(cameraData.pose),
            anotherFloor = pmf.isOnAnotherFloor(cameraData.pose),
            position = pmf.getPosition(),
        )
        val elapsed = System.currentTimeMillis() - startTime
        when {
            elapsed > 5 -> Timber.e("getLocateData: elapsed=$elapsed")
            elapsed > 2 -> Timber.w("getLocateData: elapsed=$elapsed")
        }
        return locateData
    }

    data class Config(
        val algoVersion: AlgoVersion = AlgoVersion.VIKTOR,
        val resolution: Float = 0.05f,
        val gridSizeInitFactor: Float = 1.3f,
        val minimumGridSize: Float = 10f,
        val biasFactor: Double = 0.97,
        val distanceSigma: Float = 0.10f,
        val azimuthSigma: Float = 15f.toRadians(),
        val azimuthFov: Float = 50f.toRadians(),
        val elevationSigma: Float = 15f.toRadians(),
        val elevationFov: Float = 50f.toRadians(),
        val nearbyDistance: Float = 1.0f,
        val anotherFloorAboveDistance: Float = 2.0f,
        val anotherFloorBelowDistance: Float = 3.5f,
    )
}
