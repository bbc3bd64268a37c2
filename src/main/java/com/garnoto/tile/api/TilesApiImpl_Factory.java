/*
 * Dagger factory that stores four providers and builds a new TilesApiImpl on every get call. Each
 * call pulls a value from each provider in the constructor's argument order: network,
 * authentication, WiFi info, then date. create is the static entry point that wraps the same four
 * providers.
 */
package com.garnoto.tile.api;

import com.garnoto.tile.responsibilities.AuthenticationDelegate;
import com.garnoto.tile.responsibilities.DateProvider;
import com.garnoto.tile.responsibilities.NetworkDelegate;
import com.garnoto.tile.responsibilities.WiFiInfoDelegate;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * @see TilesApiImpl
 */
public final class TilesApiImpl_Factory implements Factory<TilesApiImpl> {

    private final Provider<NetworkDelegate> networkDelegateProvider;

    private final Provider<AuthenticationDelegate> authenticationDelegateProvider;

    private final Provider<WiFiInfoDelegate> wiFiInfoDelegateProvider;

    private final Provider<DateProvider> dateProvider;

    public TilesApiImpl_Factory(
            Provider<NetworkDelegate> networkDelegateProvider,
            Provider<AuthenticationDelegate> authenticationDelegateProvider,
            Provider<WiFiInfoDelegate> wiFiInfoDelegateProvider,
            Provider<DateProvider> dateProvider) {
        // These null checks run only when Java assertions are enabled; otherwise a null provider
        // fails later in get.
        assert networkDelegateProvider != null;
        this.networkDelegateProvider = networkDelegateProvider;
        assert authenticationDelegateProvider != null;
        this.authenticationDelegateProvider = authenticationDelegateProvider;
        assert wiFiInfoDelegateProvider != null;
        this.wiFiInfoDelegateProvider = wiFiInfoDelegateProvider;
        assert dateProvider != null;
        this.dateProvider = dateProvider;
    }

    @Override
    public TilesApiImpl get() {
        // Instances are not cached here; any sharing depends on the providers and on how this
        // factory is scoped.
        return new TilesApiImpl(
                networkDelegateProvider.get(), authenticationDelegateProvider.get(),
                wiFiInfoDelegateProvider.get(), dateProvider.get());
    }

    /**
     * Equivalent to the constructor, returned as the Factory interface.
     */
    public static Factory<TilesApiImpl> create(
            Provider<NetworkDelegate> networkDelegateProvider,
            Provider<AuthenticationDelegate> authenticationDelegateProvider,
            Provider<WiFiInfoDelegate> wiFiInfoDelegateProvider,
            Provider<DateProvider> dateProvider) {
        return new TilesApiImpl_Factory(
                networkDelegateProvider, authenticationDelegateProvider,
                wiFiInfoDelegateProvider, dateProvider);
    }
}
