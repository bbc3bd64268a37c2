/*
 * Supplies a new NotificationChannelFactory on every get(), passing it the Context obtained from
 * the held provider at call time.
 */
package com.garnoto.tile.jobmanager;

import android.content.Context;

import javax.inject.Provider;

public final class NotificationChannelFactory_Factory implements Provider {
  public final Provider<Context> contextProvider;

  public NotificationChannelFactory_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Object get() {
    return new NotificationChannelFactory(contextProvider.get());
  }
}
