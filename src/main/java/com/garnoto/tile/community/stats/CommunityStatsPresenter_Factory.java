package com.garnoto.tile.community.stats;

import com.garnoto.tile.api.ApiHelper;

import dagger.internal.Factory;

public final class CommunityStatsPresenter_Factory implements Factory<CommunityStatsPresenter> {
    /**
     * Returns a new presenter on every call.
     */
    public static CommunityStatsPresenter create(ApiHelper apiHelper) {
        return new CommunityStatsPresenter(apiHelper);
    }
}
