/*
 * Builds a TileSeenListeners around one Executor; each get() call asks the provider for it again
 * and returns a new listeners object.
 */
package com.garnoto.tile.ble;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class TileSeenListeners_Factory implements Provider {
   public final Provider<Executor> executorProvider;

   public TileSeenListeners_Factory(Provider<Executor> executorProvider) {
      this.executorProvider = executorProvider;
   }

   @Override
   public Object get() {
      return new TileSeenListeners(this.executorProvider.get());
   }
}
