/*
 * Interface for reporting tile sightings: reportTile takes one tile and reportTiles a list, each
 * with the location and a client id.
 */
package com.garnoto.tile.tilediscovery;

import android.location.Location;

import com.garnoto.tile.discoveredtile.DiscoveredTile;

import java.util.List;

public interface BackgroundDiscoveryReporter {
    void reportTile(DiscoveredTile discoveredTile, Location location, String clientId);
    void reportTiles(List<DiscoveredTile> discoveredTiles, Location location, String clientId);
}
