/*
 * Builds a NativeTransferTilePresenter on demand from three injected providers: Context,
 * NativeTransferTileApi and AuthenticationDelegate. The constructor only stores the providers, so
 * creating this factory resolves no dependency until get() runs.
 */
package com.garnoto.tile.transfertile;

import android.content.Context;

import com.garnoto.tile.transfertile.api.NativeTransferTileApi;
import com.pelsaza.android.responsibilities.AuthenticationDelegate;

import javax.inject.Provider;

/**
 * Implements the raw Provider interface, so get() returns Object and callers cast the result to
 * NativeTransferTilePresenter.
 */
public final class NativeTransferTilePresenter_Factory implements Provider {
    public final Provider<Context> contextProvider;
    public final Provider<NativeTransferTileApi> apiProvider;
    public final Provider<AuthenticationDelegate> authenticationDelegateProvider;

    public NativeTransferTilePresenter_Factory(Provider<Context> contextProvider,
                                               Provider<NativeTransferTileApi> apiProvider,
                                               Provider<AuthenticationDelegate> authenticationDelegateProvider) {
        this.contextProvider = contextProvider;
        this.apiProvider = apiProvider;
        this.authenticationDelegateProvider = authenticationDelegateProvider;
    }

    @Override
    public Object get() {
        // Each call resolves all three providers once, in constructor order, and returns a new
        // presenter; whether the dependencies are shared depends on the providers passed in.
        return new NativeTransferTilePresenter(contextProvider.get(),
                apiProvider.get(),
                authenticationDelegateProvider.get());
    }
}
