/*
 * Binds the generic BaseTileDataSource to GhostTile rows through an ORMLite RuntimeExceptionDao
 * that the caller supplies.
 */
package com.garnoto.tile.database;

import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.garnoto.tile.tables.GhostTile;

public class GhostTileDataSource extends BaseTileDataSource<GhostTile> implements GhostTileData {

    public GhostTileDataSource(RuntimeExceptionDao<GhostTile, Integer> baseTilesDao) {
        this.baseTilesDao = baseTilesDao;
    }

}
