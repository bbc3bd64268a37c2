/*
 * Builds a SeparationAlertNotifier from eight dependency providers that this factory holds. The
 * constructor only stores the providers, and nothing is resolved until get() is called. Each get()
 * call asks every provider once, in declaration order, and passes the results to a new notifier.
 * Whether two notifiers share a dependency depends on what each provider returns, not on this
 * class.
 */
package com.garnoto.tile.leftbehind.separationalerts;

import android.content.Context;

import com.garnoto.tile.geo.GeoUtils;
import com.garnoto.tile.geo.GeocoderDelegate;
import com.garnoto.tile.leftbehind.common.SessionRepository;
import com.garnoto.tile.leftbehind.common.SmartAlertListeners;
import com.garnoto.tile.leftbehind.common.SmartAlertSessionFactory;
import com.garnoto.tile.location.dwell.DwellRepository;
import com.garnoto.tile.location.dwell.SmartAlertDebugNotifier;

import javax.inject.Provider;

/**
 * Implements the raw Provider type, so get() returns Object and callers must cast the result to
 * SeparationAlertNotifier.
 */
public final class SeparationAlertNotifier_Factory implements Provider {

    /**
     * Public and final: set once in the constructor and read on every get() call.
     */
    public final Provider<Context> contextProvider;
    public final Provider<SmartAlertDebugNotifier> debugNotifierProvider;
    public final Provider<GeocoderDelegate> geocoderDelegateProvider;
    public final Provider<GeoUtils> geoUtilsProvider;
    public final Provider<SmartAlertListeners> listenersProvider;
    public final Provider<SmartAlertSessionFactory> sessionFactoryProvider;
    public final Provider<SessionRepository> sessionRepositoryProvider;
    public final Provider<DwellRepository> dwellRepositoryProvider;

    public SeparationAlertNotifier_Factory(
            Provider<Context> contextProvider,
            Provider<SmartAlertDebugNotifier> debugNotifierProvider,
            Provider<GeocoderDelegate> geocoderDelegateProvider,
            Provider<GeoUtils> geoUtilsProvider,
            Provider<SmartAlertListeners> listenersProvider,
            Provider<SmartAlertSessionFactory> sessionFactoryProvider,
            Provider<SessionRepository> sessionRepositoryProvider,
            Provider<DwellRepository> dwellRepositoryProvider) {
        this.contextProvider = contextProvider;
        this.debugNotifierProvider = debugNotifierProvider;
        this.geocoderDelegateProvider = geocoderDelegateProvider;
        this.geoUtilsProvider = geoUtilsProvider;
        this.listenersProvider = listenersProvider;
        this.sessionFactoryProvider = sessionFactoryProvider;
        this.sessionRepositoryProvider = sessionRepositoryProvider;
        this.dwellRepositoryProvider = dwellRepositoryProvider;
    }

    @Override
    public Object get() {
        // Java evaluates arguments left to right, so the providers are asked in the order listed;
        // if one throws, the later ones are never asked and no notifier is built.
        return new SeparationAlertNotifier(
                contextProvider.get(),
                debugNotifierProvider.get(),
                geocoderDelegateProvider.get(),
                geoUtilsProvider.get(),
                listenersProvider.get(),
                sessionFactoryProvider.get(),
                sessionRepositoryProvider.get(),
                dwellRepositoryProvider.get());
    }
}
