/*
 * Shared base for table accessors: each subclass stores its RuntimeExceptionDao in baseTilesDao,
 * and create, delete and list calls forward to it.
 */
package com.garnoto.tile.database;

import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.pelsaza.android.data.BaseTileData;

import java.util.List;

@Deprecated
public abstract class BaseTileDataSource<T> implements BaseTileData<T> {

    public static final CharSequence GROUP_DELIMITER = ",";

    /**
     * Must be set, normally by the subclass constructor, before any method here runs.
     */
    public RuntimeExceptionDao<T, Integer> baseTilesDao;

    @Override
    public boolean createOrUpdate(T entity) {
        // RuntimeExceptionDao throws unchecked exceptions on SQL failure, so the true result only
        // means the call returned.
        baseTilesDao.createOrUpdate(entity);
        return true;
    }

    @Override
    public boolean delete(T entity) {
        baseTilesDao.delete(entity);
        return true;
    }

    @Override
    public List<T> getAll() {
        return baseTilesDao.queryForAll();
    }

}
