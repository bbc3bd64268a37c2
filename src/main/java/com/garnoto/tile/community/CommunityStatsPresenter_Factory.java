/*
 * Builds CommunityStatsPresenter instances for dependency injection. Each get call constructs a
 * new presenter from three providers and then runs the members injector on it.
 */
package com.garnoto.tile.community;

import com.garnoto.tile.api.ApiService;
import com.garnoto.tile.responsibilities.AuthenticationDelegate;
import com.garnoto.tile.responsibilities.NetworkDelegate;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommunityStatsPresenter_Factory implements Factory {
    private final Provider<ApiService> apiServiceProvider;
    private final Provider<AuthenticationDelegate> authenticationDelegateProvider;
    private final Provider<NetworkDelegate> networkDelegateProvider;
    /**
     * Applied after construction, so any injected fields are set only once the constructor has
     * finished.
     */
    private final MembersInjector<CommunityStatsPresenter> membersInjector;

    @Override
    public Object get() {
        return createPresenter();
    }

    public CommunityStatsPresenter_Factory(MembersInjector<CommunityStatsPresenter> membersInjector, Provider<ApiService> apiServiceProvider, Provider<AuthenticationDelegate> authenticationDelegateProvider, Provider<NetworkDelegate> networkDelegateProvider) {
        this.membersInjector = membersInjector;
        this.apiServiceProvider = apiServiceProvider;
        this.authenticationDelegateProvider = authenticationDelegateProvider;
        this.networkDelegateProvider = networkDelegateProvider;
    }

    /**
     * Each of the three providers is asked once per presenter. The members injection runs after
     * construction, so the constructor never sees injected fields.
     */
    public CommunityStatsPresenter createPresenter() {
        CommunityStatsPresenter instance = new CommunityStatsPresenter(this.apiServiceProvider.get(), this.authenticationDelegateProvider.get(), this.networkDelegateProvider.get());
        this.membersInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<CommunityStatsPresenter> create(MembersInjector<CommunityStatsPresenter> membersInjector, Provider<ApiService> apiServiceProvider, Provider<AuthenticationDelegate> authenticationDelegateProvider, Provider<NetworkDelegate> networkDelegateProvider) {
        return new CommunityStatsPresenter_Factory(membersInjector, apiServiceProvider, authenticationDelegateProvider, networkDelegateProvider);
    }
}
