/*
 * Creates a FindTileRingTrackerImpl on each get() call from six providers: a TileHandler, a
 * TileClock, the node cache, a UUID factory, the tile device cache and the tiles listeners. All
 * are resolved eagerly at call time.
 */
package com.garnoto.tile.trackers;

import com.garnoto.tile.tiledevice.TileDeviceCache;
import com.garnoto.tile.tiles.TilesListeners;
import com.garnoto.tile.tiles.truewireless.NodeCache;
import com.pelsaza.android.time.TileClock;
import com.pelsaza.utils.common.TileHandler;
import com.pelsaza.utils.common.UuidFactory;

import javax.inject.Provider;

public final class FindTileRingTrackerImpl_Factory implements Provider {
   /**
    * The field named dateProvider holds a TileClock provider, passed as the second constructor
    * argument.
    */
   public final Provider<TileClock> dateProvider;
   public final Provider<NodeCache> nodeCache;
   public final Provider<TileDeviceCache> tileDeviceCache;
   public final Provider<TileHandler> tileHandler;
   public final Provider<TilesListeners> tilesListeners;
   public final Provider<UuidFactory> uuidFactory;

   /**
    * Parameter order is the one get() uses for the tracker's constructor, beginning with the
    * handler and clock, not the alphabetical field order.
    */
   public FindTileRingTrackerImpl_Factory(Provider<TileHandler> tileHandler, Provider<TileClock> dateProvider, Provider<NodeCache> nodeCache, Provider<UuidFactory> uuidFactory, Provider<TileDeviceCache> tileDeviceCache, Provider<TilesListeners> tilesListeners) {
      this.tileHandler = tileHandler;
      this.dateProvider = dateProvider;
      this.nodeCache = nodeCache;
      this.uuidFactory = uuidFactory;
      this.tileDeviceCache = tileDeviceCache;
      this.tilesListeners = tilesListeners;
   }

   @Override
   public Object get() {
      // Each call builds a new tracker and calls every provider once.
      return new FindTileRingTrackerImpl(this.tileHandler.get(), this.dateProvider.get(), this.nodeCache.get(), this.uuidFactory.get(), this.tileDeviceCache.get(), this.tilesListeners.get());
   }
}
