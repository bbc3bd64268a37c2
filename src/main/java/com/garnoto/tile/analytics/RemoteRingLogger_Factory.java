/*
 * Dagger factory that builds a RemoteRingLogger from a RemoteLogging provider; it sits in the same
 * package because the logger's constructor is package-private.
 */
package com.garnoto.tile.analytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemoteRingLogger_Factory implements Factory<RemoteRingLogger> {
  private final Provider<RemoteLogging> remoteLoggingProvider;

  public RemoteRingLogger_Factory(Provider<RemoteLogging> remoteLoggingProvider) {
    this.remoteLoggingProvider = remoteLoggingProvider;
  }

  @Override
  public RemoteRingLogger get() {
    // Each get() asks the provider again and returns a new logger.
    return new RemoteRingLogger(remoteLoggingProvider.get());
  }

  public static Factory<RemoteRingLogger> create(Provider<RemoteLogging> remoteLoggingProvider) {
    return new RemoteRingLogger_Factory(remoteLoggingProvider);
  }
}
