/*
 * Dagger factory for CommunityStatsPresenter. Each get() builds a new presenter from the ApiHelper
 * its provider returns.
 */
package com.garnoto.tile.community.stats;

import com.garnoto.tile.api.ApiHelper;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class CommunityStatsPresenter_Factory implements Factory<CommunityStatsPresenter> {
    private final Provider<ApiHelper> apiHelperProvider;

    public CommunityStatsPresenter_Factory(Provider<ApiHelper> apiHelperProvider) {
        this.apiHelperProvider = apiHelperProvider;
    }

    @Override
    public CommunityStatsPresenter get() {
        return create(apiHelperProvider.get());
    }

    public static CommunityStatsPresenter create(ApiHelper apiHelper) {
        return new CommunityStatsPresenter(apiHelper);
    }
}
