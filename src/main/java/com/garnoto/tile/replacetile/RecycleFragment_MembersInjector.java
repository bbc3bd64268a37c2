/*
 * Assigns RecycleFragment's regionIdentifierManager field from a provider, and
 * RecycleFragment.onCreate reaches it through the fragment's injector. The static create method
 * and the public constructor build the same object.
 */
package com.garnoto.tile.replacetile;

import com.garnoto.tile.location.RegionIdentifierManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RecycleFragment_MembersInjector implements MembersInjector<RecycleFragment> {
    private final Provider<RegionIdentifierManager> regionIdentifierManagerProvider;

    public static MembersInjector<RecycleFragment> create(Provider<RegionIdentifierManager> regionIdentifierManagerProvider) {
        return new RecycleFragment_MembersInjector(regionIdentifierManagerProvider);
    }

    @Override
    public void injectMembers(RecycleFragment instance) {
        // Rejects a null target with an explicit message rather than failing later on the field
        // write.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // Asks the provider once per injection, so whether fragments share one manager depends
            // on the provider's scope.
            instance.regionIdentifierManager = this.regionIdentifierManagerProvider.get();
        }
    }

    public RecycleFragment_MembersInjector(Provider<RegionIdentifierManager> regionIdentifierManagerProvider) {
        assert regionIdentifierManagerProvider != null;
        this.regionIdentifierManagerProvider = regionIdentifierManagerProvider;
    }
}
