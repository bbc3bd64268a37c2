/*
 * Each get() creates a new TrueWirelessPersistor over the SharedPreferences its provider returns
 * at call time. No persistor is cached between calls.
 */
package com.garnoto.tile.tiles.truewireless;

import android.content.SharedPreferences;

import javax.inject.Provider;

public final class TrueWirelessPersistor_Factory implements Provider {
  public final Provider<SharedPreferences> sharedPreferencesProvider;

  public TrueWirelessPersistor_Factory(Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public Object get() {
    return new TrueWirelessPersistor(sharedPreferencesProvider.get());
  }
}
