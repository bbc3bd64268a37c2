package com.garnoto.tile.trackers;

import com.garnoto.tile.ble.TileSeenListeners;
import com.garnoto.tile.tiles.TilesDelegate;
import com.pelsaza.android.ble.scan.result.ScanResultNotifier;
import com.pelsaza.core.appstate.AppStateTrackerDelegate;
import com.pelsaza.android.data.db.TileDeviceDb;
import com.pelsaza.android.time.TileClock;
import com.pelsaza.utils.common.TileHandler;

import dagger.internal.DoubleCheck;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class TimeToConnectToUserTileTracker_Factory implements Provider {
   public final Provider<AppStateTrackerDelegate> appStateTrackerDelegate;
   public final Provider<TileClock> dateProvider;
   public final Provider<Executor> executor;
   public final Provider<ScanResultNotifier> scanResultNotifier;
   public final Provider<TileHandler> tileHandler;
   public final Provider<TileSeenListeners> tileSeenListeners;
   public final Provider<TilesDelegate> tilesDelegate;
   public final Provider<TileDeviceDb> tileDeviceDb;

   /**
    * Eight providers in the TimeToConnectToUserTileTracker constructor's order, starting with the
    * date provider. The field order differs and does not matter.
    */
   public TimeToConnectToUserTileTracker_Factory(Provider<TileClock> dateProvider, Provider<TilesDelegate> tilesDelegate, Provider<TileHandler> tileHandler, Provider<Executor> executor, Provider<TileSeenListeners> tileSeenListeners, Provider<AppStateTrackerDelegate> appStateTrackerDelegate, Provider<ScanResultNotifier> scanResultNotifier, Provider<TileDeviceDb> tileDeviceDb) {
      this.dateProvider = dateProvider;
      this.tilesDelegate = tilesDelegate;
      this.tileHandler = tileHandler;
      this.executor = executor;
      this.tileSeenListeners = tileSeenListeners;
      this.appStateTrackerDelegate = appStateTrackerDelegate;
      this.scanResultNotifier = scanResultNotifier;
      this.tileDeviceDb = tileDeviceDb;
   }

   @Override
   public Object get() {
      // The tiles delegate alone goes through DoubleCheck.a, so it is not resolved while this
      // tracker is built. The remaining seven are fetched with get() on every call.
      return new TimeToConnectToUserTileTracker(this.dateProvider.get(), DoubleCheck.lazy(this.tilesDelegate), this.tileHandler.get(), this.executor.get(), this.tileSeenListeners.get(), this.appStateTrackerDelegate.get(), this.scanResultNotifier.get(), this.tileDeviceDb.get());
   }
}
