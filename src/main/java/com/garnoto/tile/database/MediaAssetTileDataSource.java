/*
 * Table accessor for media asset rows; the constructor hands the given DAO to the inherited base,
 * which does all the work.
 */
package com.garnoto.tile.database;

import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.garnoto.tile.productcatalog.data.OrmLiteMediaAsset;

@Deprecated
public class MediaAssetTileDataSource extends BaseTileDataSource<OrmLiteMediaAsset> implements MediaAssetTileData {

    public MediaAssetTileDataSource(RuntimeExceptionDao<OrmLiteMediaAsset, Integer> baseTilesDao) {
        this.baseTilesDao = baseTilesDao;
    }
}
