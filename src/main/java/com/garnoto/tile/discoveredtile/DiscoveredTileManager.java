/*
 * Keeps stored discovered-tile records current as Bluetooth sightings arrive. The constructor
 * registers an inner listener with TileSeenListeners, so sightings start arriving as soon as an
 * instance exists. Each sighting is looked up by MAC address. Unknown addresses are logged and
 * dropped. Known ones are stamped with the current time, written back through createOrUpdate and
 * announced to DiscoveredTileListeners with a source tag of "scan" or "auth_seen".
 */
package com.garnoto.tile.discoveredtile;

import com.garnoto.tile.ble.TileSeenListener;
import com.garnoto.tile.ble.TileSeenListeners;
import com.garnoto.tile.logs.MasterLog;
import com.garnoto.tile.responsibilities.DateProvider;

public class DiscoveredTileManager {

    private static final String TAG = DiscoveredTileManager.class.getName();

    private final DiscoveredTileData discoveredTileData;
    private final DiscoveredTileListeners discoveredTileListeners;
    private final DateProvider dateProvider;
    private final TileSeenListener tileSeenListener = new TileSeenListenerImpl();

    DiscoveredTileManager(DiscoveredTileData discoveredTileData,
                          DiscoveredTileListeners discoveredTileListeners,
                          DateProvider dateProvider,
                          TileSeenListeners tileSeenListeners) {
        this.discoveredTileData = discoveredTileData;
        this.discoveredTileListeners = discoveredTileListeners;
        this.dateProvider = dateProvider;
        // Registration comes last, after every field is set, because the callbacks read
        // discoveredTileData, dateProvider and discoveredTileListeners.
        tileSeenListeners.registerListener(tileSeenListener);
    }

    /**
     * Stamps, then stores, then notifies. The timestamp is set first so the stored record carries
     * it, and listeners hear of the change only after the record has been written.
     */
    private void updateAndNotify(DiscoveredTile discoveredTile, String source) {
        discoveredTile.lastModifiedTimestamp = dateProvider.getCurrentTimeMillis();
        discoveredTileData.createOrUpdate(discoveredTile);
        discoveredTileListeners.notifyTileChanged(discoveredTile, source);
    }

    private class TileSeenListenerImpl implements TileSeenListener {

        @Override
        public void alertTileSeen(String macAddress) {
            DiscoveredTile discoveredTile = discoveredTileData.getTileByMacAddress(macAddress);
            if (discoveredTile == null) {
                // A plain sighting of an unknown MAC is only a verbose log, while an auth sighting
                // of an unknown MAC below is logged as an error; neither creates a record.
                MasterLog.v(TAG, "alertTileSeen: DiscoveredTile is null. macAddress=" + macAddress);
                return;
            }
            updateAndNotify(discoveredTile, "scan");
        }

        @Override
        public void alertTileAuthSeen(String macAddress, String tileUuid, String randA, String randT, String sresT, String authTimestamp) {
            DiscoveredTile discoveredTile = discoveredTileData.getTileByMacAddress(macAddress);
            if (discoveredTile == null) {
                MasterLog.e(TAG, "alertTileAuthSeen: DiscoveredTile is null. macAddress=" + macAddress + ", tileUuid=" + tileUuid);
                return;
            }
            // Auth values are copied onto the existing record, so fields set by earlier sightings
            // are kept and only these five change before the save.
            discoveredTile.hasAuthentication = true;
            discoveredTile.randA = randA;
            discoveredTile.randT = randT;
            discoveredTile.sresT = sresT;
            discoveredTile.authTimestamp = authTimestamp;

            updateAndNotify(discoveredTile, "auth_seen");
        }
    }

}
