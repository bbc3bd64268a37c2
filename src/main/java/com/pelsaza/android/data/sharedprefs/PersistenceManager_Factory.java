/*
 * Supplies PersistenceManager instances through javax.inject, building each from a
 * SharedPreferences, a Gson and a TileClock taken from the three stored providers. get queries
 * every provider again on each call and passes the results to newInstance, so whether instances or
 * dependencies are reused depends only on the providers given to create.
 */
package com.pelsaza.android.data.sharedprefs;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.pelsaza.android.time.TileClock;

import javax.inject.Provider;

public final class PersistenceManager_Factory implements Provider<PersistenceManager> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<TileClock> tileClockProvider;

  public PersistenceManager_Factory(Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<Gson> gsonProvider, Provider<TileClock> tileClockProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.gsonProvider = gsonProvider;
    this.tileClockProvider = tileClockProvider;
  }

  /**
   * Only wraps the three providers; none of them is queried until get is called.
   */
  public static PersistenceManager_Factory create(
      Provider<SharedPreferences> sharedPreferencesProvider, Provider<Gson> gsonProvider,
      Provider<TileClock> tileClockProvider) {
    return new PersistenceManager_Factory(sharedPreferencesProvider, gsonProvider, tileClockProvider);
  }

  public static PersistenceManager newInstance(SharedPreferences sharedPreferences, Gson gson,
      TileClock tileClock) {
    return new PersistenceManager(sharedPreferences, gson, tileClock);
  }

  @Override
  public PersistenceManager get() {
    return newInstance(sharedPreferencesProvider.get(), gsonProvider.get(), tileClockProvider.get());
  }
}
