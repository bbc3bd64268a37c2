/*
 * Builds TileLocationClient instances from five providers, calling every provider afresh in get(),
 * so each get() yields a new client that registers itself with the feature manager and app state
 * tracker it receives. Holding providers instead of values lets construction wait until get() is
 * called. The null checks are asserts, so they run only when assertions are enabled.
 */
package com.garnoto.tile.location;

import android.content.Context;
import android.content.SharedPreferences;

import com.garnoto.tile.location.locationupdate.TileLocationManagerV2;
import com.garnoto.tile.responsibilities.AppStateTrackerDelegate;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TileLocationClient_Factory implements Factory<TileLocationClient> {
  private final Provider<Context> contextProvider;

  private final Provider<AndroidOLocationFeatureManager> featureManagerProvider;

  private final Provider<TileLocationManagerV2> locationManagerProvider;

  private final Provider<AppStateTrackerDelegate> appStateTrackerProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public TileLocationClient_Factory(
      Provider<Context> contextProvider,
      Provider<AndroidOLocationFeatureManager> featureManagerProvider,
      Provider<TileLocationManagerV2> locationManagerProvider,
      Provider<AppStateTrackerDelegate> appStateTrackerProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert featureManagerProvider != null;
    this.featureManagerProvider = featureManagerProvider;
    assert locationManagerProvider != null;
    this.locationManagerProvider = locationManagerProvider;
    assert appStateTrackerProvider != null;
    this.appStateTrackerProvider = appStateTrackerProvider;
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  /**
   * Each call constructs a new client, and each such client adds its own feature and app-state
   * listeners, so calling get() twice yields two clients reacting to the same events.
   */
  @Override
  public TileLocationClient get() {
    return new TileLocationClient(
        contextProvider.get(),
        featureManagerProvider.get(),
        locationManagerProvider.get(),
        appStateTrackerProvider.get(),
        sharedPreferencesProvider.get());
  }

  /**
   * Static equivalent of the constructor that returns the factory under the Factory interface
   * type.
   */
  public static Factory<TileLocationClient> create(
      Provider<Context> contextProvider,
      Provider<AndroidOLocationFeatureManager> featureManagerProvider,
      Provider<TileLocationManagerV2> locationManagerProvider,
      Provider<AppStateTrackerDelegate> appStateTrackerProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new TileLocationClient_Factory(
        contextProvider,
        featureManagerProvider,
        locationManagerProvider,
        appStateTrackerProvider,
        sharedPreferencesProvider);
  }
}
