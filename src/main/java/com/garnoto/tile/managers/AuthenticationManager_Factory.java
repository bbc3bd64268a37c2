/*
 * Builds AuthenticationManager instances for the dependency graph by holding one provider per
 * constructor argument. Each get call asks the providers for their current values, except the
 * tiles delegate, which is wrapped in a Lazy so it is resolved only when the manager first asks
 * for it. The static newInstance forwards its fourteen arguments to the constructor unchanged and
 * can be called directly with ready-made values. Adding or reordering a dependency means updating
 * the fields, the constructor, get and newInstance together.
 */
package com.garnoto.tile.managers;

import android.content.Context;

import com.garnoto.tile.api.AuthenticationApi;
import com.garnoto.tile.apppolicies.AppPoliciesDelegate;
import com.garnoto.tile.responsibilities.BleInfoDelegate;
import com.garnoto.tile.responsibilities.DeviceUUIDDelegate;
import com.garnoto.tile.responsibilities.TileAppDelegate;
import com.garnoto.tile.tiles.TilesDelegate;
import com.pelsaza.android.network.CookieDelegate;
import com.pelsaza.android.data.sharedprefs.PersistenceDelegate;
import com.pelsaza.android.time.TileClock;
import com.pelsaza.auth.LogInLogOutListeners;
import com.pelsaza.auth.TileAccountDelegate;
import com.pelsaza.auth.TileAuthClient;
import com.pelsaza.utils.android.TileSchedulers;

import dagger.Lazy;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * The raw Provider is implemented, so get returns Object and callers need a cast to use it as an
 * AuthenticationManager.
 */
public final class AuthenticationManager_Factory implements Provider {
    public final Provider<Context> contextProvider;
    public final Provider<PersistenceDelegate> persistenceDelegateProvider;
    public final Provider<CookieDelegate> cookieDelegateProvider;
    public final Provider<TileAppDelegate> tileAppDelegateProvider;
    public final Provider<AuthenticationApi> authenticationApiProvider;
    public final Provider<AppPoliciesDelegate> appPoliciesDelegateProvider;
    public final Provider<BleInfoDelegate> bleInfoDelegateProvider;
    public final Provider<DeviceUUIDDelegate> deviceUUIDDelegateProvider;
    public final Provider<LogInLogOutListeners> logInLogOutListenersProvider;
    public final Provider<TileClock> tileClockProvider;
    /**
     * Unlike the other providers, this one is never called directly in get; it is wrapped in a
     * Lazy instead.
     */
    public final Provider<TilesDelegate> lazyProvider;
    public final Provider<TileAuthClient> tileAuthClientProvider;
    public final Provider<TileAccountDelegate> tileAccountDelegateProvider;
    public final Provider<TileSchedulers> tileSchedulersProvider;

    /**
     * Only stores the providers, so building the factory calls none of them; values are resolved
     * when get runs.
     */
    public AuthenticationManager_Factory(Provider<Context> contextProvider, Provider<PersistenceDelegate> persistenceDelegateProvider, Provider<CookieDelegate> cookieDelegateProvider, Provider<TileAppDelegate> tileAppDelegateProvider, Provider<AuthenticationApi> authenticationApiProvider, Provider<AppPoliciesDelegate> appPoliciesDelegateProvider, Provider<BleInfoDelegate> bleInfoDelegateProvider, Provider<DeviceUUIDDelegate> deviceUUIDDelegateProvider, Provider<LogInLogOutListeners> logInLogOutListenersProvider, Provider<TileClock> tileClockProvider, Provider<TilesDelegate> lazyProvider, Provider<TileAuthClient> tileAuthClientProvider, Provider<TileAccountDelegate> tileAccountDelegateProvider, Provider<TileSchedulers> tileSchedulersProvider) {
        this.contextProvider = contextProvider;
        this.persistenceDelegateProvider = persistenceDelegateProvider;
        this.cookieDelegateProvider = cookieDelegateProvider;
        this.tileAppDelegateProvider = tileAppDelegateProvider;
        this.authenticationApiProvider = authenticationApiProvider;
        this.appPoliciesDelegateProvider = appPoliciesDelegateProvider;
        this.bleInfoDelegateProvider = bleInfoDelegateProvider;
        this.deviceUUIDDelegateProvider = deviceUUIDDelegateProvider;
        this.logInLogOutListenersProvider = logInLogOutListenersProvider;
        this.tileClockProvider = tileClockProvider;
        this.lazyProvider = lazyProvider;
        this.tileAuthClientProvider = tileAuthClientProvider;
        this.tileAccountDelegateProvider = tileAccountDelegateProvider;
        this.tileSchedulersProvider = tileSchedulersProvider;
    }

    /**
     * Calls every provider except lazyProvider, in argument order, and builds a new manager on
     * each invocation; a provider that throws aborts the construction.
     */
    @Override
    public Object get() {
        // DoubleCheck.lazy wraps the provider so the first Lazy.get resolves the tiles delegate
        // and later calls return that same cached value, deferring it past construction.
        return newInstance(contextProvider.get(), persistenceDelegateProvider.get(), cookieDelegateProvider.get(), tileAppDelegateProvider.get(), authenticationApiProvider.get(), appPoliciesDelegateProvider.get(), bleInfoDelegateProvider.get(), deviceUUIDDelegateProvider.get(), logInLogOutListenersProvider.get(), tileClockProvider.get(), DoubleCheck.lazy(lazyProvider), tileAuthClientProvider.get(), tileAccountDelegateProvider.get(), tileSchedulersProvider.get());
    }

    /**
     * Builds the manager from ready values without touching any provider; the Lazy lets the caller
     * defer resolving the tiles delegate.
     */
    public static AuthenticationManager newInstance(Context context, PersistenceDelegate persistenceDelegate, CookieDelegate cookieDelegate, TileAppDelegate tileAppDelegate, AuthenticationApi authenticationApi, AppPoliciesDelegate appPoliciesDelegate, BleInfoDelegate bleInfoDelegate, DeviceUUIDDelegate deviceUUIDDelegate, LogInLogOutListeners logInLogOutListeners, TileClock tileClock, Lazy<TilesDelegate> lazy, TileAuthClient tileAuthClient, TileAccountDelegate tileAccountDelegate, TileSchedulers tileSchedulers) {
        return new AuthenticationManager(context, persistenceDelegate, cookieDelegate, tileAppDelegate, authenticationApi, appPoliciesDelegate, bleInfoDelegate, deviceUUIDDelegate, logInLogOutListeners, tileClock, lazy, tileAuthClient, tileAccountDelegate, tileSchedulers);
    }
}
