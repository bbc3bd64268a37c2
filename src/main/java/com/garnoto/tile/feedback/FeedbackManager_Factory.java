/*
 * Wires the twelve collaborators of FeedbackManager. The providers are stored once; get() resolves
 * them and hands the results to newInstance, which holds the only FeedbackManager constructor
 * call. create() is a static route to the factory constructor with the same parameter order, and
 * newInstance lets code that already holds resolved values build a manager without any providers.
 */
package com.garnoto.tile.feedback;

import com.garnoto.tile.locationhistory.TileLocationRepository;
import com.garnoto.tile.responsibilities.LoggedExceptionDelegate;
import com.garnoto.tile.responsibilities.LoggingDelegate;
import com.garnoto.tile.responsibilities.NotificationsDelegate;
import com.garnoto.tile.responsibilities.TileAppDelegate;
import com.garnoto.tile.tiles.truewireless.NodeCache;
import com.garnoto.tile.trackers.TileBluetoothStateTracker;
import com.pelsaza.android.data.db.TileDeviceDb;
import com.pelsaza.android.network.NetworkDelegate;
import com.pelsaza.android.responsibilities.AuthenticationDelegate;
import com.pelsaza.android.time.TileClock;

import dagger.internal.Factory;

import java.util.concurrent.Executor;

import javax.inject.Provider;

/**
 * Dagger factory. Each get() takes a fresh value from each of the twelve providers, in
 * constructor order, and builds a new FeedbackManager.
 */
public final class FeedbackManager_Factory implements Factory<FeedbackManager> {
  /**
   * Resolved first in get(), so an exception here means none of the other eleven providers is
   * called.
   */
  public final Provider<TileAppDelegate> tileAppDelegateProvider;

  public final Provider<LoggingDelegate> loggingDelegateProvider;

  public final Provider<NotificationsDelegate> notificationsDelegateProvider;

  public final Provider<NetworkDelegate> networkDelegateProvider;

  public final Provider<AuthenticationDelegate> authenticationDelegateProvider;

  public final Provider<NodeCache> nodeCacheProvider;

  public final Provider<TileLocationRepository> tileLocationRepositoryProvider;

  public final Provider<LoggedExceptionDelegate> loggedExceptionDelegateProvider;

  public final Provider<TileDeviceDb> tileDeviceDbProvider;

  /**
   * Supplies the Executor that newInstance passes through as is; this factory never runs work on
   * it.
   */
  public final Provider<Executor> workExecutorProvider;

  /**
   * Unlike the lazily wrapped clock in the Pismo volume factory, this clock is resolved eagerly
   * during get().
   */
  public final Provider<TileClock> tileClockProvider;

  public final Provider<TileBluetoothStateTracker> tileBluetoothStateTrackerProvider;

  /**
   * Only stores the providers; none is called until get(). The parameter order here must stay the
   * same as in create().
   */
  public FeedbackManager_Factory(Provider<TileAppDelegate> tileAppDelegateProvider,
      Provider<LoggingDelegate> loggingDelegateProvider,
      Provider<NotificationsDelegate> notificationsDelegateProvider,
      Provider<NetworkDelegate> networkDelegateProvider,
      Provider<AuthenticationDelegate> authenticationDelegateProvider,
      Provider<NodeCache> nodeCacheProvider,
      Provider<TileLocationRepository> tileLocationRepositoryProvider,
      Provider<LoggedExceptionDelegate> loggedExceptionDelegateProvider,
      Provider<TileDeviceDb> tileDeviceDbProvider, Provider<Executor> workExecutorProvider,
      Provider<TileClock> tileClockProvider,
      Provider<TileBluetoothStateTracker> tileBluetoothStateTrackerProvider) {
    this.tileAppDelegateProvider = tileAppDelegateProvider;
    this.loggingDelegateProvider = loggingDelegateProvider;
    this.notificationsDelegateProvider = notificationsDelegateProvider;
    this.networkDelegateProvider = networkDelegateProvider;
    this.authenticationDelegateProvider = authenticationDelegateProvider;
    this.nodeCacheProvider = nodeCacheProvider;
    this.tileLocationRepositoryProvider = tileLocationRepositoryProvider;
    this.loggedExceptionDelegateProvider = loggedExceptionDelegateProvider;
    this.tileDeviceDbProvider = tileDeviceDbProvider;
    this.workExecutorProvider = workExecutorProvider;
    this.tileClockProvider = tileClockProvider;
    this.tileBluetoothStateTrackerProvider = tileBluetoothStateTrackerProvider;
  }

  @Override
  public FeedbackManager get() {
    // Whether each argument is a new or a shared object depends on how that provider is scoped; if
    // any provider throws, the ones after it are not called and no manager is built.
    return newInstance(tileAppDelegateProvider.get(), loggingDelegateProvider.get(),
        notificationsDelegateProvider.get(), networkDelegateProvider.get(),
        authenticationDelegateProvider.get(), nodeCacheProvider.get(),
        tileLocationRepositoryProvider.get(), loggedExceptionDelegateProvider.get(),
        tileDeviceDbProvider.get(), workExecutorProvider.get(), tileClockProvider.get(),
        tileBluetoothStateTrackerProvider.get());
  }

  /**
   * Returns a new factory on each call; the arguments go to the constructor unchecked, so a null
   * provider only fails once get() calls it.
   */
  public static FeedbackManager_Factory create(Provider<TileAppDelegate> tileAppDelegateProvider,
      Provider<LoggingDelegate> loggingDelegateProvider,
      Provider<NotificationsDelegate> notificationsDelegateProvider,
      Provider<NetworkDelegate> networkDelegateProvider,
      Provider<AuthenticationDelegate> authenticationDelegateProvider,
      Provider<NodeCache> nodeCacheProvider,
      Provider<TileLocationRepository> tileLocationRepositoryProvider,
      Provider<LoggedExceptionDelegate> loggedExceptionDelegateProvider,
      Provider<TileDeviceDb> tileDeviceDbProvider, Provider<Executor> workExecutorProvider,
      Provider<TileClock> tileClockProvider,
      Provider<TileBluetoothStateTracker> tileBluetoothStateTrackerProvider) {
    return new FeedbackManager_Factory(tileAppDelegateProvider, loggingDelegateProvider,
        notificationsDelegateProvider, networkDelegateProvider, authenticationDelegateProvider,
        nodeCacheProvider, tileLocationRepositoryProvider, loggedExceptionDelegateProvider,
        tileDeviceDbProvider, workExecutorProvider, tileClockProvider,
        tileBluetoothStateTrackerProvider);
  }

  /**
   * Builds a FeedbackManager straight from resolved values and calls no providers.
   */
  public static FeedbackManager newInstance(TileAppDelegate tileAppDelegate,
      LoggingDelegate loggingDelegate, NotificationsDelegate notificationsDelegate,
      NetworkDelegate networkDelegate, AuthenticationDelegate authenticationDelegate,
      NodeCache nodeCache, TileLocationRepository tileLocationRepository,
      LoggedExceptionDelegate loggedExceptionDelegate, TileDeviceDb tileDeviceDb,
      Executor workExecutor, TileClock tileClock,
      TileBluetoothStateTracker tileBluetoothStateTracker) {
    // get() also ends here, so a change to FeedbackManager's constructor needs edits only to this
    // call and to the parameter lists above it.
    return new FeedbackManager(tileAppDelegate, loggingDelegate, notificationsDelegate,
        networkDelegate, authenticationDelegate, nodeCache, tileLocationRepository,
        loggedExceptionDelegate, tileDeviceDb, workExecutor, tileClock, tileBluetoothStateTracker);
  }
}
