/*
 * Storage contract for scanned tiles, adding nothing to BaseTileData.
 */
package com.garnoto.tile.database;

import com.garnoto.tile.tables.ScannedTile;

public interface ScannedTileData extends BaseTileData<ScannedTile>{
}
