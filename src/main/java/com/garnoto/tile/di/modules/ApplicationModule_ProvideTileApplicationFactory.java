/*
 * Provides the TileApplication instance stored in the held ApplicationModule. Each get() reads it
 * through the module, so it yields whatever object the module was constructed with. Null is
 * rejected with a NullPointerException.
 */
package com.garnoto.tile.di.modules;

import com.garnoto.tile.TileApplication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideTileApplicationFactory implements Factory<TileApplication> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideTileApplicationFactory(ApplicationModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public TileApplication get() {  
    return Preconditions.checkNotNull(
        module.getTileApplication(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TileApplication> create(ApplicationModule module) {  
    return new ApplicationModule_ProvideTileApplicationFactory(module);
  }
}
