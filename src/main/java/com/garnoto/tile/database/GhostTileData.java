/*
 * Marks GhostTile data access, adding nothing beyond BaseTileData's generic operations.
 */
package com.garnoto.tile.database;

import com.garnoto.tile.tables.GhostTile;

public interface GhostTileData extends BaseTileData<GhostTile> {
}
