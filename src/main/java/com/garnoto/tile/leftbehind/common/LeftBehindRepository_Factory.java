/*
 * Supplies a new LeftBehindRepository on every get(), giving it a Gson instance, shared
 * preferences and the LeftYWithoutXAppData. These are fetched from their providers at that call,
 * in that order, and nothing is kept between calls.
 */
package com.garnoto.tile.leftbehind.common;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.garnoto.tile.userappdata.data.LeftYWithoutXAppData;

import javax.inject.Provider;

public final class LeftBehindRepository_Factory implements Provider {
  public final Provider<Gson> gsonProvider;

  public final Provider<SharedPreferences> sharedPreferencesProvider;

  public final Provider<LeftYWithoutXAppData> leftYWithoutXAppDataProvider;

  public LeftBehindRepository_Factory(Provider<Gson> gsonProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<LeftYWithoutXAppData> leftYWithoutXAppDataProvider) {
    this.gsonProvider = gsonProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.leftYWithoutXAppDataProvider = leftYWithoutXAppDataProvider;
  }

  /**
   * A provider that throws stops construction before later providers are asked.
   */
  @Override
  public Object get() {
    return new LeftBehindRepository(gsonProvider.get(), sharedPreferencesProvider.get(), leftYWithoutXAppDataProvider.get());
  }
}
