/*
 * Contract for registering TRM RSSI listeners per Tile UUID and for pushing feature, RSSI-array
 * and single-measurement notifications to the listeners registered for that Tile.
 */
package com.garnoto.tile.rssi

import com.garnoto.tile.toa.ToaSupportedFeature

interface TrmRssiDelegate {

    fun removeMeasurementListener(
        tileUuid: String?,
        listener: TrmRssiMeasurementListener
    )

    fun addMeasurementListener(
        tileUuid: String?,
        listener: TrmRssiMeasurementListener?
    )

    fun notifyFeatureSupported(tileUuid: String, feature: ToaSupportedFeature)

    fun notifyRssiValues(
        tileUuid: String,
        rssiValues: IntArray
    )

    fun notifyRssiMeasured(
        address: String,
        tileUuid: String,
        rssi: Int
    )
}
