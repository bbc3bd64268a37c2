/*
 * Exposes the tiles and analytics delegates needed while adding a tile.
 */
package com.garnoto.tile.responsibilities;

public interface AddTileDelegate {
    TilesDelegate getTilesDelegate();
    AnalyticsDelegate getAnalyticsDelegate();
}
