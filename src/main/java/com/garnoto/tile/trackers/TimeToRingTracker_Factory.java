/*
 * Builds a TimeToRingTracker on each get() call from seven providers. These are a DateProvider, a
 * TileHandler, an Executor, both listener registries, the tile device database and a
 * FindTileRingTracker. All are resolved eagerly in constructor order, so every dependency exists
 * before the tracker does.
 */
package com.garnoto.tile.trackers;

import com.garnoto.tile.ble.TileSeenListeners;
import com.garnoto.tile.tiles.TilesListeners;
import com.pelsaza.android.data.db.TileDeviceDb;
import com.pelsaza.core.time.DateProvider;
import com.pelsaza.utils.common.TileHandler;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class TimeToRingTracker_Factory implements Provider {
   public final Provider<DateProvider> dateProvider;
   public final Provider<Executor> executor;
   /**
    * The ring-time tracker depends on the find-tile ring tracker, so that tracker's provider is
    * invoked when this one is built.
    */
   public final Provider<FindTileRingTracker> findTileRingTracker;
   public final Provider<TileDeviceDb> tileDeviceDb;
   public final Provider<TileHandler> tileHandler;
   public final Provider<TileSeenListeners> tileSeenListeners;
   public final Provider<TilesListeners> tilesListeners;

   /**
    * Parameters run in the order get() passes them to the constructor, starting with the date
    * provider and ending with the find-tile ring tracker.
    */
   public TimeToRingTracker_Factory(Provider<DateProvider> dateProvider, Provider<TileHandler> tileHandler, Provider<Executor> executor, Provider<TilesListeners> tilesListeners, Provider<TileSeenListeners> tileSeenListeners, Provider<TileDeviceDb> tileDeviceDb, Provider<FindTileRingTracker> findTileRingTracker) {
      this.dateProvider = dateProvider;
      this.tileHandler = tileHandler;
      this.executor = executor;
      this.tilesListeners = tilesListeners;
      this.tileSeenListeners = tileSeenListeners;
      this.tileDeviceDb = tileDeviceDb;
      this.findTileRingTracker = findTileRingTracker;
   }

   @Override
   public Object get() {
      // Each call asks every provider once and returns a new tracker; no value is cached in this
      // factory.
      return new TimeToRingTracker(this.dateProvider.get(), this.tileHandler.get(), this.executor.get(), this.tilesListeners.get(), this.tileSeenListeners.get(), this.tileDeviceDb.get(), this.findTileRingTracker.get());
   }
}
