/*
 * Dagger factory that builds HealthPersistor from providers for its SharedPreferences, Handler and
 * DateProvider, creating a new persistor on each get().
 */
package com.garnoto.tile.analytics.health;

import android.content.SharedPreferences;
import android.os.Handler;

import com.garnoto.tile.responsibilities.DateProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HealthPersistor_Factory implements Factory<HealthPersistor> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<Handler> handlerProvider;

  private final Provider<DateProvider> dateProvider;

  public HealthPersistor_Factory(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<Handler> handlerProvider,
      Provider<DateProvider> dateProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.handlerProvider = handlerProvider;
    this.dateProvider = dateProvider;
  }

  @Override
  public HealthPersistor get() {
    // Persistors built from the same preferences and handler see the same stored values, because
    // the state lives in the preferences and not in the object.
    return new HealthPersistor(
        sharedPreferencesProvider.get(), handlerProvider.get(), dateProvider.get());
  }

  public static Factory<HealthPersistor> create(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<Handler> handlerProvider,
      Provider<DateProvider> dateProvider) {
    // Only wraps the three providers in a new factory; nothing is read until get() is called.
    return new HealthPersistor_Factory(sharedPreferencesProvider, handlerProvider, dateProvider);
  }
}
