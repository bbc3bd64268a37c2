/*
 * Creates a BatchUpdateApi from the authentication delegate, the network delegate and a clock,
 * resolving all three providers on every get().
 */
package com.garnoto.tile.locationupdate.api;

import com.pelsaza.android.network.NetworkDelegate;
import com.pelsaza.android.responsibilities.AuthenticationDelegate;
import com.pelsaza.android.time.TileClock;

import javax.inject.Provider;

public final class BatchUpdateApi_Factory implements Provider {
    public final Provider<AuthenticationDelegate> authenticationDelegate;
    public final Provider<TileClock> dateProvider;
    public final Provider<NetworkDelegate> networkDelegate;

    public BatchUpdateApi_Factory(Provider<AuthenticationDelegate> authenticationDelegate, Provider<NetworkDelegate> networkDelegate, Provider<TileClock> dateProvider) {
        this.authenticationDelegate = authenticationDelegate;
        this.networkDelegate = networkDelegate;
        this.dateProvider = dateProvider;
    }

    @Override
    public Object get() {
        // A new instance is returned on each call, so sharing a single api depends on how the
        // graph scopes this factory.
        return new BatchUpdateApi(this.authenticationDelegate.get(), this.networkDelegate.get(), this.dateProvider.get());
    }
}
