/*
 * Receives Toa events: a feature with a boolean result, float battery and signal readings, error
 * text, and uuid-keyed connect, disconnect and firmware-update notices.
 */
package com.garnoto.tile.listeners;

import com.garnoto.tile.toa.ToaSupportedFeature;

public interface ToaCommunicationListener {

    void onToaFeatureChanged(ToaSupportedFeature feature, boolean result);

    void onToaBatteryLevel(float batteryLevel);

    void onToaSignalStrength(float rssi);

    void onToaError(String logMessage);

    void onToaConnected(String toaUuid);

    void onToaDisconnected(String toaUuid);

    void onToaFirmwareUpdate(String uuid);

}
