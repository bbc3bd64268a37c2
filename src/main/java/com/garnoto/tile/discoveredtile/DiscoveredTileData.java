/*
 * Data access for discovered tiles built on BaseTileData2. It adds lookups by UUID and by MAC
 * address, bulk removal by a list of UUIDs, and in-place updates of the UUID, authentication flag
 * and timestamp.
 */
package com.garnoto.tile.discoveredtile;

import com.garnoto.tile.database.BaseTileData2;

import java.util.List;

public interface DiscoveredTileData extends BaseTileData2<String, DiscoveredTile> {
    void removeInvalidTiles(List<String> tileUuids);

    void updateTile(String macAddress, String tileUuid, boolean hasAuthentication, long lastModifiedTimestamp);

    void updateLastModifiedTimestamp(String tileUuid, long lastModifiedTimestamp);

    DiscoveredTile getTileByUuid(String uuid);

    DiscoveredTile getTileByMacAddress(String macAddress);
}
