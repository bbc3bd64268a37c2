/*
 * Builds ScanLogger instances for Dagger. Each call to get() takes a RemoteLogging, a
 * TileEventAnalyticsDelegate and a ScanLogsFeatureManager from their providers and constructs a
 * new logger. The static create method wraps the three providers in a factory.
 */
package com.garnoto.tile.ble;

import com.garnoto.tile.analytics.RemoteLogging;
import com.garnoto.tile.responsibilities.TileEventAnalyticsDelegate;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScanLogger_Factory implements Factory<ScanLogger> {
  private final Provider<RemoteLogging> remoteLoggingProvider;

  private final Provider<TileEventAnalyticsDelegate> eventAnalyticsDelegateProvider;

  private final Provider<ScanLogsFeatureManager> scanLogsFeatureManagerProvider;

  public ScanLogger_Factory(
      Provider<RemoteLogging> remoteLoggingProvider,
      Provider<TileEventAnalyticsDelegate> eventAnalyticsDelegateProvider,
      Provider<ScanLogsFeatureManager> scanLogsFeatureManagerProvider) {
    this.remoteLoggingProvider = remoteLoggingProvider;
    this.eventAnalyticsDelegateProvider = eventAnalyticsDelegateProvider;
    this.scanLogsFeatureManagerProvider = scanLogsFeatureManagerProvider;
  }

  @Override
  public ScanLogger get() {
    // There is no members injector here. The logger gets everything it uses through its
    // constructor, in this order.
    return new ScanLogger(
        remoteLoggingProvider.get(),
        eventAnalyticsDelegateProvider.get(),
        scanLogsFeatureManagerProvider.get());
  }

  public static Factory<ScanLogger> create(
      Provider<RemoteLogging> remoteLoggingProvider,
      Provider<TileEventAnalyticsDelegate> eventAnalyticsDelegateProvider,
      Provider<ScanLogsFeatureManager> scanLogsFeatureManagerProvider) {
    return new ScanLogger_Factory(
        remoteLoggingProvider, eventAnalyticsDelegateProvider, scanLogsFeatureManagerProvider);
  }
}
