package com.garnoto.tile.privatetileid;

import android.content.SharedPreferences;

import com.pelsaza.android.time.TileClock;

import javax.inject.Provider;

public final class HashJobLoggingPersistor_Factory implements Provider {
    public final Provider<TileClock> dateProvider;
    public final Provider<SharedPreferences> sharedPreferencesProvider;

    /**
     * The preferences provider comes first and the date provider second. The field named
     * dateProvider holds a provider, not a TileClock itself.
     */
    public HashJobLoggingPersistor_Factory(Provider<SharedPreferences> provider, Provider<TileClock> provider2) {
        this.sharedPreferencesProvider = provider;
        this.dateProvider = provider2;
    }

    @Override // javax.inject.Provider
    public Object get() {
        return new HashJobLoggingPersistor(this.sharedPreferencesProvider.get(), this.dateProvider.get());
    }
}
