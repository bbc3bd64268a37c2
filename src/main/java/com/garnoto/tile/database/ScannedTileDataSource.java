/*
 * Gives the inherited store the scanned tile DAO; all behaviour comes from the base class.
 */
package com.garnoto.tile.database;

import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.garnoto.tile.tables.ScannedTile;

public class ScannedTileDataSource extends BaseTileDataSource<ScannedTile> implements ScannedTileData {
    public ScannedTileDataSource(RuntimeExceptionDao<ScannedTile, Integer> baseTilesDao) {
        this.baseTilesDao = baseTilesDao;
    }
}
