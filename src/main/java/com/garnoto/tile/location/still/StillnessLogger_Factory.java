/*
 * Dagger factory that creates a new StillnessLogger on each get(), fetching RemoteLogging from its
 * provider at that moment rather than when the factory is created.
 */
package com.garnoto.tile.location.still;

import com.garnoto.tile.analytics.RemoteLogging;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StillnessLogger_Factory implements Factory<StillnessLogger> {
  private final Provider<RemoteLogging> remoteLoggingProvider;

  public StillnessLogger_Factory(Provider<RemoteLogging> remoteLoggingProvider) {
    this.remoteLoggingProvider = remoteLoggingProvider;
  }

  @Override
  public StillnessLogger get() {
    return new StillnessLogger(remoteLoggingProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor.
   */
  public static Factory<StillnessLogger> create(Provider<RemoteLogging> remoteLoggingProvider) {
    return new StillnessLogger_Factory(remoteLoggingProvider);
  }
}
