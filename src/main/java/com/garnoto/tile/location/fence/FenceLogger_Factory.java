/*
 * Creates FenceLogger objects, each wrapping the RemoteLogging value the provider returns when get
 * is called.
 */
package com.garnoto.tile.location.fence;

import com.garnoto.tile.analytics.RemoteLogging;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FenceLogger_Factory implements Factory<FenceLogger> {
  public final Provider<RemoteLogging> remoteLoggingProvider;

  public FenceLogger_Factory(Provider<RemoteLogging> remoteLoggingProvider) {
    this.remoteLoggingProvider = remoteLoggingProvider;
  }

  @Override
  public FenceLogger get() {
    return newInstance(remoteLoggingProvider.get());
  }

  /**
   * Only stores the provider; RemoteLogging is not requested until the first get.
   */
  public static FenceLogger_Factory create(Provider<RemoteLogging> remoteLoggingProvider) {
    return new FenceLogger_Factory(remoteLoggingProvider);
  }

  /**
   * Direct path for callers that already hold a RemoteLogging.
   */
  public static FenceLogger newInstance(RemoteLogging remoteLogging) {
    return new FenceLogger(remoteLogging);
  }
}
