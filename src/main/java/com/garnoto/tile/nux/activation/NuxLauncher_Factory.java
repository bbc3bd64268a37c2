package com.garnoto.tile.nux.activation;

import com.garnoto.tile.lir.LirFeatureManager;
import com.garnoto.tile.tiles.TilesDelegate;

import javax.inject.Provider;

/**
 * Supplies a new NuxLauncher on each get(). TilesDelegate is read from
 * its provider at that time.
 */
public final class NuxLauncher_Factory implements Provider {
   public final Provider<LirFeatureManager> lirFeatureManager;
   public final Provider<TilesDelegate> tilesDelegate;

   public NuxLauncher_Factory(Provider<LirFeatureManager> lirFeatureManager, Provider<TilesDelegate> tilesDelegate) {
      this.lirFeatureManager = lirFeatureManager;
      this.tilesDelegate = tilesDelegate;
   }

   @Override
   public Object get() {
      return new NuxLauncher(this.tilesDelegate.get());
   }
}
