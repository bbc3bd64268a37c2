/*
 * Storage contract for songs, adding nothing to BaseTileData.
 */
package com.garnoto.tile.database;

import com.garnoto.tile.tables.Song;

public interface SongTileData extends BaseTileData<Song>{
}
