/*
 * Records a location-history entry for each discovered tile while the location history feature is
 * on. Both the list and single-tile entry points go through reportTileLocation. It looks the tile
 * up by uuid and skips any uuid the tiles delegate cannot resolve. Subclasses call these methods
 * first and then add their own reporting.
 */
package com.garnoto.tile.tilediscovery;

import android.location.Location;

import com.garnoto.tile.locationhistory.LocationHistoryDelegate;
import com.garnoto.tile.locationhistory.LocationHistoryFeatureManager;
import com.garnoto.tile.models.Tile;
import com.garnoto.tile.responsibilities.TilesDelegate;
import com.garnoto.tile.tables.DiscoveredTile;

import java.util.List;

public abstract class BaseBackgroundDiscoveryReporter implements BackgroundDiscoveryReporter {

    protected final TilesDelegate tilesDelegate;
    private final LocationHistoryDelegate locationHistoryDelegate;
    private final LocationHistoryFeatureManager locationHistoryFeatureManager;

    BaseBackgroundDiscoveryReporter(TilesDelegate tilesDelegate,
                                    LocationHistoryDelegate locationHistoryDelegate,
                                    LocationHistoryFeatureManager locationHistoryFeatureManager) {
        this.tilesDelegate = tilesDelegate;
        this.locationHistoryDelegate = locationHistoryDelegate;
        this.locationHistoryFeatureManager = locationHistoryFeatureManager;
    }

    @Override
    public void reportDiscoveredTiles(List<DiscoveredTile> discoveredTiles, Location location) {
        // An empty list records nothing; a uuid listed twice records the location twice.
        for (DiscoveredTile discoveredTile : discoveredTiles) {
            reportTileLocation(discoveredTile.tileUuid, location);
        }
    }

    @Override
    public void reportDiscoveredTile(DiscoveredTile discoveredTile, Location location) {
        reportTileLocation(discoveredTile.tileUuid, location);
    }

    private void reportTileLocation(String tileUuid, Location location) {
        // The flag is checked for each tile, so a list of n tiles checks it n times.
        if (locationHistoryFeatureManager.isFeatureEnabled()) {
            Tile tile = tilesDelegate.getTileById(tileUuid);
            // A null lookup, meaning the uuid is unknown, is skipped without recording anything.
            if (tile != null) {
                locationHistoryDelegate.recordLocation(tile, location);
            }
        }
    }
}
