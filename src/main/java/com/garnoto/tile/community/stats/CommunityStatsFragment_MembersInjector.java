package com.garnoto.tile.community.stats;

import dagger.MembersInjector;

public final class CommunityStatsFragment_MembersInjector implements MembersInjector<CommunityStatsFragment> {
    /**
     * Must run before onCreateView uses the presenter.
     */
    public static void injectPresenter(CommunityStatsFragment communityStatsFragment, CommunityStatsPresenter communityStatsPresenter) {
        communityStatsFragment.presenter = communityStatsPresenter;
    }
}
