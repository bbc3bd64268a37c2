/*
 * Supplies a fresh LirCoverageApiImpl per get(), built from authentication, network, TileClock and
 * schedulers providers. The providers are passed through in the constructor's argument order, not
 * the order in which the fields are declared.
 */
package com.garnoto.tile.lir.net;

import com.pelsaza.android.network.NetworkDelegate;
import com.pelsaza.android.responsibilities.AuthenticationDelegate;
import com.pelsaza.android.time.TileClock;
import com.pelsaza.utils.android.TileSchedulers;

import javax.inject.Provider;

public final class LirCoverageApiImpl_Factory implements Provider {
    public final Provider<AuthenticationDelegate> authenticationProvider;
    public final Provider<TileClock> dateProvider;
    public final Provider<NetworkDelegate> networkProvider;
    public final Provider<TileSchedulers> schedulersProvider;

    public LirCoverageApiImpl_Factory(Provider<AuthenticationDelegate> provider, Provider<NetworkDelegate> provider2, Provider<TileClock> provider3, Provider<TileSchedulers> provider4) {
        this.authenticationProvider = provider;
        this.networkProvider = provider2;
        this.dateProvider = provider3;
        this.schedulersProvider = provider4;
    }

    @Override
    public Object get() {
        // All four providers are resolved on every call, so any per-call cost they carry is paid
        // each time a coverage API object is requested.
        return new LirCoverageApiImpl(this.authenticationProvider.get(), this.networkProvider.get(), this.dateProvider.get(), this.schedulersProvider.get());
    }
}
