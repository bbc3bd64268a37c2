/*
 * Table accessor for resource-to-asset link rows, built on a given DAO; its getAll returns the
 * base query of every row unchanged.
 */
package com.garnoto.tile.database;

import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.garnoto.tile.productcatalog.data.OrmLiteMediaMapping;

import java.util.List;

@Deprecated
public class MediaMappingTileDataSource extends BaseTileDataSource<OrmLiteMediaMapping> implements MediaMappingTileData {

    public MediaMappingTileDataSource(RuntimeExceptionDao<OrmLiteMediaMapping, Integer> baseTilesDao) {
        this.baseTilesDao = baseTilesDao;
    }

    @Override
    public List<OrmLiteMediaMapping> getAll() {
        return super.getAll();
    }
}
