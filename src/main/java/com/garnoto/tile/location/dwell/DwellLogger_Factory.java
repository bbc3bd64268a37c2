package com.garnoto.tile.location.dwell;

import com.garnoto.tile.analytics.RemoteLogging;
import com.garnoto.tile.responsibilities.TileEventAnalyticsDelegate;

import javax.inject.Provider;

/**
 * Supplies DwellLogger with remote logging and event analytics.
 */
public final class DwellLogger_Factory implements Provider<DwellLogger> {
  public final Provider<RemoteLogging> remoteLoggingProvider;

  public final Provider<TileEventAnalyticsDelegate> eventAnalyticsDelegateProvider;

  public DwellLogger_Factory(Provider<RemoteLogging> remoteLoggingProvider,
      Provider<TileEventAnalyticsDelegate> eventAnalyticsDelegateProvider) {
    this.remoteLoggingProvider = remoteLoggingProvider;
    this.eventAnalyticsDelegateProvider = eventAnalyticsDelegateProvider;
  }

  @Override
  public DwellLogger get() {
    // Each call asks both providers again, so a single logger is shared only if this factory's
    // caller caches it.
    return new DwellLogger(remoteLoggingProvider.get(), eventAnalyticsDelegateProvider.get());
  }
}
