/*
 * Builds ApiHelper instances for dependency injection from five javax.inject Provider objects.
 * Each get() call reads every provider once, in ApiHelper's constructor order, and returns a new
 * ApiHelper through newInstance. create wraps the constructor, and newInstance builds an ApiHelper
 * without any providers.
 */
package com.garnoto.tile.api;

import com.garnoto.tile.homescreen.promocard.PromoCardApiService;
import com.pelsaza.android.network.NetworkDelegate;
import com.pelsaza.android.responsibilities.AuthenticationDelegate;
import com.pelsaza.android.time.TileClock;

import javax.inject.Provider;

public final class ApiHelper_Factory implements Provider<ApiHelper> {
    private final Provider<ApiService> apiServiceProvider;
    private final Provider<AuthenticationDelegate> authenticationDelegateProvider;
    private final Provider<NetworkDelegate> networkDelegateProvider;
    private final Provider<PromoCardApiService> promoCardApiServiceProvider;
    private final Provider<TileClock> tileClockProvider;

    /**
     * Parameters follow ApiHelper's constructor order: api service, promo card service,
     * authentication delegate, network delegate, clock.
     */
    public ApiHelper_Factory(Provider<ApiService> provider, Provider<PromoCardApiService> provider2, Provider<AuthenticationDelegate> provider3, Provider<NetworkDelegate> provider4, Provider<TileClock> provider5) {
        this.apiServiceProvider = provider;
        this.promoCardApiServiceProvider = provider2;
        this.authenticationDelegateProvider = provider3;
        this.networkDelegateProvider = provider4;
        this.tileClockProvider = provider5;
    }

    public static ApiHelper_Factory create(Provider<ApiService> provider, Provider<PromoCardApiService> provider2, Provider<AuthenticationDelegate> provider3, Provider<NetworkDelegate> provider4, Provider<TileClock> provider5) {
        return new ApiHelper_Factory(provider, provider2, provider3, provider4, provider5);
    }

    public static ApiHelper newInstance(ApiService apiService, PromoCardApiService promoCardApiService, AuthenticationDelegate authenticationDelegate, NetworkDelegate networkDelegate, TileClock tileClock) {
        return new ApiHelper(apiService, promoCardApiService, authenticationDelegate, networkDelegate, tileClock);
    }

    @Override
    public ApiHelper get() {
        // Providers are read on each call, so whether instances share delegates depends on the
        // providers, not on this factory.
        return newInstance(this.apiServiceProvider.get(), this.promoCardApiServiceProvider.get(), this.authenticationDelegateProvider.get(), this.networkDelegateProvider.get(), this.tileClockProvider.get());
    }
}
