/*
 * Gives tile-editing code access to the tiles delegate.
 */
package com.garnoto.tile.responsibilities;

public interface EditTileDelegate {
    TilesDelegate getTilesDelegate();
}
