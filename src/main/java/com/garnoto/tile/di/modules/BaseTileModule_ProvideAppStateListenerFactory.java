/*
 * Supplies the AppStateTracker.AppStateListener from BaseTileModule.provideAppStateListener,
 * calling the module anew on each get(). Preconditions.checkNotNull turns a null result into a
 * NullPointerException with the given message.
 */
package com.garnoto.tile.di.modules;

import com.garnoto.tile.trackers.AppStateTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BaseTileModule_ProvideAppStateListenerFactory implements Factory<AppStateTracker.AppStateListener> {
  private final BaseTileModule module;

  public BaseTileModule_ProvideAppStateListenerFactory(BaseTileModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public AppStateTracker.AppStateListener get() {
    // Any reuse of one listener instance across calls comes from the module, not from this
    // factory.
    return Preconditions.checkNotNull(module.provideAppStateListener(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AppStateTracker.AppStateListener> create(BaseTileModule module) {
      return new BaseTileModule_ProvideAppStateListenerFactory(module);
  }
}
