/*
 * ORMLite-backed store of user tiles plus their subscriber Accessor rows, held in a second DAO.
 * getAll loads each tile's subscribers into that tile's cache. The single add and remove methods
 * first save the tile, then change the subscriber row.
 */
package com.garnoto.tile.database;

import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.garnoto.tile.tables.Accessor;
import com.garnoto.tile.tables.UserTile;

import java.util.List;
import java.util.Set;

public class UserTileDataSource extends BaseTileDataSource<UserTile> implements UserTileData {

    private RuntimeExceptionDao<Accessor, Integer> subscriberDao;

    public UserTileDataSource(RuntimeExceptionDao<UserTile, Integer> baseTileDao,
                              RuntimeExceptionDao<Accessor, Integer> subscriberDao) {
        super();
        this.baseTilesDao = baseTileDao;
        this.subscriberDao = subscriberDao;
    }

    public List<UserTile> getAll(){
        List<UserTile> userTiles = super.getAll();
        if(userTiles != null && !userTiles.isEmpty()) {
            for (UserTile tile : userTiles) {
                // Subscribers are matched by comparing the tile_id column with the tile's UUID, so
                // a tile with no matching rows gets an empty cache.
                List<Accessor> accessors = subscriberDao.queryForEq("tile_id", tile.tileUuid);
                tile.resetCachedSubscribers(accessors);
            }
        }
        return userTiles;
    }

    public void addSubscriber(UserTile userTile, Accessor accessor){
        baseTilesDao.createOrUpdate(userTile);
        subscriberDao.createOrUpdate(accessor);
    }
    public void removeSubscriber(UserTile userTile, Accessor accessor){
        baseTilesDao.createOrUpdate(userTile);
        subscriberDao.delete(accessor);
    }
    public void addSubscribers(Set<Accessor> accessors){
        for (Accessor accessor : accessors) {
            subscriberDao.createOrUpdate(accessor);
        }
    }
    /**
     * Loads every subscriber row and deletes them one at a time, whatever tile they belong to.
     */
    public void removeAllSubscribers(){
        List<Accessor> accessors = subscriberDao.queryForAll();
        for (Accessor accessor : accessors) {
            subscriberDao.delete(accessor);
        }
    }
}
