package com.garnoto.tile.scanrecord;

import com.garnoto.tile.tables.ScannedTile;

/**
 * Called while ScannedTileManager holds the lock on its scan cache.
 */
public interface ScannedTileChangedListener {

    /** Called when the cached scan info for this tile has changed */
    void onScannedTileChanged(String macAddress, ScannedTile scannedTile);
}
