/*
 * Contract for listing ghost tiles and their ids, checking whether any exist, reading a name,
 * refreshing, and removing one by id.
 */
package com.garnoto.tile.responsibilities;

import com.garnoto.tile.tables.GhostTile;

import java.util.List;

public interface GhostTilesDelegate {

    List <GhostTile> getGhostTiles();

    boolean hasGhostTiles();

    List<String> getGhostTileIds();

    String getGhostTileName();

    void refreshGhostTiles();

    void removeGhostTile(String ghostTileId);
}
