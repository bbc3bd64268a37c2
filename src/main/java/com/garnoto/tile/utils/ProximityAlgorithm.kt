/*
 * Keeps the two most recent RSSI samples and blends them 30/70 toward the newer one. It then maps
 * the blend through BleUtils.calculateProximity, using tuning values from
 * VolumeControlFeatureManager, to get a proximity level. Samples arrive through addRssi or
 * addLatestRssi, and computeProximityLevel also caches the blend for getLastDistance.
 */
package com.garnoto.tile.utils

import com.garnoto.tile.volumecontrol.VolumeControlFeatureManager
import com.pelsaza.android.ble.utils.BleUtils

class ProximityAlgorithm(
    private val volumeControlFeatureManager: VolumeControlFeatureManager
) {

    /**
     * Index 0 holds the previous sample and index 1 the newest. Both start at 0.0, so the first
     * blend is weighted toward zero.
     */
    private val rssiHistory = DoubleArray(2)

    private var lastDistance = 0.0

    fun addRssi(rssi: Double) {
        rssiHistory[0] = rssiHistory[1]
        rssiHistory[1] = rssi
    }

    fun getLastDistance(): Double {
        return lastDistance
    }

    fun computeProximityLevel(): Int {
        val distanceInFeet = weightedAverage().also { lastDistance = it }

        // A zero blend, as happens before any sample arrives, yields level 0 without consulting
        // BleUtils.
        return if (distanceInFeet == 0.0) {
            0
        } else {
            BleUtils.calculateProximity(distanceInFeet.toFloat(), volumeControlFeatureManager.getBaseCoefficient(), volumeControlFeatureManager.getRangeScale(), volumeControlFeatureManager.getRssiOffset(), volumeControlFeatureManager.getCloseRangeRssiCutoff(), volumeControlFeatureManager.getCloseRangeRingCount())
        }
    }

    fun weightedAverage(): Double {
        // For example, with samples -60 then -70 the blend is 0.3*-60 + 0.7*-70 = -67.
        return 0.3 * rssiHistory[0] + 0.7 * rssiHistory[1]
    }

    fun addLatestRssi(rssiValues: IntArray) {
        // Only the array's last element is used, and an empty array throws.
        val latestRssi = rssiValues[rssiValues.size - 1].toDouble()
        addRssi(latestRssi)
    }
}
