/*
 * Turns user app data changes into analytics events. The constructor subscribes the listener. Each
 * onUserAppDataChanged call looks up trusted places in the repository for every visible tile in
 * the node cache. It logs one configuration event per place and visible tile, then one event
 * saying whether setup is complete. No state is kept between calls, and the map is rebuilt each
 * time.
 */
package com.garnoto.tile.leftbehind.common;

import com.garnoto.tile.tiles.truewireless.NodeCache;
import com.garnoto.tile.userappdata.UserAppDataListener;
import com.garnoto.tile.userappdata.UserAppDataListeners;
import com.garnoto.tile.userappdata.data.LeftHomeWithoutXAppData;
import com.pelsaza.android.data.table.Tile;
import com.pelsaza.utils.TileBundle;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Used to listen for user app data changes and log app set up statuses.
 */
public class LeftBehindAppDataListener implements UserAppDataListener {

    public final NodeCache nodeCache;
    public final SmartAlertRepository smartAlertRepository;
    public final LeftBehindLogger leftBehindLogger;
    public final LeftHomeWithoutXAppData leftHomeWithoutXAppData;

    public LeftBehindAppDataListener(NodeCache nodeCache, SmartAlertRepository smartAlertRepository, LeftBehindLogger leftBehindLogger, UserAppDataListeners userAppDataListeners, LeftHomeWithoutXAppData leftHomeWithoutXAppData) {
        this.nodeCache = nodeCache;
        this.smartAlertRepository = smartAlertRepository;
        this.leftBehindLogger = leftBehindLogger;
        this.leftHomeWithoutXAppData = leftHomeWithoutXAppData;
        // Registering inside the constructor means that building the object is enough to start
        // receiving callbacks, with no separate subscribe call.
        userAppDataListeners.registerListener(this);
    }

    @Override
    public final void onUserAppDataChanged() {
        SmartAlertRepository smartAlertRepository = this.smartAlertRepository;
        // The repository holds its stored configuration from construction. The trusted places are
        // those configured for any tile, each with the ids of the tiles enabled there.
        Map<String, Set<String>> trustedPlaceTileIds = new HashMap<>();
        for (Tile tile : nodeCache.getVisibleTiles()) {
            for (String trustedPlaceId : smartAlertRepository.getPlaceTileUuids(tile.getId())) {
                // A place reached through several tiles is put again under the same key, so the
                // map holds each place once; for example, tiles A and B both listing place P give
                // a single entry for P.
                trustedPlaceTileIds.put(trustedPlaceId, smartAlertRepository.getTrustedPlaceIds(trustedPlaceId));
            }
        }
        // One event per trusted place and tile, telling whether the tile is enabled there
        for (Map.Entry<String, Set<String>> entry : trustedPlaceTileIds.entrySet()) {
            // With 2 visible tiles and 3 distinct places this logs 6 configuration events,
            // followed by one completion event; with no places, only the completion event is
            // logged.
            for (Tile tile : nodeCache.getVisibleTiles()) {
                String id = tile.getId();
                boolean contains = entry.getValue().contains(id);
                TileBundle tileBundle = new TileBundle();
                tileBundle.put("trusted_place_uuid", entry.getKey());
                tileBundle.put("tile_uuid", id);
                tileBundle.put("toggle", contains);
                leftBehindLogger.logEvent("LYWX_DID_UPDATE_TILE_CONFIGURATION", "UserAction", "B", tileBundle);
            }
        }
        // The completion event is logged on every change, even when the loops above logged
        // nothing.
        String action = leftHomeWithoutXAppData.isSetupComplete() ? "setup_completed" : "setup_not_completed";
        TileBundle tileBundle = new TileBundle();
        tileBundle.put("action", action);
        leftBehindLogger.logEvent("LYWX_DID_UPDATE_SMART_ALERT_COMPLETION_SET_UP", "UserAction", "B", tileBundle);
    }
}
