package com.garnoto.tile.rssi;

/**
 * A listener interface for measurements related callbacks from the {@link TileRssiManager}
 *
 */
public interface TileRssiMeasurementListener {

    /** Called when an RSSI value has been updated */
    void onRssiUpdated(String connectingTileUuid, int rssi);

    /** Called when a set of RSSI values has been updated */
    void onRssiValues(String tileUuid, int[] rssi);

    /** Called when the support of the TRM feature has been detected */
    void onTrmSupported(String connectingTileUuid);
}
