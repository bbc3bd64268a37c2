/*
 * Builds the app's HTTP API clients and its endpoint holder for injection. Each Retrofit-based
 * method asks the supplied Retrofit instance to generate an implementation of one service
 * interface, so all of them share that instance's base URL, client and converters. ApiEndpoints is
 * instead built directly from an endpoint repository and a lazily resolved
 * ClearApplicationDelegate.
 */
package com.garnoto.tile.di.modules;

import com.garnoto.tile.analytics.api.SplunkApi;
import com.garnoto.tile.api.ApiService;
import com.garnoto.tile.homescreen.promocard.PromoCardApiService;
import com.garnoto.tile.notificationcenter.api.NotificationsApiService;
import com.garnoto.tile.subscription.api.SubscriptionApiService;
import com.garnoto.tile.trustedplace.endpoints.TrustedPlaceApiService;
import com.garnoto.tile.userappdata.api.UserAppDataApiService;
import com.pelsaza.android.network.ApiEndpointRepository;
import com.pelsaza.android.network.ApiEndpoints;
import com.pelsaza.utils.common.ClearApplicationDelegate;

import dagger.Lazy;

import retrofit2.Retrofit;

public abstract class ApiModule {
    public static ApiService provideApiService(Retrofit retrofit) {
        // Retrofit.create checks the interface and returns a dynamic proxy, and it builds a new
        // proxy object on every call of this method.
        return retrofit.create(ApiService.class);
    }

    public static SplunkApi provideSplunkApi(Retrofit retrofit) {
        return retrofit.create(SplunkApi.class);
    }

    public static ApiEndpoints provideApiEndpoints(ApiEndpointRepository apiEndpointRepository, Lazy<ClearApplicationDelegate> lazy) {
        // Passing the delegate as a Lazy defers resolving it until its get is called.
        return new ApiEndpoints(apiEndpointRepository, lazy);
    }

    public static SubscriptionApiService provideSubscriptionApiService(Retrofit retrofit) {
        return retrofit.create(SubscriptionApiService.class);
    }

    public static TrustedPlaceApiService provideTrustedPlaceApiService(Retrofit retrofit) {
        return retrofit.create(TrustedPlaceApiService.class);
    }

    public static PromoCardApiService providePromoCardApiService(Retrofit retrofit) {
        return retrofit.create(PromoCardApiService.class);
    }

    public static NotificationsApiService provideNotificationsApiService(Retrofit retrofit) {
        return retrofit.create(NotificationsApiService.class);
    }

    public static UserAppDataApiService provideUserAppDataApiService(Retrofit retrofit) {
        return retrofit.create(UserAppDataApiService.class);
    }
}
