package com.garnoto.tile.location.dwell;

import com.garnoto.tile.analytics.RemoteLogging;
import com.garnoto.tile.analytics.api.RemoteLoggingFeatureManager;
import com.garnoto.tile.responsibilities.TileEventAnalyticsDelegate;

import javax.inject.Provider;

/**
 * Supplies DwellLogger with remote logging, event analytics and the remote logging flags.
 */
public final class DwellLogger_Factory implements Provider<DwellLogger> {
  public final Provider<RemoteLogging> remoteLoggingProvider;

  public final Provider<TileEventAnalyticsDelegate> eventAnalyticsDelegateProvider;

  public final Provider<RemoteLoggingFeatureManager> remoteLoggingFeatureManagerProvider;

  public DwellLogger_Factory(Provider<RemoteLogging> remoteLoggingProvider,
      Provider<TileEventAnalyticsDelegate> eventAnalyticsDelegateProvider,
      Provider<RemoteLoggingFeatureManager> remoteLoggingFeatureManagerProvider) {
    this.remoteLoggingProvider = remoteLoggingProvider;
    this.eventAnalyticsDelegateProvider = eventAnalyticsDelegateProvider;
    this.remoteLoggingFeatureManagerProvider = remoteLoggingFeatureManagerProvider;
  }

  @Override
  public DwellLogger get() {
    // Each call asks all three providers again, so a single logger is shared only if this factory's
    // caller caches it.
    return new DwellLogger(remoteLoggingProvider.get(), eventAnalyticsDelegateProvider.get(), remoteLoggingFeatureManagerProvider.get());
  }
}
