/*
 * Gives the inherited baseTilesDao the archetype group DAO and keeps a media resource DAO beside
 * it. No method is overridden here, so create, delete and getAll all behave as the base class
 * defines them.
 */
package com.garnoto.tile.database;

import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.garnoto.tile.tables.ArchetypeGroup;
import com.garnoto.tile.tables.MediaResource;

public class ArchetypeGroupTileDataSource extends BaseTileDataSource<ArchetypeGroup> implements ArchetypeGroupTileData {

    private RuntimeExceptionDao<MediaResource, Integer> mediaResourceDao;

    public ArchetypeGroupTileDataSource(RuntimeExceptionDao<ArchetypeGroup, Integer> baseTilesDao,
                                        RuntimeExceptionDao<MediaResource, Integer> mediaResourceDao) {
        this.baseTilesDao = baseTilesDao;
        this.mediaResourceDao = mediaResourceDao;
    }
}
