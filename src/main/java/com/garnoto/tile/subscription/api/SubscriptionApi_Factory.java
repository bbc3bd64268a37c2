/*
 * Builds a SubscriptionApi from an API service, an authentication delegate, a network delegate and
 * a TileClock. get resolves all four providers on every call and forwards them, in order, to the
 * static create method. Callers that already hold these objects can call create directly.
 */
package com.garnoto.tile.subscription.api;

import com.pelsaza.android.network.NetworkDelegate;
import com.pelsaza.android.responsibilities.AuthenticationDelegate;
import com.pelsaza.android.time.TileClock;

import javax.inject.Provider;

public final class SubscriptionApi_Factory implements Provider<SubscriptionApi> {
    private final Provider<SubscriptionApiService> apiServiceProvider;
    private final Provider<AuthenticationDelegate> authenticationDelegateProvider;
    private final Provider<NetworkDelegate> networkDelegateProvider;
    private final Provider<TileClock> tileClockProvider;

    @Override
    public SubscriptionApi get() {
        // A new SubscriptionApi is built on each call; whether its four inputs are shared depends
        // on the providers' scoping.
        return create(apiServiceProvider.get(), authenticationDelegateProvider.get(), networkDelegateProvider.get(), tileClockProvider.get());
    }

    public SubscriptionApi_Factory(
            Provider<SubscriptionApiService> apiServiceProvider,
            Provider<AuthenticationDelegate> authenticationDelegateProvider,
            Provider<NetworkDelegate> networkDelegateProvider,
            Provider<TileClock> tileClockProvider) {
        this.apiServiceProvider = apiServiceProvider;
        this.authenticationDelegateProvider = authenticationDelegateProvider;
        this.networkDelegateProvider = networkDelegateProvider;
        this.tileClockProvider = tileClockProvider;
    }

    public static SubscriptionApi create(
            SubscriptionApiService apiService,
            AuthenticationDelegate authenticationDelegate,
            NetworkDelegate networkDelegate,
            TileClock tileClock) {
        // The arguments are forwarded in received order, matching the SubscriptionApi constructor.
        return new SubscriptionApi(
                apiService, authenticationDelegate, networkDelegate, tileClock);
    }
}
