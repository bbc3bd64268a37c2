/*
 * Creates a SmartHomeFactory on demand from a Context, SharedPreferences and LocalizationUtils,
 * each taken from its own provider. Every get() builds a separate instance. The stored providers
 * are not invoked until then.
 */
package com.garnoto.tile.smarthome.model;

import android.content.Context;
import android.content.SharedPreferences;

import com.garnoto.tile.utils.LocalizationUtils;

import javax.inject.Provider;

public final class SmartHomeFactory_Factory implements Provider {
  public final Provider<Context> contextProvider;

  public final Provider<SharedPreferences> sharedPreferencesProvider;

  public final Provider<LocalizationUtils> localizationUtilsProvider;

  public SmartHomeFactory_Factory(
      Provider<Context> contextProvider, Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<LocalizationUtils> localizationUtilsProvider) {
    this.contextProvider = contextProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.localizationUtilsProvider = localizationUtilsProvider;
  }

  @Override
  public Object get() {
    // The order matches the constructor: context, preferences, then localization utilities. The
    // return type is Object, so callers must cast.
    return new SmartHomeFactory(contextProvider.get(), sharedPreferencesProvider.get(), localizationUtilsProvider.get());
  }
}
