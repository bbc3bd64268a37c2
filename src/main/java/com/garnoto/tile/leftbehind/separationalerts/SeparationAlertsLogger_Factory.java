/*
 * Creates a new SeparationAlertsLogger on each get() call, handing it whatever RemoteLogging the
 * stored provider returns at that moment; the raw Provider type makes get() return Object.
 */
package com.garnoto.tile.leftbehind.separationalerts;

import com.garnoto.tile.analytics.RemoteLogging;

import javax.inject.Provider;

public final class SeparationAlertsLogger_Factory implements Provider {

    public final Provider<RemoteLogging> remoteLoggingProvider;

    public SeparationAlertsLogger_Factory(Provider<RemoteLogging> remoteLoggingProvider) {
        this.remoteLoggingProvider = remoteLoggingProvider;
    }

    @Override
    public Object get() {
        return new SeparationAlertsLogger(remoteLoggingProvider.get());
    }
}
