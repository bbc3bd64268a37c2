/*
 * Supplies an AnalyticsDelegate by calling AnalyticsModule.provideAnalyticsDelegate on every
 * get(), with no caching here. A null result throws NullPointerException through
 * Preconditions.checkNotNull, carrying the stated message.
 */
package com.garnoto.tile.di.modules;

import com.garnoto.tile.responsibilities.AnalyticsDelegate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AnalyticsModule_ProvideAnalyticsDelegateFactory implements Factory<AnalyticsDelegate> {
  private final AnalyticsModule module;

  public AnalyticsModule_ProvideAnalyticsDelegateFactory(AnalyticsModule module) {
    // Only checked when assertions are enabled.
    assert module != null;
    this.module = module;
  }

  @Override
  public AnalyticsDelegate get() {
    return Preconditions.checkNotNull(module.provideAnalyticsDelegate(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AnalyticsDelegate> create(AnalyticsModule module) {
      return new AnalyticsModule_ProvideAnalyticsDelegateFactory(module);
  }
}
