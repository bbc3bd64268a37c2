/*
 * Supplies the SharedPreferences used by the notification center. Each get takes a Context from
 * its provider, asks BaseTileModule for the preferences, and rejects a null result.
 */
package com.garnoto.tile.di.modules;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BaseTileModule_ProvideNotificationCenterSharedPreferenceFactory implements Factory<SharedPreferences> {
    public final Provider<Context> contextProvider;

    public BaseTileModule_ProvideNotificationCenterSharedPreferenceFactory(Provider<Context> provider) {
        this.contextProvider = provider;
    }

    public static BaseTileModule_ProvideNotificationCenterSharedPreferenceFactory create(Provider<Context> provider) {
        return new BaseTileModule_ProvideNotificationCenterSharedPreferenceFactory(provider);
    }

    /**
     * Static, so the preferences can be obtained for a given Context without a factory instance or
     * a provider.
     */
    public static SharedPreferences provideNotificationCenterSharedPreference(Context context) {
        SharedPreferences sharedPreferences = BaseTileModule.provideNotificationCenterSharedPreference(context);
        // A null result throws a NullPointerException rather than being injected.
        Preconditions.checkNotNull(sharedPreferences, "Cannot return null from a non-@Nullable @Provides method");
        return sharedPreferences;
    }

    @Override // javax.inject.Provider
    public SharedPreferences get() {
        return provideNotificationCenterSharedPreference(this.contextProvider.get());
    }
}
