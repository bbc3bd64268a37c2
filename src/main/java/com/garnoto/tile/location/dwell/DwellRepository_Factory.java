/*
 * Creates DwellRepository from SharedPreferences, a Gson instance and a SeparationAlertsLogger,
 * all fetched at each get() call. DwellManager_Factory receives the repository through its own
 * provider.
 */
package com.garnoto.tile.location.dwell;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.garnoto.tile.leftbehind.separationalerts.SeparationAlertsLogger;

import javax.inject.Provider;

public final class DwellRepository_Factory implements Provider<DwellRepository> {
  public final Provider<SharedPreferences> preferencesProvider;

  public final Provider<Gson> gsonProvider;

  public final Provider<SeparationAlertsLogger> separationAlertsLoggerProvider;

  public DwellRepository_Factory(Provider<SharedPreferences> preferencesProvider,
      Provider<Gson> gsonProvider,
      Provider<SeparationAlertsLogger> separationAlertsLoggerProvider) {
    this.preferencesProvider = preferencesProvider;
    this.gsonProvider = gsonProvider;
    this.separationAlertsLoggerProvider = separationAlertsLoggerProvider;
  }

  @Override
  public DwellRepository get() {
    // Argument order is preferences, Gson, logger, matching the constructor. A new repository is
    // built on every call, so one shared instance relies on the caller's caching.
    return new DwellRepository(preferencesProvider.get(), gsonProvider.get(), separationAlertsLoggerProvider.get());
  }
}
