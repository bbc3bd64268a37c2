/*
 * Supplies the tile event analytics delegate by calling the held module's getter on every get().
 * The factory caches nothing. A null delegate triggers a NullPointerException with the quoted
 * message instead of reaching the code that requested it.
 */
package com.garnoto.tile.di.modules;

import com.garnoto.tile.responsibilities.TileEventAnalyticsDelegate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideTileEventAnalyticsDelegateFactory implements Factory<TileEventAnalyticsDelegate> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideTileEventAnalyticsDelegateFactory(ApplicationModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public TileEventAnalyticsDelegate get() {  
    return Preconditions.checkNotNull(
        module.getTileEventAnalyticsDelegate(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TileEventAnalyticsDelegate> create(ApplicationModule module) {  
    return new ApplicationModule_ProvideTileEventAnalyticsDelegateFactory(module);
  }
}
