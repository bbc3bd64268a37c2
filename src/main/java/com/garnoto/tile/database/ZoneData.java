/*
 * Zone storage contract that also runs a callable as one DAO batch.
 */
package com.garnoto.tile.database;

import com.garnoto.tile.tables.Zone;

import java.util.concurrent.Callable;

public interface ZoneData extends BaseTileData<Zone>{
    public void callBatchTasks(Callable cb);
}
