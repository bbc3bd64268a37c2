/*
 * Dagger factory that asks AnalyticsModule for the analytics delegate on each get() call.
 */
package com.garnoto.tile.di.modules;

import com.garnoto.tile.responsibilities.TileEventAnalyticsDelegate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AnalyticsModule_ProvideTileEventAnalyticsDelegateFactory implements Factory<TileEventAnalyticsDelegate> {
  private final AnalyticsModule module;

  public AnalyticsModule_ProvideTileEventAnalyticsDelegateFactory(AnalyticsModule module) {
    assert module != null;
    this.module = module;
  }

  /**
   * checkNotNull throws a NullPointerException with the given message if the module returns null,
   * so a missing static delegate fails here rather than later.
   */
  @Override
  public TileEventAnalyticsDelegate get() {
    return Preconditions.checkNotNull(
        module.provideTileEventAnalyticsDelegate(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TileEventAnalyticsDelegate> create(AnalyticsModule module) {
    return new AnalyticsModule_ProvideTileEventAnalyticsDelegateFactory(module);
  }
}
