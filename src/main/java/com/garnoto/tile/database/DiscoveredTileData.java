/*
 * Adds lookups of a single discovered tile, by tile UUID or by MAC address, to the base tile
 * operations.
 */
package com.garnoto.tile.database;

import com.garnoto.tile.tables.DiscoveredTile;

public interface DiscoveredTileData extends BaseTileData<DiscoveredTile> {

    DiscoveredTile getDiscoveredTileWithTileUuid(String tileUuid);

    DiscoveredTile getDiscoveredTileWithMacAddress(String tileMacAddress);

}
