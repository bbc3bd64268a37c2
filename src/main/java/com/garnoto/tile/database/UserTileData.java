/*
 * Extends the base tile operations with management of subscriber Accessor records: add or remove
 * one for a tile, add a set of them, or remove them all.
 */
package com.garnoto.tile.database;

import com.garnoto.tile.tables.Accessor;
import com.garnoto.tile.tables.UserTile;

import java.util.Set;

public interface UserTileData extends BaseTileData<UserTile> {
    public void addSubscriber(UserTile tile, Accessor accessor);
    public void removeSubscriber(UserTile tile, Accessor accessor);
    public void addSubscribers(Set<Accessor> accessors);
    public void removeAllSubscribers();
}
