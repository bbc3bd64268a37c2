/*
 * Dagger factory that builds a new ScannerLogger from the RemoteLogging provider on each get()
 * call.
 */
package com.garnoto.tile.ble.scan;

import com.garnoto.tile.analytics.RemoteLogging;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScannerLogger_Factory implements Factory<ScannerLogger> {
  private final Provider<RemoteLogging> remoteLoggingProvider;

  public ScannerLogger_Factory(Provider<RemoteLogging> remoteLoggingProvider) {
    this.remoteLoggingProvider = remoteLoggingProvider;
  }

  @Override
  public ScannerLogger get() {
    return new ScannerLogger(remoteLoggingProvider.get());
  }

  /**
   * Static shorthand for the constructor. The provider is not called until get().
   */
  public static Factory<ScannerLogger> create(Provider<RemoteLogging> remoteLoggingProvider) {
    return new ScannerLogger_Factory(remoteLoggingProvider);
  }
}
