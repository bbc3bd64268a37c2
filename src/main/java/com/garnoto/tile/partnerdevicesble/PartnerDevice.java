package com.garnoto.tile.partnerdevicesble;

import com.pelsaza.android.data.table.TileDevice;

/**
 * Per-partner BLE hooks keyed by the device's MAC address string. tileDevice may be null, as
 * PartnerScannedDevicesCache passes it.
 */
public interface PartnerDevice {
    boolean isActivated(String macAddress, TileDevice tileDevice);

    boolean isBoseTile(String macAddress);

    boolean isPartnerTile(String macAddress);

    boolean matchesPartnerDevice(String macAddress, TileDevice tileDevice);

    /**
     * bytes is the raw advertisement payload for that address.
     */
    void processAdvertisement(String macAddress, byte[] bytes);
}
