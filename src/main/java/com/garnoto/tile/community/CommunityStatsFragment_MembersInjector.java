/*
 * Injects the fragment's two dependencies: the synchronous handler, through the BaseFragment
 * injector, and the presenter, set directly from its provider.
 */
package com.garnoto.tile.community;

import com.garnoto.tile.fragments.BaseFragment_MembersInjector;
import com.garnoto.tile.threads.SynchronousHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommunityStatsFragment_MembersInjector implements MembersInjector {
    private final Provider<CommunityStatsPresenter> presenterProvider;
    private final Provider<SynchronousHandler> synchronousHandlerProvider;

    @Override
    public void injectMembers(Object obj) {
        injectFields((CommunityStatsFragment) obj);
    }

    /**
     * The handler provider comes first and the presenter provider second, the same order as in
     * create.
     */
    public CommunityStatsFragment_MembersInjector(Provider<SynchronousHandler> synchronousHandlerProvider, Provider<CommunityStatsPresenter> presenterProvider) {
        this.synchronousHandlerProvider = synchronousHandlerProvider;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<CommunityStatsFragment> create(Provider<SynchronousHandler> synchronousHandlerProvider, Provider<CommunityStatsPresenter> presenterProvider) {
        return new CommunityStatsFragment_MembersInjector(synchronousHandlerProvider, presenterProvider);
    }

    /**
     * A null target throws before any field is set. The presenter is fetched with one get() per
     * call, after the base field is handled.
     */
    public void injectFields(CommunityStatsFragment communityStatsFragment) {
        if (communityStatsFragment == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseFragment_MembersInjector.injectSynchronousHandler(communityStatsFragment, this.synchronousHandlerProvider);
        communityStatsFragment.presenter = this.presenterProvider.get();
    }
}
