/*
 * Builds the feature's analytics logger for dependency injection. Each time an instance is made,
 * it takes the remote logging sink and the analytics delegate from their providers. get hands the
 * work to newInstance, and create wires the two providers.
 */
package com.garnoto.tile.lefthomewithoutx;

import com.garnoto.tile.analytics.RemoteLogging;
import com.garnoto.tile.responsibilities.TileEventAnalyticsDelegate;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LeftHomeWithoutXLogger_Factory implements Factory<LeftHomeWithoutXLogger> {
    private final Provider<RemoteLogging> remoteLoggingProvider;

    private final Provider<TileEventAnalyticsDelegate> analyticsDelegateProvider;

    public LeftHomeWithoutXLogger_Factory(Provider<RemoteLogging> remoteLoggingProvider, Provider<TileEventAnalyticsDelegate> analyticsDelegateProvider) {
        this.remoteLoggingProvider = remoteLoggingProvider;
        this.analyticsDelegateProvider = analyticsDelegateProvider;
    }

    @Override public LeftHomeWithoutXLogger get() {
        return newInstance();
    }

    public LeftHomeWithoutXLogger newInstance() {
        // The argument order must match the logger's constructor: remote logging first, analytics
        // delegate second.
        return new LeftHomeWithoutXLogger(remoteLoggingProvider.get(), analyticsDelegateProvider.get());
    }

    public static Factory<LeftHomeWithoutXLogger> create(Provider<RemoteLogging> remoteLoggingProvider, Provider<TileEventAnalyticsDelegate> analyticsDelegateProvider) {
        return new LeftHomeWithoutXLogger_Factory(remoteLoggingProvider, analyticsDelegateProvider);
    }
}
