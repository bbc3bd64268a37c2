/*
 * Dagger injector that sets the fragment's presenter field from a provider when injection runs.
 * The fragment triggers its injection in onCreateView, before it attaches to and uses the
 * presenter.
 */
package com.garnoto.tile.community.stats;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class CommunityStatsFragment_MembersInjector implements MembersInjector<CommunityStatsFragment> {
    private final Provider<CommunityStatsPresenter> communityStatsPresenterProvider;

    public CommunityStatsFragment_MembersInjector(Provider<CommunityStatsPresenter> communityStatsPresenterProvider) {
        this.communityStatsPresenterProvider = communityStatsPresenterProvider;
    }

    @Override
    public void injectMembers(CommunityStatsFragment instance) {
        injectPresenter(instance, communityStatsPresenterProvider.get());
    }

    public static void injectPresenter(CommunityStatsFragment communityStatsFragment, CommunityStatsPresenter communityStatsPresenter) {
        // Assigns the public field directly; a separate static helper lets callers inject a
        // presenter they already have.
        communityStatsFragment.presenter = communityStatsPresenter;
    }
}
