/*
 * Gives the inherited store the Accessor DAO; every operation comes from the base class.
 */
package com.garnoto.tile.database;

import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.garnoto.tile.tables.Accessor;

public class SubscriberDataSource extends BaseTileDataSource<Accessor> implements SubscriberData {
    public SubscriberDataSource(RuntimeExceptionDao<Accessor, Integer> baseTilesDao) {
        this.baseTilesDao = baseTilesDao;
    }
}
