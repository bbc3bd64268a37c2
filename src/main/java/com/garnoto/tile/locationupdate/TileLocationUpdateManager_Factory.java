/*
 * Assembles a TileLocationUpdateManager from collaborators for storage, location, time, device
 * notification, tile sightings, authentication and the location update client. The constructor
 * only stores the providers, and nothing is resolved until get(). get() calls each provider once,
 * left to right, and passes the results straight to the manager's constructor, returning it typed
 * as Object.
 */
package com.garnoto.tile.locationupdate;

import com.garnoto.tile.ble.TileSeenListeners;
import com.garnoto.tile.tiledevice.TileDeviceNotifier;
import com.pelsaza.android.data.db.TileDeviceDb;
import com.pelsaza.android.data.sharedprefs.PersistenceDelegate;
import com.pelsaza.android.location.LocationListeners;
import com.pelsaza.android.location.LocationProvider;
import com.pelsaza.android.location.update.TileLocationUpdateClient;
import com.pelsaza.android.responsibilities.AuthenticationDelegate;
import com.pelsaza.android.time.TileClock;
import com.pelsaza.android.time.TileClockChangeNotifier;

import javax.inject.Provider;

/**
 * Supplies TileLocationUpdateManager from eleven providers. The field order here is irrelevant; only
 * the argument order in get() must match the target constructor.
 */
public final class TileLocationUpdateManager_Factory implements Provider {
    public final Provider<TileClockChangeNotifier> clockChangeNotifier;
    public final Provider<TileClock> dateProvider;
    public final Provider<AuthenticationDelegate> authenticationDelegate;
    public final Provider<TileLocationUpdateClient> tileLocationUpdateClient;
    public final Provider<LocationListeners> locationListeners;
    public final Provider<LocationProvider> locationProvider;
    public final Provider<PersistenceDelegate> persistenceDelegate;
    public final Provider<TileDeviceDb> tileDeviceDb;
    public final Provider<TileDeviceNotifier> tileDeviceNotifier;
    public final Provider<TileSeenListeners> tileSeenListeners;
    public final Provider<TileLocationRecorder> tileLocationRecorder;

    /**
     * Parameters arrive in the same order get() passes them on, from tileLocationRecorder first to
     * tileLocationUpdateClient last. Keeping both lists in step keeps the mapping easy to check.
     */
    public TileLocationUpdateManager_Factory(Provider<TileLocationRecorder> tileLocationRecorder, Provider<TileDeviceDb> tileDeviceDb, Provider<LocationProvider> locationProvider, Provider<PersistenceDelegate> persistenceDelegate, Provider<TileClock> dateProvider, Provider<LocationListeners> locationListeners, Provider<TileClockChangeNotifier> clockChangeNotifier, Provider<TileDeviceNotifier> tileDeviceNotifier, Provider<TileSeenListeners> tileSeenListeners, Provider<AuthenticationDelegate> authenticationDelegate, Provider<TileLocationUpdateClient> tileLocationUpdateClient) {
        this.tileLocationRecorder = tileLocationRecorder;
        this.tileDeviceDb = tileDeviceDb;
        this.locationProvider = locationProvider;
        this.persistenceDelegate = persistenceDelegate;
        this.dateProvider = dateProvider;
        this.locationListeners = locationListeners;
        this.clockChangeNotifier = clockChangeNotifier;
        this.tileDeviceNotifier = tileDeviceNotifier;
        this.tileSeenListeners = tileSeenListeners;
        this.authenticationDelegate = authenticationDelegate;
        this.tileLocationUpdateClient = tileLocationUpdateClient;
    }

    @Override
    public Object get() {
        // The provider calls run in argument order. If one of them throws, the providers after it
        // are never called and no manager is created.
        return new TileLocationUpdateManager(this.tileLocationRecorder.get(), this.tileDeviceDb.get(), this.locationProvider.get(), this.persistenceDelegate.get(), this.dateProvider.get(), this.locationListeners.get(), this.clockChangeNotifier.get(), this.tileDeviceNotifier.get(), this.tileSeenListeners.get(), this.authenticationDelegate.get(), this.tileLocationUpdateClient.get());
    }
}
