/*
 * Dagger factory that builds a LocationConnectionChangedManager from the context provider and then
 * runs the members injector on it.
 */
package com.garnoto.tile.managers;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class LocationConnectionChangedManager_Factory implements Factory<LocationConnectionChangedManager> {
    private final MembersInjector<LocationConnectionChangedManager> membersInjector;
    private final Provider<Context> contextProvider;

    public LocationConnectionChangedManager_Factory(MembersInjector<LocationConnectionChangedManager> membersInjector, Provider<Context> contextProvider) {
        // These null checks run only when Java assertions are enabled; otherwise null arguments
        // are stored without a check.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    @Override
    public LocationConnectionChangedManager get() {
        // Each get() builds a new manager from a fresh provider lookup, so this factory never
        // hands out the same instance twice.
        return MembersInjectors.injectMembers(membersInjector, new LocationConnectionChangedManager(contextProvider.get()));
    }

    public static Factory<LocationConnectionChangedManager> create(MembersInjector<LocationConnectionChangedManager> membersInjector, Provider<Context> contextProvider) {
        return new LocationConnectionChangedManager_Factory(membersInjector, contextProvider);
    }
}
