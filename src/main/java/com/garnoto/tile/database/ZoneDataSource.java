/*
 * Serves zones from the inherited store and adds callBatchTasks, which hands the caller's callable
 * directly to the DAO's callBatchTasks.
 */
package com.garnoto.tile.database;

import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.garnoto.tile.tables.Zone;

import java.util.concurrent.Callable;

public class ZoneDataSource extends BaseTileDataSource<Zone> implements ZoneData {
    public ZoneDataSource(RuntimeExceptionDao<Zone, Integer> baseTilesDao) {
        this.baseTilesDao = baseTilesDao;
    }

    /**
     * The callable's return value is dropped, and exceptions are left to the DAO call.
     */
    @Override
    public void callBatchTasks(Callable cb){
        baseTilesDao.callBatchTasks(cb);
    }
}
