/*
 * Disconnects tiles when the app closes if their partner device id is in the scanned-devices cache
 * but no partner device both matches that id and reports it available. The constructor registers
 * the instance as a listener for APP_CLOSE only. On that event, onAppStateChanged walks every tile
 * from the tiles delegate, looks up each tile's partner device id, and applies the two checks
 * below before asking the BLE client to disconnect by tile UUID.
 */
package com.garnoto.tile.partnerconnection;

import android.text.TextUtils;

import com.garnoto.tile.appstate.AppStateTracker;
import com.garnoto.tile.appstate.AppStateTrackerDelegate;
import com.garnoto.tile.ble.TileBleClient;
import com.garnoto.tile.partnerdevicesble.PartnerDevice;
import com.garnoto.tile.partnerdevicesble.PartnerScannedDevicesCache;
import com.garnoto.tile.tiles.Tile;
import com.garnoto.tile.tiles.TilesDelegate;

import java.util.EnumSet;
import java.util.List;

public class PartnerBlePostActivationConnectionManager implements AppStateTracker.AppStateListener {

    private final List<PartnerDevice> partnerDevices;
    private final PartnerScannedDevicesCache partnerScannedDevicesCache;
    private final TilesDelegate tilesDelegate;
    private final TileBleClient tileBleClient;

    public PartnerBlePostActivationConnectionManager(PartnerScannedDevicesCache partnerScannedDevicesCache, List<PartnerDevice> partnerDevices, TilesDelegate tilesDelegate, AppStateTrackerDelegate appStateTrackerDelegate, TileBleClient tileBleClient) {
        this.partnerDevices = partnerDevices;
        this.tilesDelegate = tilesDelegate;
        this.partnerScannedDevicesCache = partnerScannedDevicesCache;
        this.tileBleClient = tileBleClient;
        // Registration happens in the constructor, so the listener is live as soon as the instance
        // exists. The EnumSet limits callbacks to APP_CLOSE.
        appStateTrackerDelegate.addListener(this, EnumSet.of(AppStateTrackerDelegate.AppStateEnum.APP_CLOSE));
    }

    public boolean hasMatchingPartnerDevice(String partnerDeviceId) {
        for (PartnerDevice partnerDevice : partnerDevices) {
            // Returns true at the first device that both matches and is available for the id. An
            // empty device list gives false, which makes the close handler disconnect any scanned
            // tile.
            if (partnerDevice.isMatchingTile(partnerDeviceId) && partnerDevice.isAvailable(partnerDeviceId)) {
                return true;
            }
        }
        return false;
    }

    public boolean isScannedPartnerDevice(String partnerDeviceId) {
        // A null or empty id gives false before the cache is queried, so a tile without a partner
        // id is never disconnected here.
        return !TextUtils.isEmpty(partnerDeviceId) && partnerScannedDevicesCache.isScanned(partnerDeviceId);
    }

    @Override
    public void onAppStateChanged(AppStateTrackerDelegate.AppStateEnum state) {
        if (AppStateTrackerDelegate.AppStateEnum.APP_CLOSE.equals(state)) {
            for (Tile tile : tilesDelegate.getAllTiles()) {
                String tileUuid = tile.getTileUuid();
                String partnerDeviceId = tilesDelegate.getPartnerDeviceId(tileUuid);
                // Both conditions must hold. A scanned id with a matching, available device keeps
                // its connection, and an id never scanned is left alone.
                if (isScannedPartnerDevice(partnerDeviceId) && !hasMatchingPartnerDevice(partnerDeviceId)) {
                    disconnectTile(tileUuid);
                }
            }
        }
    }

    private void disconnectTile(final String tileUuid) {
        tileBleClient.disconnect(tileUuid);
    }
}
