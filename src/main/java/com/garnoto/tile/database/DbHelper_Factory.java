/*
 * Builds DbHelper objects for dependency injection: get pulls a Context and SharedPreferences from
 * the two held providers on every call and passes them to newInstance, which calls the DbHelper
 * constructor; create is a static way to build the factory itself.
 */
package com.garnoto.tile.database;

import android.content.Context;
import android.content.SharedPreferences;

import javax.inject.Provider;

public final class DbHelper_Factory implements Provider {
    private final Provider<Context> contextProvider;
    private final Provider<SharedPreferences> sharedPreferencesProvider;

    public DbHelper_Factory(Provider<Context> provider, Provider<SharedPreferences> provider2) {
        this.contextProvider = provider;
        this.sharedPreferencesProvider = provider2;
    }

    public static DbHelper_Factory create(Provider<Context> provider, Provider<SharedPreferences> provider2) {
        return new DbHelper_Factory(provider, provider2);
    }

    public static DbHelper newInstance(Context context, SharedPreferences sharedPreferences) {
        return new DbHelper(context, sharedPreferences);
    }

    @Override
    public DbHelper get() {
        // Nothing is cached here, so each call to get makes a new DbHelper.
        return newInstance(this.contextProvider.get(), this.sharedPreferencesProvider.get());
    }
}
