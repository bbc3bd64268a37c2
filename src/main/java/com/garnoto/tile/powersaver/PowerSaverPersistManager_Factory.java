/*
 * Supplies a new PowerSaverPersistManager on each get(), backed by the SharedPreferences instance
 * that the provider returns for that call.
 */
package com.garnoto.tile.powersaver;

import android.content.SharedPreferences;

import javax.inject.Provider;

public final class PowerSaverPersistManager_Factory implements Provider {
  public final Provider<SharedPreferences> sharedPreferencesProvider;

  public PowerSaverPersistManager_Factory(Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public Object get() {
    return new PowerSaverPersistManager(sharedPreferencesProvider.get());
  }
}
