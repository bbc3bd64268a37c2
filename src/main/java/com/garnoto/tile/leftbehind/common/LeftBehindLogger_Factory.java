/*
 * Supplies a new LeftBehindLogger on every get(), built from remote logging, a tile event
 * analytics delegate and a date provider. Several other factories in this package take a provider
 * of LeftBehindLogger, yet this factory keeps no instance, so whether they share one logger
 * depends on how that provider is set up.
 */
package com.garnoto.tile.leftbehind.common;

import com.garnoto.tile.analytics.RemoteLogging;
import com.garnoto.tile.responsibilities.TileEventAnalyticsDelegate;
import com.pelsaza.core.time.DateProvider;

import javax.inject.Provider;

public final class LeftBehindLogger_Factory implements Provider {
  public final Provider<RemoteLogging> remoteLoggingProvider;

  public final Provider<TileEventAnalyticsDelegate> tileEventAnalyticsDelegateProvider;

  public final Provider<DateProvider> dateProviderProvider;

  public LeftBehindLogger_Factory(Provider<RemoteLogging> remoteLoggingProvider,
      Provider<TileEventAnalyticsDelegate> tileEventAnalyticsDelegateProvider,
      Provider<DateProvider> dateProviderProvider) {
    this.remoteLoggingProvider = remoteLoggingProvider;
    this.tileEventAnalyticsDelegateProvider = tileEventAnalyticsDelegateProvider;
    this.dateProviderProvider = dateProviderProvider;
  }

  @Override
  public Object get() {
    return new LeftBehindLogger(remoteLoggingProvider.get(), tileEventAnalyticsDelegateProvider.get(), dateProviderProvider.get());
  }
}
