/*
 * Hands the application object and a set of app-wide services to the injection factories, which
 * each call one getter per dependency. Only the application comes from the instance given to the
 * constructor. Every other getter reads a static accessor on TileApplication, so what it returns
 * depends on that class's own state rather than on this module.
 */
package com.garnoto.tile.di.modules;

import com.garnoto.tile.TileApplication;
import com.garnoto.tile.managers.LastPlaceSeenTipManager;
import com.garnoto.tile.repositories.LastPlaceSeenTipRepository;
import com.garnoto.tile.responsibilities.AnalyticsDelegate;
import com.garnoto.tile.responsibilities.AuthenticationDelegate;
import com.garnoto.tile.responsibilities.DateProvider;
import com.garnoto.tile.responsibilities.NetworkDelegate;
import com.garnoto.tile.responsibilities.PersistenceDelegate;
import com.garnoto.tile.responsibilities.TileEventAnalyticsDelegate;

public class ApplicationModule {

    private TileApplication application;

    public ApplicationModule(TileApplication application) {
        this.application = application;
    }

    /**
     * Returns the instance passed to the constructor. If that was null, the matching factory
     * throws when its get() runs.
     */
    public TileApplication getTileApplication() {
        return application;
    }

    public PersistenceDelegate getPersistenceDelegate() {
        return TileApplication.getPersistenceDelegate();
    }

    public NetworkDelegate getNetworkDelegate() {
        return TileApplication.getNetworkDelegate();
    }

    public AuthenticationDelegate getAuthenticationDelegate() {
        return TileApplication.getAuthenticationDelegate();
    }

    public DateProvider getDateProvider() {
        return TileApplication.getDateProvider();
    }

    public AnalyticsDelegate getAnalyticsDelegate() {
        return TileApplication.getAnalyticsDelegate();
    }

    public TileEventAnalyticsDelegate getTileEventAnalyticsDelegate() {
        return TileApplication.getTileEventAnalyticsDelegate();
    }

    /**
     * Static, unlike its siblings, so its factory can call it without holding a module instance.
     */
    public static LastPlaceSeenTipRepository getLastPlaceSeenTipRepository() {
        return TileApplication.getLastPlaceSeenTipRepository();
    }

    public LastPlaceSeenTipManager getLastPlaceSeenTipManager() {
        return TileApplication.getLastPlaceSeenTipManager();
    }
}
