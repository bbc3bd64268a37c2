/*
 * Produces a SubscriptionLogger on each get() call, handing it the RemoteLogging and Gson
 * instances that the two stored providers return at call time.
 */
package com.garnoto.tile.subscription;

import com.google.gson.Gson;
import com.garnoto.tile.analytics.RemoteLogging;

import javax.inject.Provider;

public final class SubscriptionLogger_Factory implements Provider {
  public final Provider<RemoteLogging> remoteLoggingProvider;

  public final Provider<Gson> gsonProvider;

  public SubscriptionLogger_Factory(Provider<RemoteLogging> remoteLoggingProvider,
      Provider<Gson> gsonProvider) {
    this.remoteLoggingProvider = remoteLoggingProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Object get() {
    return new SubscriptionLogger(remoteLoggingProvider.get(), gsonProvider.get());
  }
}
