/*
 * Creates a FocusEventBus on each get() from a TileSchedulers and an Android Handler, in that
 * order, both fetched from providers at call time; the constructor stores only the providers.
 */
package com.garnoto.tile.connect;

import android.os.Handler;

import com.pelsaza.utils.android.TileSchedulers;

import javax.inject.Provider;

public final class FocusEventBus_Factory implements Provider {
    public final Provider<Handler> handler;
    public final Provider<TileSchedulers> tileSchedulers;

    public FocusEventBus_Factory(Provider<TileSchedulers> tileSchedulers, Provider<Handler> handler) {
        this.tileSchedulers = tileSchedulers;
        this.handler = handler;
    }

    @Override
    public Object get() {
        return new FocusEventBus(this.tileSchedulers.get(), this.handler.get());
    }
}
