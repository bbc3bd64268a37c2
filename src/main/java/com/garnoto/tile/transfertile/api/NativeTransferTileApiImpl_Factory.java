/*
 * Creates NativeTransferTileApiImpl instances from providers of AuthenticationDelegate,
 * NetworkDelegate and TileClock. The providers are held unresolved in final fields and are only
 * queried inside get().
 */
package com.garnoto.tile.transfertile.api;

import com.pelsaza.android.network.NetworkDelegate;
import com.pelsaza.android.responsibilities.AuthenticationDelegate;
import com.pelsaza.android.time.TileClock;

import javax.inject.Provider;

public final class NativeTransferTileApiImpl_Factory implements Provider {
    public final Provider<AuthenticationDelegate> authenticationDelegateProvider;
    public final Provider<NetworkDelegate> networkDelegateProvider;
    /**
     * Supplies the TileClock that becomes the third constructor argument.
     */
    public final Provider<TileClock> dateProvider;

    public NativeTransferTileApiImpl_Factory(Provider<AuthenticationDelegate> authenticationDelegateProvider,
                                             Provider<NetworkDelegate> networkDelegateProvider,
                                             Provider<TileClock> dateProvider) {
        this.authenticationDelegateProvider = authenticationDelegateProvider;
        this.networkDelegateProvider = networkDelegateProvider;
        this.dateProvider = dateProvider;
    }

    @Override
    public Object get() {
        // Each call resolves the three providers once, in the order the constructor expects, and
        // returns a new NativeTransferTileApiImpl typed as Object, so callers cast.
        return new NativeTransferTileApiImpl(authenticationDelegateProvider.get(),
                networkDelegateProvider.get(),
                dateProvider.get());
    }
}
