/*
 * Supplies CommunityInfoManager instances for dependency injection: each get() call resolves the
 * API client and the location listeners from their providers and passes both to a new manager.
 */
package com.garnoto.tile.community.info;

import com.garnoto.tile.community.info.api.CommunityInfoApi;
import com.pelsaza.android.location.LocationListeners;

import javax.inject.Provider;

public final class CommunityInfoManager_Factory implements Provider {
    public final Provider<CommunityInfoApi> communityInfoApi;
    public final Provider<LocationListeners> locationListeners;

    public CommunityInfoManager_Factory(Provider<CommunityInfoApi> communityInfoApi, Provider<LocationListeners> locationListeners) {
        this.communityInfoApi = communityInfoApi;
        this.locationListeners = locationListeners;
    }

    @Override
    public Object get() {
        // Nothing is cached here, so two get() calls yield two separate managers.
        return new CommunityInfoManager(this.communityInfoApi.get(), this.locationListeners.get());
    }
}
