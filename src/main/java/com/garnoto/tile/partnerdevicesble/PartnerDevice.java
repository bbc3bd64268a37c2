package com.garnoto.tile.partnerdevicesble;

import com.pelsaza.android.data.table.TileDevice;

/**
 * Per-partner BLE hooks keyed by the tile UUID string. tileDevice may be null, as
 * PartnerScannedDevicesCache passes it.
 */
public interface PartnerDevice {
    boolean isActivated(String tileUUID, TileDevice tileDevice);

    boolean isBoseTile(String tileUUID);

    boolean isPartnerTile(String tileUUID);

    boolean matchesPartnerDevice(String tileUUID, TileDevice tileDevice);

    /**
     * bytes is the raw advertisement payload for that UUID.
     */
    void processAdvertisement(String tileUUID, byte[] bytes);
}
