/*
 * Implements Dagger's Factory for PersistenceManager and holds one Provider per constructor
 * argument. get() asks each provider for a value at call time and passes the values to
 * newInstance, so every get() call creates a new PersistenceManager.
 */
package com.garnoto.tile.managers;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.pelsaza.core.time.DateProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PersistenceManager_Factory implements Factory<PersistenceManager> {

    public final Provider<SharedPreferences> sharedPreferencesProvider;
    public final Provider<Gson> gsonProvider;
    public final Provider<DateProvider> dateProviderProvider;

    public PersistenceManager_Factory(Provider<SharedPreferences> sharedPreferencesProvider, Provider<Gson> gsonProvider, Provider<DateProvider> dateProviderProvider) {
        this.sharedPreferencesProvider = sharedPreferencesProvider;
        this.gsonProvider = gsonProvider;
        this.dateProviderProvider = dateProviderProvider;
    }

    @Override
    public PersistenceManager get() {
        return newInstance(sharedPreferencesProvider.get(), gsonProvider.get(), dateProviderProvider.get());
    }

    public static PersistenceManager_Factory create(Provider<SharedPreferences> sharedPreferencesProvider, Provider<Gson> gsonProvider, Provider<DateProvider> dateProviderProvider) {
        return new PersistenceManager_Factory(sharedPreferencesProvider, gsonProvider, dateProviderProvider);
    }

    /**
     * Takes ready values instead of providers, so the manager can be built directly without a
     * factory instance.
     */
    public static PersistenceManager newInstance(SharedPreferences sharedPreferences, Gson gson, DateProvider dateProvider) {
        return new PersistenceManager(sharedPreferences, gson, dateProvider);
    }
}
