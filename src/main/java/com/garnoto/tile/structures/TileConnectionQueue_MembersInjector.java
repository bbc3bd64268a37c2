/*
 * Fills the urgentBleConnectionFeatureManager field of an already-built TileConnectionQueue from a
 * Dagger provider. The constructor or create stores the provider once, and each injectMembers call
 * asks it for an instance and assigns that instance. Whether queues share one manager is therefore
 * decided by the provider's scoping.
 */
package com.garnoto.tile.structures;

import com.garnoto.tile.ble.UrgentBleConnectionFeatureManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TileConnectionQueue_MembersInjector implements MembersInjector<TileConnectionQueue> {
    private final Provider<UrgentBleConnectionFeatureManager> urgentBleConnectionFeatureManagerProvider;

    public TileConnectionQueue_MembersInjector(Provider<UrgentBleConnectionFeatureManager> provider) {
        assert provider != null;
        this.urgentBleConnectionFeatureManagerProvider = provider;
    }

    public static MembersInjector<TileConnectionQueue> create(Provider<UrgentBleConnectionFeatureManager> provider) {
        return new TileConnectionQueue_MembersInjector(provider);
    }

    @Override
    public void injectMembers(TileConnectionQueue tileConnectionQueue) {
        // A null target is rejected with NullPointerException instead of being silently skipped.
        if (tileConnectionQueue != null) {
            tileConnectionQueue.urgentBleConnectionFeatureManager = this.urgentBleConnectionFeatureManagerProvider.get();
            return;
        }
        throw new NullPointerException("Cannot inject members into a null reference");
    }
}
