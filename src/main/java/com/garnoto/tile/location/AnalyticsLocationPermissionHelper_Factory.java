/*
 * Creates AnalyticsLocationPermissionHelper objects on demand from two injected providers. A
 * Context and a SharedPreferences are fetched at each get() call and passed straight to the
 * constructor.
 */
package com.garnoto.tile.location;

import android.content.Context;
import android.content.SharedPreferences;

import javax.inject.Provider;

public final class AnalyticsLocationPermissionHelper_Factory implements Provider<AnalyticsLocationPermissionHelper> {
  public final Provider<Context> contextProvider;

  public final Provider<SharedPreferences> preferencesProvider;

  public AnalyticsLocationPermissionHelper_Factory(
      Provider<Context> contextProvider,
      Provider<SharedPreferences> preferencesProvider) {
    this.contextProvider = contextProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public AnalyticsLocationPermissionHelper get() {
    // Context goes first and SharedPreferences second, matching the constructor. Every call
    // creates a new helper, so a shared instance exists only if the caller caches it.
    return new AnalyticsLocationPermissionHelper(contextProvider.get(), preferencesProvider.get());
  }
}
