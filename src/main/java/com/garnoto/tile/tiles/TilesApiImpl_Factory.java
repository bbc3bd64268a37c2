/*
 * Supplies TilesApiImpl instances for dependency injection. It holds one provider per constructor
 * argument, and each get pulls a value from every provider and passes the four to the constructor.
 * newInstance is the static path that takes the values directly and is what get delegates to.
 */
package com.garnoto.tile.tiles;

import com.pelsaza.android.network.NetworkDelegate;
import com.pelsaza.android.responsibilities.AuthenticationDelegate;
import com.pelsaza.android.time.TileClock;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class TilesApiImpl_Factory implements Provider<TilesApiImpl> {
    private final Provider<AuthenticationDelegate> authenticationDelegateProvider;
    private final Provider<Executor> bgExecutorProvider;
    private final Provider<NetworkDelegate> networkDelegateProvider;
    private final Provider<TileClock> tileClockProvider;

    /**
     * Parameter order differs from the field order; get and newInstance follow this constructor
     * order: network, authentication, clock, executor.
     */
    public TilesApiImpl_Factory(Provider<NetworkDelegate> networkDelegate, Provider<AuthenticationDelegate> authenticationDelegate, Provider<TileClock> tileClock, Provider<Executor> bgExecutor) {
        this.networkDelegateProvider = networkDelegate;
        this.authenticationDelegateProvider = authenticationDelegate;
        this.tileClockProvider = tileClock;
        this.bgExecutorProvider = bgExecutor;
    }

    @Override
    public TilesApiImpl get() {
        // Nothing is cached: each call builds a new TilesApiImpl, and whether its arguments are
        // shared depends on the providers.
        return newInstance(networkDelegateProvider.get(), authenticationDelegateProvider.get(), tileClockProvider.get(), bgExecutorProvider.get());
    }

    public static TilesApiImpl newInstance(NetworkDelegate networkDelegate, AuthenticationDelegate authenticationDelegate, TileClock tileClock, Executor bgExecutor) {
        return new TilesApiImpl(networkDelegate, authenticationDelegate, tileClock, bgExecutor);
    }
}
