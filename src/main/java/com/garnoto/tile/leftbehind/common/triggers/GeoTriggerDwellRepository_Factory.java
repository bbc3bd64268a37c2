/*
 * Supplies a new GeoTriggerDwellRepository on each get() through the raw Provider interface, built
 * from shared preferences and a Gson instance.
 */
package com.garnoto.tile.leftbehind.common.triggers;

import android.content.SharedPreferences;

import com.google.gson.Gson;

import javax.inject.Provider;

public final class GeoTriggerDwellRepository_Factory implements Provider {

    public final Provider<Gson> gsonProvider;

    public final Provider<SharedPreferences> sharedPreferencesProvider;

    public GeoTriggerDwellRepository_Factory(Provider<Gson> gsonProvider, Provider<SharedPreferences> sharedPreferencesProvider) {
        this.gsonProvider = gsonProvider;
        this.sharedPreferencesProvider = sharedPreferencesProvider;
    }

    @Override
    public Object get() {
        // Resolves sharedPreferencesProvider before gsonProvider, the reverse of the constructor's
        // parameter order, because the repository's constructor takes the preferences first.
        return new GeoTriggerDwellRepository(this.sharedPreferencesProvider.get(), this.gsonProvider.get());
    }
}
