/*
 * Storage interface for UserTile rows keyed by tile UUID, adding subscriber edits, bulk
 * replacement and name-based UUID lookup to BaseTileData2.
 */
package com.garnoto.tile.tiles;

import com.garnoto.tile.database.BaseTileData2;
import com.garnoto.tile.tables.Accessor;

import java.util.Collection;

public interface UserTileData extends BaseTileData2<String, UserTile> {

    void addSubscriber(UserTile tile, Accessor accessor);

    void replaceTiles(Collection<UserTile> oldTiles, Collection<UserTile> newTiles);

    void removeSubscriber(UserTile tile, Accessor accessor);

    String getTileUuidByName(String groupName);

}
