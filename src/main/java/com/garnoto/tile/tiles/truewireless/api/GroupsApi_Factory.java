/*
 * Supplies a new GroupsApi on every get() by resolving its three providers at call time; the
 * constructor only stores them. If any provider throws, no GroupsApi is built and the exception
 * reaches the caller.
 */
package com.garnoto.tile.tiles.truewireless.api;

import com.pelsaza.android.network.NetworkDelegate;
import com.pelsaza.android.responsibilities.AuthenticationDelegate;
import com.pelsaza.android.time.TileClock;

import javax.inject.Provider;

public final class GroupsApi_Factory implements Provider {
    public final Provider<AuthenticationDelegate> authenticationDelegateProvider;
    public final Provider<TileClock> dateProvider;
    public final Provider<NetworkDelegate> networkDelegateProvider;

    public GroupsApi_Factory(Provider<AuthenticationDelegate> authenticationDelegateProvider, Provider<NetworkDelegate> networkDelegateProvider, Provider<TileClock> dateProvider) {
        this.authenticationDelegateProvider = authenticationDelegateProvider;
        this.networkDelegateProvider = networkDelegateProvider;
        this.dateProvider = dateProvider;
    }

    @Override
    public Object get() {
        // The TileClock comes from the field named dateProvider; arguments go in constructor
        // order: authentication, network, clock.
        return new GroupsApi(authenticationDelegateProvider.get(), networkDelegateProvider.get(), dateProvider.get());
    }
}
