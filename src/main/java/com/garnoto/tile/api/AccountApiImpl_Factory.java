/*
 * Builds AccountApiImpl instances for dependency injection from three javax.inject Provider
 * objects. get() asks each provider for a value and passes the values to newInstance, so every
 * get() call returns a new AccountApiImpl. create and newInstance are static shortcuts, one for
 * making the factory and one for building an instance directly.
 */
package com.garnoto.tile.api;

import com.pelsaza.android.network.NetworkDelegate;
import com.pelsaza.android.responsibilities.AuthenticationDelegate;
import com.pelsaza.android.time.TileClock;

import javax.inject.Provider;

public final class AccountApiImpl_Factory implements Provider<AccountApiImpl> {
    private final Provider<AuthenticationDelegate> authenticationDelegateProvider;
    private final Provider<NetworkDelegate> networkDelegateProvider;
    private final Provider<TileClock> tileClockProvider;

    /**
     * Parameters follow AccountApiImpl's constructor order (network, authentication, clock), not
     * the field order above.
     */
    public AccountApiImpl_Factory(Provider<NetworkDelegate> provider, Provider<AuthenticationDelegate> provider2, Provider<TileClock> provider3) {
        this.networkDelegateProvider = provider;
        this.authenticationDelegateProvider = provider2;
        this.tileClockProvider = provider3;
    }

    public static AccountApiImpl_Factory create(Provider<NetworkDelegate> provider, Provider<AuthenticationDelegate> provider2, Provider<TileClock> provider3) {
        return new AccountApiImpl_Factory(provider, provider2, provider3);
    }

    public static AccountApiImpl newInstance(NetworkDelegate networkDelegate, AuthenticationDelegate authenticationDelegate, TileClock tileClock) {
        return new AccountApiImpl(networkDelegate, authenticationDelegate, tileClock);
    }

    @Override
    public AccountApiImpl get() {
        // Providers are read on every call, so whether the delegates are shared between instances
        // depends on the providers, not on this factory.
        return newInstance(this.networkDelegateProvider.get(), this.authenticationDelegateProvider.get(), this.tileClockProvider.get());
    }
}
