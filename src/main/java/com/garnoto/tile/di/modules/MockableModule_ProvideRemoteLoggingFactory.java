/*
 * Dagger-style provider that builds a RemoteLogging around a DcsLogger. Each get() pulls a logger
 * from the upstream provider and constructs a new RemoteLogging, with no caching.
 */
package com.garnoto.tile.di.modules;

import com.garnoto.tile.analytics.RemoteLogging;
import com.pelsaza.android.analytics.dcs.DcsLogger;

import javax.inject.Provider;

public final class MockableModule_ProvideRemoteLoggingFactory implements Provider {
  public final Provider<DcsLogger> dcsLoggerProvider;

  public MockableModule_ProvideRemoteLoggingFactory(Provider<DcsLogger> provider) {
    this.dcsLoggerProvider = provider;
  }

  @Override // javax.inject.Provider
  public Object get() {
    return provideRemoteLogging(this.dcsLoggerProvider.get());
  }

  /**
   * The static form lets callers that already hold a DcsLogger construct the instance directly.
   */
  public static RemoteLogging provideRemoteLogging(DcsLogger dcsLogger) {
    return new RemoteLogging(dcsLogger);
  }
}
