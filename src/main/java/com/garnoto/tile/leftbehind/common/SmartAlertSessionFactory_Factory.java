/*
 * Supplies SmartAlertSessionFactory instances, each built from eight providers that the
 * constructor stores and get() resolves. The resulting factory receives an Android Context, a
 * clock, authentication, geocoding and geometry helpers, the left-behind logger, trusted places
 * and a smart-alert tile provider.
 */
package com.garnoto.tile.leftbehind.common;

import android.content.Context;

import com.garnoto.tile.geo.GeoUtils;
import com.garnoto.tile.geo.GeocoderDelegate;
import com.garnoto.tile.trustedplace.TrustedPlaceManager;
import com.pelsaza.android.responsibilities.AuthenticationDelegate;
import com.pelsaza.android.time.TileClock;

import javax.inject.Provider;

public final class SmartAlertSessionFactory_Factory implements Provider {

    /**
     * Which Context arrives, application or otherwise, depends on the binding behind this
     * provider, not on this class.
     */
    public final Provider<Context> context;
    public final Provider<AuthenticationDelegate> authenticationDelegate;
    public final Provider<TileClock> tileClock;
    public final Provider<LeftBehindLogger> leftBehindLogger;
    /**
     * If this provider is a SmartAlertTileProvider_Factory, each get() here also builds a new tile
     * provider with its six dependencies.
     */
    public final Provider<SmartAlertTileProvider> smartAlertTileProvider;
    public final Provider<TrustedPlaceManager> trustedPlaceManager;
    public final Provider<GeocoderDelegate> geocoderDelegate;
    public final Provider<GeoUtils> geoUtils;

    public SmartAlertSessionFactory_Factory(
            Provider<Context> context,
            Provider<AuthenticationDelegate> authenticationDelegate,
            Provider<TileClock> tileClock,
            Provider<LeftBehindLogger> leftBehindLogger,
            Provider<SmartAlertTileProvider> smartAlertTileProvider,
            Provider<TrustedPlaceManager> trustedPlaceManager,
            Provider<GeocoderDelegate> geocoderDelegate,
            Provider<GeoUtils> geoUtils
    ) {
        this.context = context;
        this.authenticationDelegate = authenticationDelegate;
        this.tileClock = tileClock;
        this.leftBehindLogger = leftBehindLogger;
        this.smartAlertTileProvider = smartAlertTileProvider;
        this.trustedPlaceManager = trustedPlaceManager;
        this.geocoderDelegate = geocoderDelegate;
        this.geoUtils = geoUtils;
    }

    @Override
    public Object get() {
        // Argument order follows the session factory's constructor. All eight parameter types
        // differ, so a reordering here would fail to compile rather than silently swap two values.
        return new SmartAlertSessionFactory(
                context.get(),
                authenticationDelegate.get(),
                tileClock.get(),
                leftBehindLogger.get(),
                smartAlertTileProvider.get(),
                trustedPlaceManager.get(),
                geocoderDelegate.get(),
                geoUtils.get()
        );
    }
}
