/*
 * Creates a TileConnectionTracker on each get() call from five providers. The analytics delegate,
 * the connection-changed listeners, the DateProvider and the Executor are resolved at once. The
 * tiles delegate is wrapped in DoubleCheck.lazy, so its provider is only called when the tracker
 * first needs it.
 */
package com.garnoto.tile.trackers;

import com.garnoto.tile.connectionHistory.TileConnectionChangedListeners;
import com.garnoto.tile.responsibilities.TileEventAnalyticsDelegate;
import com.garnoto.tile.tiles.TilesDelegate;
import com.pelsaza.core.time.DateProvider;

import dagger.internal.DoubleCheck;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class TileConnectionTracker_Factory implements Provider {
   public final Provider<DateProvider> dateProvider;
   public final Provider<Executor> executor;
   public final Provider<TileConnectionChangedListeners> tileConnectionChangedListeners;
   public final Provider<TileEventAnalyticsDelegate> tileEventAnalyticsDelegate;
   public final Provider<TilesDelegate> tilesDelegate;

   /**
    * Parameter order matches the tracker constructor's order; get() passes values in this same
    * sequence.
    */
   public TileConnectionTracker_Factory(Provider<TileEventAnalyticsDelegate> tileEventAnalyticsDelegate, Provider<TilesDelegate> tilesDelegate, Provider<TileConnectionChangedListeners> tileConnectionChangedListeners, Provider<DateProvider> dateProvider, Provider<Executor> executor) {
      this.tileEventAnalyticsDelegate = tileEventAnalyticsDelegate;
      this.tilesDelegate = tilesDelegate;
      this.tileConnectionChangedListeners = tileConnectionChangedListeners;
      this.dateProvider = dateProvider;
      this.executor = executor;
   }

   @Override
   public Object get() {
      // The tiles delegate goes second as a lazy wrapper; switching it to get() would create it
      // whenever this tracker is built.
      return new TileConnectionTracker(this.tileEventAnalyticsDelegate.get(), DoubleCheck.lazy(this.tilesDelegate), this.tileConnectionChangedListeners.get(), this.dateProvider.get(), this.executor.get());
   }
}
