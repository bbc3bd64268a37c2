/*
 * Fills TileBleJob's bleJobManager field from a TileBleJobManager provider, asking the provider
 * for a value on every injectMembers call. TileBleJob.onRunJob triggers this through the app
 * component before it uses the field.
 */
package com.garnoto.tile.ble.jobs;

import com.garnoto.tile.ble.TileBleJobManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TileBleJob_MembersInjector implements MembersInjector<TileBleJob> {
    private final Provider<TileBleJobManager> bleJobManagerProvider;

    public TileBleJob_MembersInjector(Provider<TileBleJobManager> provider) {
        assert provider != null;
        this.bleJobManagerProvider = provider;
    }

    public static MembersInjector<TileBleJob> create(Provider<TileBleJobManager> provider) {
        return new TileBleJob_MembersInjector(provider);
    }

    @Override
    public void injectMembers(TileBleJob instance) {
        // A null instance fails here with a clear message instead of failing at the field write.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.bleJobManager = this.bleJobManagerProvider.get();
    }
}
