/*
 * Constructs LocationPersistorImpl from SharedPreferences and LocationListeners providers; create
 * stores the providers, and each get resolves both and calls newInstance.
 */
package com.garnoto.tile.location;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocationPersistorImpl_Factory implements Factory<LocationPersistorImpl> {
  public final Provider<SharedPreferences> preferencesProvider;

  public final Provider<LocationListeners> listenersProvider;

  public LocationPersistorImpl_Factory(Provider<SharedPreferences> preferencesProvider,
      Provider<LocationListeners> listenersProvider) {
    this.preferencesProvider = preferencesProvider;
    this.listenersProvider = listenersProvider;
  }

  @Override
  public LocationPersistorImpl get() {
    // Preferences are resolved before listeners, matching the constructor order; whether both
    // objects are shared across instances depends on how their providers are bound, not on this
    // factory.
    return newInstance(preferencesProvider.get(), listenersProvider.get());
  }

  public static LocationPersistorImpl_Factory create(
      Provider<SharedPreferences> preferencesProvider,
      Provider<LocationListeners> listenersProvider) {
    return new LocationPersistorImpl_Factory(preferencesProvider, listenersProvider);
  }

  public static LocationPersistorImpl newInstance(SharedPreferences preferences,
      LocationListeners listeners) {
    return new LocationPersistorImpl(preferences, listeners);
  }
}
