/*
 * Creates a LocationConnectionChangedManager from a Context and an android.os.Handler. Both
 * providers are stored unresolved and queried only in get(), which returns a new manager on every
 * call.
 */
package com.garnoto.tile.location.state;

import android.content.Context;
import android.os.Handler;

import javax.inject.Provider;

public final class LocationConnectionChangedManager_Factory implements Provider {
  public final Provider<Context> contextProvider;

  public final Provider<Handler> handlerProvider;

  public LocationConnectionChangedManager_Factory(Provider<Context> contextProvider,
      javax.inject.Provider<Handler> handlerProvider) {
    this.contextProvider = contextProvider;
    this.handlerProvider = handlerProvider;
  }

  @Override
  public Object get() {
    return new LocationConnectionChangedManager(contextProvider.get(), handlerProvider.get());
  }
}
