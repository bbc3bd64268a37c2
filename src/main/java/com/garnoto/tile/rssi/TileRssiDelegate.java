package com.garnoto.tile.rssi;

import com.garnoto.tile.toa.ToaSupportedFeature;

/**
 * Interface for registering measurement listeners per tile and reporting fresh RSSI values
 * and supported TOA features to them.
 */
public interface TileRssiDelegate {

    /** Add a measurement listener which will be notified of fresh RSSI values and changes in supported toa features */
    void addMeasurementListener(String tileUuid, TileRssiMeasurementListener listener);

    /** Remove a measurement listener */
    void removeMeasurementListener(String tileUuid, TileRssiMeasurementListener listener);

    /** Notify the manager that a new RSSI has been read from this tile */
    void updateRssi(String source, String tileUuid, int rssi);

    /** Notify the manager that a new set of RSSI values have been read from this tile */
    void notifyRssiValues(String tileUuid, int[] rssiValues);

    /** Notify the listeners of a supported TOA feature for this tile */
    void notifyToaFeature(String tileUuid, ToaSupportedFeature supportedFeature);
}
