/*
 * Dagger factory that builds a new LocationUpdateListeners around the Handler its provider
 * returns; because the listener set is static, every instance built here shares it.
 */
package com.garnoto.tile.location.locationupdate;

import android.os.Handler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocationUpdateListeners_Factory implements Factory<LocationUpdateListeners> {
  private final Provider<Handler> handlerProvider;

  public LocationUpdateListeners_Factory(
      Provider<Handler> handlerProvider) {
    // Checked only when assertions are enabled.
    assert handlerProvider != null;
    this.handlerProvider = handlerProvider;
  }

  @Override
  public LocationUpdateListeners get() {
    return new LocationUpdateListeners(handlerProvider.get());
  }

  public static Factory<LocationUpdateListeners> create(
      Provider<Handler> handlerProvider) {
    return new LocationUpdateListeners_Factory(handlerProvider);
  }
}
