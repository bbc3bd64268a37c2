/*
 * Reacts to a feature-support report for one tile and moves its song update between the TOFU stage
 * and the TPFS stage, writing flags and progress directly onto the shared manager. TPFS reported
 * as enabled pins tofuProgress to 100, then either sends the pending file or completes with the
 * ringtone name. TPFS reported as disabled on a tile whose firmware is out of date pauses the
 * update and asks the tile about TOFU support. A TOFU report then reconnects the tile, but only if
 * that pause was set.
 */
package com.garnoto.tile.toa;

import com.garnoto.tile.ble.TileBleClient;
import com.garnoto.tile.tiles.UserTileHelper;
import com.garnoto.tile.utils.TileUtils;
import com.pelsaza.android.data.table.Tile;
import com.pelsaza.toa.ToaSupportedFeature;

public final class ToaFeatureTask implements Runnable {
    public final boolean enabled;
    public final ToaSupportedFeature feature;
    public final IndividualUpdatingSongListenerManager manager;

    public ToaFeatureTask(IndividualUpdatingSongListenerManager manager, ToaSupportedFeature feature, boolean enabled) {
        this.manager = manager;
        this.feature = feature;
        this.enabled = enabled;
    }

    @Override
    public final void run() {
        ToaSupportedFeature expectedFeature = ToaSupportedFeature.TPFS;
        ToaSupportedFeature other = ToaSupportedFeature.TOFU;
        TileBleClient tileBleClient = manager.tileBleClient;
        if (feature == expectedFeature) {
            if(enabled) {
                // The flags and progress are set before notifyProgress, so the UI sees the
                // finished TOFU stage before the song transfer or completion starts.
                manager.isTofu = false;
                manager.tofuProgress = 100;
                manager.notifyProgress();

                if (manager.tofuFileName != null) {
                    manager.songManager.beginTransfer(manager.tileId, manager.tofuFileName);
                } else {
                    manager.onSongTransferComplete(manager.ringtoneName);
                }
            } else {
                Tile tile = manager.nodeCache.getTileById(manager.tileId);
                // Only a cached tile with a non-null firmware version older than the expected one
                // counts as outdated. A missing tile or version leaves the update unpaused and
                // sends nothing.
                boolean isOutdated = tile != null && tile.getFirmwareVersion() != null && TileUtils.isOlderVersion(tile.getFirmwareVersion(), UserTileHelper.expectedFirmwareVersion(tile));
                if(isOutdated) {
                    manager.isPaused = true;
                    tileBleClient.notifyFeatureSupport(manager.tilesDelegate.getTileFirmwareVersion(manager.tileId), other);
                }
            }
        } else if (feature == other && manager.isPaused) {
            manager.isDone = true;
            tileBleClient.reconnectTile(manager.tilesDelegate.getTileFirmwareVersion(manager.tileId));
        }
    }
}
