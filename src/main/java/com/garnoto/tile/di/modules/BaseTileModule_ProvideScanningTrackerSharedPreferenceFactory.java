/*
 * Returns the SharedPreferences built by BaseTileModule.createScanningTrackerSharedPreference from
 * a Context read through the provider on every call. A null from the module stops with a
 * NullPointerException.
 */
package com.garnoto.tile.di.modules;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BaseTileModule_ProvideScanningTrackerSharedPreferenceFactory implements Factory {
    private final BaseTileModule module;
    private final Provider<Context> contextProvider;

    @Override
    public Object get() {
        return provideScanningTrackerSharedPreference();
    }

    public BaseTileModule_ProvideScanningTrackerSharedPreferenceFactory(BaseTileModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public SharedPreferences provideScanningTrackerSharedPreference() {
        // Uses a different module method from the health preferences factory; both return
        // SharedPreferences, so the binding each factory is registered under keeps them apart.
        return Preconditions.checkNotNull(this.module.createScanningTrackerSharedPreference(this.contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<SharedPreferences> create(BaseTileModule module, Provider<Context> contextProvider) {
        return new BaseTileModule_ProvideScanningTrackerSharedPreferenceFactory(module, contextProvider);
    }
}
