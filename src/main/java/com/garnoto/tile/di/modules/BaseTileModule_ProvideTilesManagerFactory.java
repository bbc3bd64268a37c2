/*
 * Supplies TilesManager values by calling the module's tilesManager() on each get(). The factory
 * keeps no instance itself, so any sharing depends on the module or on a wrapping provider.
 */
package com.garnoto.tile.di.modules;

import com.garnoto.tile.managers.TilesManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BaseTileModule_ProvideTilesManagerFactory implements Factory<TilesManager> {
  private final BaseTileModule module;

  public BaseTileModule_ProvideTilesManagerFactory(BaseTileModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public TilesManager get() {
    // A null result throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.tilesManager(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TilesManager> create(BaseTileModule module) {
    return new BaseTileModule_ProvideTilesManagerFactory(module);
  }
}
