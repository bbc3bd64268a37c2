package com.garnoto.tile.leftbehind.common;

import android.content.Context;

import com.garnoto.tile.trustedplace.TrustedPlaceManager;
import com.pelsaza.android.responsibilities.AuthenticationDelegate;
import com.pelsaza.core.time.DateProvider;

import javax.inject.Provider;

/**
 * Provider for SmartAlertSessionFactory. It uses the raw type, so get() returns Object.
 */
public final class SmartAlertSessionFactory_Factory implements Provider {

    /**
     * The Context is used as given. Which Context it is depends on its binding.
     */
    public final Provider<Context> context;
    public final Provider<AuthenticationDelegate> authenticationDelegate;
    public final Provider<DateProvider> dateProvider;
    public final Provider<LeftBehindLogger> leftBehindLogger;
    public final Provider<SmartAlertTileProvider> smartAlertTileProvider;
    public final Provider<TrustedPlaceManager> trustedPlaceManager;

    public SmartAlertSessionFactory_Factory(
            Provider<Context> context,
            Provider<AuthenticationDelegate> authenticationDelegate,
            Provider<DateProvider> dateProvider,
            Provider<LeftBehindLogger> leftBehindLogger,
            Provider<SmartAlertTileProvider> smartAlertTileProvider,
            Provider<TrustedPlaceManager> trustedPlaceManager
    ) {
        this.context = context;
        this.authenticationDelegate = authenticationDelegate;
        this.dateProvider = dateProvider;
        this.leftBehindLogger = leftBehindLogger;
        this.smartAlertTileProvider = smartAlertTileProvider;
        this.trustedPlaceManager = trustedPlaceManager;
    }

    /**
     * Builds a new session factory on each call, with dependencies in constructor order.
     */
    @Override
    public Object get() {
        return new SmartAlertSessionFactory(
                context.get(),
                authenticationDelegate.get(),
                dateProvider.get(),
                leftBehindLogger.get(),
                smartAlertTileProvider.get(),
                trustedPlaceManager.get()
        );
    }
}
