/*
 * Creates an InfoCardDismissPersistor around SharedPreferences taken from the held provider at get
 * time. Each call returns a new persistor, and whether persistors share preferences depends on the
 * bound provider.
 */
package com.garnoto.tile.homescreen.fragment.cards;

import android.content.SharedPreferences;

import javax.inject.Provider;

public final class InfoCardDismissPersistor_Factory implements Provider {
    public final Provider<SharedPreferences> sharedPreferencesProvider;

    public InfoCardDismissPersistor_Factory(Provider<SharedPreferences> provider) {
        this.sharedPreferencesProvider = provider;
    }

    @Override // javax.inject.Provider
    public Object get() {
        return new InfoCardDismissPersistor(this.sharedPreferencesProvider.get());
    }
}
