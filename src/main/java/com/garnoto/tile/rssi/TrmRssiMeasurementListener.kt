package com.garnoto.tile.rssi

/**
 * Interface used by components that want to be notified when new RSSI values for a TRM enabled device are available.
 */
interface TrmRssiMeasurementListener {

    /**
     * Called when RSSI values of TRM packets are received.
     *
     * @param tileUuid  an id of a Tile to which given RSSI values belong.
     * @param rssiValues an array of RSSI values.
     */
    fun onRssiValues(tileUuid: String, rssiValues: IntArray)

    /**
     * Called when a measured RSSI value for a Tile is available.
     *
     * @param tileUuid an id of a Tile to which given RSSI value belongs.
     * @param rssi a measured RSSI value.
     */
    fun onRssiMeasured(
        tileUuid: String,
        rssi: Int
    )

    /**
     * Callback to inform that TRM has been supported for a particular Tile.
     *
     * @param tileUuid a UUID of a Tile for which TRM has been supported.
     */
    fun onFeatureSupported(tileUuid: String)
}
