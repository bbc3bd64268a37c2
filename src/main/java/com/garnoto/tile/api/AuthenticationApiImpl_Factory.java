/*
 * Builds AuthenticationApiImpl instances for dependency injection. Each get() reads the network
 * delegate and clock providers and returns a new instance through newInstance, with no cache of
 * earlier instances. create and newInstance are static shortcuts.
 */
package com.garnoto.tile.api;

import com.pelsaza.android.network.NetworkDelegate;
import com.pelsaza.android.time.TileClock;

import javax.inject.Provider;

public final class AuthenticationApiImpl_Factory implements Provider<AuthenticationApiImpl> {
    private final Provider<NetworkDelegate> networkDelegateProvider;
    private final Provider<TileClock> tileClockProvider;

    /**
     * Parameter order matches AuthenticationApiImpl's constructor: network delegate first, then
     * clock.
     */
    public AuthenticationApiImpl_Factory(Provider<NetworkDelegate> provider, Provider<TileClock> provider2) {
        this.networkDelegateProvider = provider;
        this.tileClockProvider = provider2;
    }

    public static AuthenticationApiImpl_Factory create(Provider<NetworkDelegate> provider, Provider<TileClock> provider2) {
        return new AuthenticationApiImpl_Factory(provider, provider2);
    }

    public static AuthenticationApiImpl newInstance(NetworkDelegate networkDelegate, TileClock tileClock) {
        return new AuthenticationApiImpl(networkDelegate, tileClock);
    }

    @Override
    public AuthenticationApiImpl get() {
        return newInstance(this.networkDelegateProvider.get(), this.tileClockProvider.get());
    }
}
