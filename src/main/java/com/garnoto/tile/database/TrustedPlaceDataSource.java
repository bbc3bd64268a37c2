/*
 * Gives the inherited store the trusted place DAO; create, delete and getAll all come from the
 * base class.
 */
package com.garnoto.tile.database;

import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.garnoto.tile.keysmartalert.tables.TrustedPlace;

public class TrustedPlaceDataSource extends BaseTileDataSource<TrustedPlace> implements TrustedPlaceData {

    public TrustedPlaceDataSource(RuntimeExceptionDao<TrustedPlace, Integer> baseTilesDao) {
        this.baseTilesDao = baseTilesDao;
    }
}
