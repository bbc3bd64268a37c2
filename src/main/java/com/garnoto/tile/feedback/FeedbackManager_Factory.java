package com.garnoto.tile.feedback;

import com.garnoto.tile.locationhistory.TileLocationRepository;
import com.garnoto.tile.managers.LoggingManager;
import com.garnoto.tile.responsibilities.LoggedExceptionDelegate;
import com.garnoto.tile.responsibilities.NotificationsDelegate;
import com.garnoto.tile.responsibilities.TileAppDelegate;
import com.garnoto.tile.tiles.truewireless.NodeCache;
import com.garnoto.tile.trackers.TileBluetoothStateTracker;
import com.garnoto.tile.trackers.TileConnectionTracker;
import com.pelsaza.android.data.db.TileDeviceDb;
import com.pelsaza.android.network.NetworkDelegate;
import com.pelsaza.android.responsibilities.AuthenticationDelegate;
import com.pelsaza.core.time.DateProvider;

import java.util.concurrent.Executor;

import javax.inject.Provider;

/**
 * Supplies FeedbackManager with thirteen dependencies. The fields are declared in a different
 * order from the constructor parameters, and only the constructor order affects wiring.
 */
public final class FeedbackManager_Factory implements Provider {

    public final Provider<DateProvider> dateProvider;

    public final Provider<NodeCache> nodeCache;

    public final Provider<LoggingManager> loggingManager;

    public final Provider<TileDeviceDb> tileDeviceDb;

    public final Provider<NetworkDelegate> networkDelegate;

    public final Provider<NotificationsDelegate> notificationsDelegate;

    public final Provider<TileConnectionTracker> tileConnectionTracker;

    public final Provider<LoggedExceptionDelegate> loggedExceptionDelegate;

    public final Provider<Executor> executor;

    public final Provider<TileBluetoothStateTracker> tileBluetoothStateTracker;

    public final Provider<TileAppDelegate> tileAppDelegate;

    public final Provider<AuthenticationDelegate> authenticationDelegate;

    public final Provider<TileLocationRepository> tileLocationRepository;

    /**
     * The parameter order here matches the order in which get() passes values to FeedbackManager.
     * Keep the two in step when adding or removing a dependency.
     */
    public FeedbackManager_Factory(Provider<TileAppDelegate> tileAppDelegate, Provider<LoggingManager> loggingManager, Provider<NotificationsDelegate> notificationsDelegate, Provider<NetworkDelegate> networkDelegate, Provider<AuthenticationDelegate> authenticationDelegate, Provider<NodeCache> nodeCache, Provider<TileLocationRepository> tileLocationRepository, Provider<LoggedExceptionDelegate> loggedExceptionDelegate, Provider<TileDeviceDb> tileDeviceDb, Provider<Executor> executor, Provider<DateProvider> dateProvider, Provider<TileBluetoothStateTracker> tileBluetoothStateTracker, Provider<TileConnectionTracker> tileConnectionTracker) {
        this.tileAppDelegate = tileAppDelegate;
        this.loggingManager = loggingManager;
        this.notificationsDelegate = notificationsDelegate;
        this.networkDelegate = networkDelegate;
        this.authenticationDelegate = authenticationDelegate;
        this.nodeCache = nodeCache;
        this.tileLocationRepository = tileLocationRepository;
        this.loggedExceptionDelegate = loggedExceptionDelegate;
        this.tileDeviceDb = tileDeviceDb;
        this.executor = executor;
        this.dateProvider = dateProvider;
        this.tileBluetoothStateTracker = tileBluetoothStateTracker;
        this.tileConnectionTracker = tileConnectionTracker;
    }

    /**
     * Every call resolves all thirteen providers, left to right in argument order as Java
     * evaluates them, then builds a new FeedbackManager. Nothing is deferred, so any provider that
     * creates its object on demand does so during this call.
     */
    @Override
    public Object get() {
        return new FeedbackManager(this.tileAppDelegate.get(), this.loggingManager.get(), this.notificationsDelegate.get(), this.networkDelegate.get(), this.authenticationDelegate.get(), this.nodeCache.get(), this.tileLocationRepository.get(), this.loggedExceptionDelegate.get(), this.tileDeviceDb.get(), this.executor.get(), this.dateProvider.get(), this.tileBluetoothStateTracker.get(), this.tileConnectionTracker.get());
    }
}
