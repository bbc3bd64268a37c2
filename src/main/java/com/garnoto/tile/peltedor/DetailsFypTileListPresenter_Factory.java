/*
 * Builds a DetailsFypTileListPresenter on each get() from four providers stored at construction,
 * resolving them in the order reverse-ring helper, String, executor, handler. With no static
 * create(), the constructor is the only way to obtain this factory.
 */
package com.garnoto.tile.peltedor;

import android.os.Handler;

import com.garnoto.tile.reversering.ReverseRingHelper;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class DetailsFypTileListPresenter_Factory implements Provider {
    public final Provider<Executor> executorProvider;
    public final Provider<Handler> handlerProvider;
    public final Provider<ReverseRingHelper> reverseRingHelperProvider;
    public final Provider<String> stringProvider;

    public DetailsFypTileListPresenter_Factory(Provider<ReverseRingHelper> reverseRingHelperProvider, Provider<String> stringProvider, Provider<Executor> executorProvider, Provider<Handler> handlerProvider) {
        this.reverseRingHelperProvider = reverseRingHelperProvider;
        this.stringProvider = stringProvider;
        this.executorProvider = executorProvider;
        this.handlerProvider = handlerProvider;
    }

    @Override
    public Object get() {
        // Constructs a new presenter per call, and nothing is cached.
        return new DetailsFypTileListPresenter(this.reverseRingHelperProvider.get(), this.stringProvider.get(), this.executorProvider.get(), this.handlerProvider.get());
    }
}
