/*
 * Supplies TrustedPlaceApi instances from four providers. Each get() pulls a service, an
 * authentication delegate, a network delegate and a clock from their providers and passes them to
 * the constructor. Whether these dependencies are shared therefore depends on the providers given
 * to create.
 */
package com.garnoto.tile.trustedplace;

import com.garnoto.tile.trustedplace.endpoints.TrustedPlaceApiService;
import com.pelsaza.android.network.NetworkDelegate;
import com.pelsaza.android.responsibilities.AuthenticationDelegate;
import com.pelsaza.android.time.TileClock;

import javax.inject.Provider;

public final class TrustedPlaceApi_Factory implements Provider {
    private final Provider<AuthenticationDelegate> authenticationDelegateProvider;
    private final Provider<TrustedPlaceApiService> apiServiceProvider;
    private final Provider<NetworkDelegate> networkDelegateProvider;
    private final Provider<TileClock> tileClockProvider;

    /**
     * The argument order is service, authentication, network, clock, matching create, newInstance
     * and the TrustedPlaceApi constructor.
     */
    public TrustedPlaceApi_Factory(Provider<TrustedPlaceApiService> provider, Provider<AuthenticationDelegate> provider2, Provider<NetworkDelegate> provider3, Provider<TileClock> provider4) {
        this.apiServiceProvider = provider;
        this.authenticationDelegateProvider = provider2;
        this.networkDelegateProvider = provider3;
        this.tileClockProvider = provider4;
    }

    public static TrustedPlaceApi_Factory create(Provider<TrustedPlaceApiService> provider, Provider<AuthenticationDelegate> provider2, Provider<NetworkDelegate> provider3, Provider<TileClock> provider4) {
        return new TrustedPlaceApi_Factory(provider, provider2, provider3, provider4);
    }

    /**
     * Builds an instance from ready values without going through the stored providers.
     */
    public static TrustedPlaceApi newInstance(TrustedPlaceApiService trustedPlaceApiService, AuthenticationDelegate authenticationDelegate, NetworkDelegate networkDelegate, TileClock tileClock) {
        return new TrustedPlaceApi(trustedPlaceApiService, authenticationDelegate, networkDelegate, tileClock);
    }

    @Override // javax.inject.Provider
    public TrustedPlaceApi get() {
        return newInstance(this.apiServiceProvider.get(), this.authenticationDelegateProvider.get(), this.networkDelegateProvider.get(), this.tileClockProvider.get());
    }
}
