/*
 * Callback for a change to a discovered tile; the second argument names the column that changed.
 */
package com.garnoto.tile.discoveredtile;

public interface DiscoveredTileListener {
    void onTileChanged(DiscoveredTile tile, String changedColumn);
}
