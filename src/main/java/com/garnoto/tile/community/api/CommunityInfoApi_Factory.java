/*
 * Builds CommunityInfoApi instances for dependency injection. Each get() pulls a value from every
 * delegate provider, constructs the API with them, then runs the members injector on the new
 * object before returning it. The static create method is only a shorthand for the constructor.
 */
package com.garnoto.tile.community.api;

import com.garnoto.tile.responsibilities.AuthenticationDelegate;
import com.garnoto.tile.responsibilities.DateProvider;
import com.garnoto.tile.responsibilities.NetworkDelegate;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommunityInfoApi_Factory implements Factory<CommunityInfoApi> {

    /**
     * Applied after construction, so any injected fields are set only once the constructor has
     * run.
     */
    private final MembersInjector<CommunityInfoApi> communityInfoApiMembersInjector;

    private final Provider<AuthenticationDelegate> authenticationDelegateProvider;

    private final Provider<NetworkDelegate> networkDelegateProvider;

    private final Provider<DateProvider> dateProvider;

    public CommunityInfoApi_Factory(MembersInjector<CommunityInfoApi> communityInfoApiMembersInjector, Provider<AuthenticationDelegate> authenticationDelegateProvider,
                                    Provider<NetworkDelegate> networkDelegateProvider, Provider<DateProvider> dateProvider) {
        this.communityInfoApiMembersInjector = communityInfoApiMembersInjector;
        this.authenticationDelegateProvider = authenticationDelegateProvider;
        this.networkDelegateProvider = networkDelegateProvider;
        this.dateProvider = dateProvider;
    }

    @Override
    public CommunityInfoApi get() {
        // Providers are queried on every call, so whether delegates are shared across instances
        // depends on how each provider is scoped.
        CommunityInfoApi instance = new CommunityInfoApi(
                authenticationDelegateProvider.get(), networkDelegateProvider.get(), dateProvider.get());
        // Field and method injection must follow construction; returning before this step would
        // hand out an object whose injected members are still unset.
        communityInfoApiMembersInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<CommunityInfoApi> create(MembersInjector<CommunityInfoApi> communityInfoApiMembersInjector,
                                                   Provider<AuthenticationDelegate> authenticationDelegateProvider,
                                                   Provider<NetworkDelegate> networkDelegateProvider,
                                                   Provider<DateProvider> dateProvider) {
        return new CommunityInfoApi_Factory(communityInfoApiMembersInjector, authenticationDelegateProvider, networkDelegateProvider,
                dateProvider);
    }
}
