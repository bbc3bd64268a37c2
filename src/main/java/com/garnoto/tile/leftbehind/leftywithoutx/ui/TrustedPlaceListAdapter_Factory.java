/*
 * Builds TrustedPlaceListAdapter instances from four providers. get() asks each provider for a
 * value, in constructor order, and passes the values to newInstance, which calls the constructor.
 * It implements the raw Provider type, so get() returns Object and callers must cast the result.
 */
package com.garnoto.tile.leftbehind.leftywithoutx.ui;

import android.content.Context;
import android.os.Handler;

import com.garnoto.tile.leftbehind.common.LeftBehindLogger;
import com.garnoto.tile.trustedplace.TrustedPlaceManager;

import javax.inject.Provider;

public final class TrustedPlaceListAdapter_Factory implements Provider {

    public final Provider<Context> contextProvider;

    public final Provider<Handler> handlerProvider;

    public final Provider<TrustedPlaceManager> trustedPlaceManagerProvider;

    public final Provider<LeftBehindLogger> loggerProvider;

    public TrustedPlaceListAdapter_Factory(Provider<Context> contextProvider, Provider<Handler> handlerProvider, Provider<TrustedPlaceManager> trustedPlaceManagerProvider, Provider<LeftBehindLogger> loggerProvider) {
        this.contextProvider = contextProvider;
        this.handlerProvider = handlerProvider;
        this.trustedPlaceManagerProvider = trustedPlaceManagerProvider;
        this.loggerProvider = loggerProvider;
    }

    public static TrustedPlaceListAdapter_Factory create(Provider<Context> contextProvider, Provider<Handler> handlerProvider, Provider<TrustedPlaceManager> trustedPlaceManagerProvider, Provider<LeftBehindLogger> loggerProvider) {
        return new TrustedPlaceListAdapter_Factory(contextProvider, handlerProvider, trustedPlaceManagerProvider, loggerProvider);
    }

    /**
     * Each get() asks every provider again and returns a new adapter, because nothing is cached.
     */
    @Override
    public Object get() {
        return newInstance(this.contextProvider.get(), this.handlerProvider.get(), this.trustedPlaceManagerProvider.get(), this.loggerProvider.get());
    }

    /**
     * Builds an adapter directly, without providers, for callers that already hold the four
     * values.
     */
    public static TrustedPlaceListAdapter newInstance(Context context, Handler handler, TrustedPlaceManager trustedPlaceManager, LeftBehindLogger logger) {
        return new TrustedPlaceListAdapter(context, handler, trustedPlaceManager, logger);
    }
}
