/*
 * Obtains the SharedPreferences that BaseTileModule.createHealthPreferences builds from a Context.
 * The Context comes from the provider on each call, and a null result raises a
 * NullPointerException.
 */
package com.garnoto.tile.di.modules;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BaseTileModule_ProvideHealthPreferencesFactory implements Factory {
    private final BaseTileModule module;
    private final Provider<Context> contextProvider;

    @Override
    public Object get() {
        return provideHealthPreferences();
    }

    public BaseTileModule_ProvideHealthPreferencesFactory(BaseTileModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public SharedPreferences provideHealthPreferences() {
        // The same path, a Context in and SharedPreferences out, appears in the scanning-tracker
        // preferences factory; only the module method called here decides which store this
        // returns.
        return Preconditions.checkNotNull(this.module.createHealthPreferences(this.contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<SharedPreferences> create(BaseTileModule module, Provider<Context> contextProvider) {
        return new BaseTileModule_ProvideHealthPreferencesFactory(module, contextProvider);
    }
}
