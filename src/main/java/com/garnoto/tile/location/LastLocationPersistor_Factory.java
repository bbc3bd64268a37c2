/*
 * Creates LastLocationPersistor from SharedPreferences and LocationListeners. Both are fetched
 * freshly from the stored providers whenever get() runs.
 */
package com.garnoto.tile.location;

import android.content.SharedPreferences;

import com.pelsaza.android.location.LocationListeners;

import javax.inject.Provider;

public final class LastLocationPersistor_Factory implements Provider<LastLocationPersistor> {
  public final Provider<SharedPreferences> preferencesProvider;

  public final Provider<LocationListeners> listenersProvider;

  public LastLocationPersistor_Factory(
      Provider<SharedPreferences> preferencesProvider,
      Provider<LocationListeners> listenersProvider) {
    this.preferencesProvider = preferencesProvider;
    this.listenersProvider = listenersProvider;
  }

  @Override
  public LastLocationPersistor get() {
    // Arguments are resolved left to right, so a failing preferences provider stops the call
    // before the listeners are requested.
    return new LastLocationPersistor(preferencesProvider.get(), listenersProvider.get());
  }
}
