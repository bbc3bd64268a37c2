/*
 * Dagger factory that builds a ReportLogger from a RemoteLogging provider.
 */
package com.garnoto.tile.tilediscovery;

import com.garnoto.tile.analytics.RemoteLogging;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReportLogger_Factory implements Factory<ReportLogger> {
  private final Provider<RemoteLogging> remoteLoggingProvider;

  public ReportLogger_Factory(Provider<RemoteLogging> remoteLoggingProvider) {
    this.remoteLoggingProvider = remoteLoggingProvider;
  }

  @Override
  public ReportLogger get() {
    // Each call builds a new ReportLogger, asking the provider for a RemoteLogging at that moment
    // rather than when the factory was created.
    return new ReportLogger(remoteLoggingProvider.get());
  }

  public static Factory<ReportLogger> create(Provider<RemoteLogging> remoteLoggingProvider) {
    return new ReportLogger_Factory(remoteLoggingProvider);
  }
}
