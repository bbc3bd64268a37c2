/*
 * Dagger-style provider that builds a UserAppDataApi from four providers, one per constructor
 * argument. create wraps the providers. get pulls one value from each and hands them to
 * newInstance, which calls the constructor directly. Nothing is cached here, so each get call
 * yields a new UserAppDataApi; whether its dependencies are shared depends on the providers passed
 * in.
 */
package com.garnoto.tile.userappdata.api;

import com.pelsaza.android.network.NetworkDelegate;
import com.pelsaza.android.responsibilities.AuthenticationDelegate;
import com.pelsaza.android.time.TileClock;

import javax.inject.Provider;

/**
 * Implements the raw Provider type, so the UserAppDataApi return of get is a covariant override of
 * Object get().
 */
public final class UserAppDataApi_Factory implements Provider {
    private final Provider<UserAppDataApiService> userAppDataApiServiceProvider;
    private final Provider<AuthenticationDelegate> authenticationDelegateProvider;
    private final Provider<NetworkDelegate> networkDelegateProvider;
    private final Provider<TileClock> tileClockProvider;

    public UserAppDataApi_Factory(Provider<UserAppDataApiService> userAppDataApiServiceProvider, Provider<AuthenticationDelegate> authenticationDelegateProvider,
            Provider<NetworkDelegate> networkDelegateProvider, Provider<TileClock> tileClockProvider) {
        this.userAppDataApiServiceProvider = userAppDataApiServiceProvider;
        this.authenticationDelegateProvider = authenticationDelegateProvider;
        this.networkDelegateProvider = networkDelegateProvider;
        this.tileClockProvider = tileClockProvider;
    }

    public static UserAppDataApi_Factory create(Provider<UserAppDataApiService> userAppDataApiServiceProvider, Provider<AuthenticationDelegate> authenticationDelegateProvider,
            Provider<NetworkDelegate> networkDelegateProvider, Provider<TileClock> tileClockProvider) {
        return new UserAppDataApi_Factory(userAppDataApiServiceProvider, authenticationDelegateProvider,
                networkDelegateProvider, tileClockProvider);
    }

    public static UserAppDataApi newInstance(UserAppDataApiService userAppDataApiService, AuthenticationDelegate authenticationDelegate,
            NetworkDelegate networkDelegate, TileClock tileClock) {
        return new UserAppDataApi(userAppDataApiService, authenticationDelegate, networkDelegate, tileClock);
    }

    @Override
    public UserAppDataApi get() {
        return newInstance(userAppDataApiServiceProvider.get(), authenticationDelegateProvider.get(),
                networkDelegateProvider.get(), tileClockProvider.get());
    }
}
