package com.garnoto.tile.smarthome.model;

import android.content.Context;
import android.content.SharedPreferences;

import javax.inject.Provider;

public final class SmartHomeFactory_Factory implements Provider {
  public final Provider<Context> contextProvider;

  public final Provider<SharedPreferences> sharedPreferencesProvider;

  public SmartHomeFactory_Factory(
      Provider<Context> contextProvider, Provider<SharedPreferences> sharedPreferencesProvider) {
    this.contextProvider = contextProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  /**
   * Returns a new SmartHomeFactory per call. The context comes before the shared preferences to
   * match the constructor.
   */
  @Override
  public Object get() {
    return new SmartHomeFactory(contextProvider.get(), sharedPreferencesProvider.get());
  }
}
