/*
 * ORMLite-backed store of discovered tiles that also keeps each tile's linked scanned-tile record
 * through a second DAO. Lookups filter the tile table on one column and return the first match.
 * delete removes both the tile and its scanned tile, and getAll refreshes each tile's scanned tile
 * from its own table before returning the list.
 */
package com.garnoto.tile.database;

import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.j256.ormlite.stmt.QueryBuilder;
import com.garnoto.tile.logs.MasterLog;
import com.garnoto.tile.tables.DiscoveredTile;
import com.garnoto.tile.tables.ScannedTile;

import java.sql.SQLException;
import java.util.List;

public class DiscoveredTileDataSource extends BaseTileDataSource<DiscoveredTile> implements DiscoveredTileData {

    private final static String TAG = DiscoveredTileDataSource.class.getName();

    private final RuntimeExceptionDao<ScannedTile, Integer> scannedTileDao;

    /**
     * The tile DAO is assigned to the inherited baseTilesDao field after super(), so the inherited
     * operations and the queries below use it.
     */
    public DiscoveredTileDataSource(RuntimeExceptionDao<DiscoveredTile, Integer> baseTileDao,
                                    RuntimeExceptionDao<ScannedTile, Integer> scannedTileDao) {
        super();
        this.baseTilesDao = baseTileDao;
        this.scannedTileDao = scannedTileDao;
    }

    /**
     * Always returns true, because the outcome of the base createOrUpdate is not checked.
     */
    public boolean createOrUpdate(DiscoveredTile discoveredTile){
        super.createOrUpdate(discoveredTile);
        return true;
    }

    public DiscoveredTile getDiscoveredTileWithTileUuid(String tileUuid){
        try {
            QueryBuilder<DiscoveredTile, Integer> queryBuilder = baseTilesDao.queryBuilder();
            queryBuilder.where().eq("tileUuid", tileUuid);
            // queryForFirst yields null when no row matches; SQL and runtime failures are logged
            // and also give null, so callers can't tell a miss from an error.
            return baseTilesDao.queryForFirst(queryBuilder.prepare());
        } catch (SQLException e) {
            MasterLog.logError(TAG, "SQLException e=" + e);
        } catch (RuntimeException e){
            MasterLog.logError(TAG, "RuntimeException e=" + e);
        }
        return null;
    }

    public DiscoveredTile getDiscoveredTileWithMacAddress(String macAddress){
        try {
            QueryBuilder<DiscoveredTile, Integer> queryBuilder = baseTilesDao.queryBuilder();
            queryBuilder.where().eq("macAddress", macAddress);
            return baseTilesDao.queryForFirst(queryBuilder.prepare());
        } catch (SQLException e) {
            MasterLog.logError(TAG, "SQLException e=" + e);
        } catch (RuntimeException e){
            MasterLog.logError(TAG, "RuntimeException e=" + e);
        }
        return null;
    }

    /**
     * A null tile returns false without touching the database; otherwise the tile row is deleted
     * first, then its scanned tile.
     */
    public boolean delete(DiscoveredTile discoveredTile){
        if(discoveredTile==null){
            return false;
        } else{
            super.delete(discoveredTile);
            scannedTileDao.delete(discoveredTile.scanned_tile);
            return true;
        }
    }

    public List<DiscoveredTile> getAll(){
        List<DiscoveredTile> discoveredTiles = super.getAll();
        if(discoveredTiles!=null && !discoveredTiles.isEmpty()) {
            for (DiscoveredTile tile : discoveredTiles) {
                // refresh fills the scanned tile object in place from its table row, so callers
                // get its stored fields along with each tile.
                scannedTileDao.refresh(tile.scanned_tile);
            }
        }
        return discoveredTiles;
    }
}
