/*
 * Injection factory for AppLifecycleTracker that mixes deferred and immediate dependencies. The
 * lifecycle object list, the app delegate and one app-state tracker provider are wrapped with
 * DoubleCheck.lazy, so each is resolved only when the tracker first asks for it and is cached
 * after that. The remaining four are resolved eagerly inside get.
 */
package com.garnoto.tile.applifecycle;

import com.garnoto.tile.managers.BleConnectionChangedManager;
import com.garnoto.tile.responsibilities.TileAppDelegate;
import com.pelsaza.auth.LogInLogOutListeners;
import com.pelsaza.core.appstate.AppStateTrackerDelegate;
import com.pelsaza.utils.android.TileSchedulers;

import dagger.internal.DoubleCheck;

import java.util.List;

import javax.inject.Provider;

public final class AppLifecycleTracker_Factory implements Provider {
  public final Provider<AppStateTrackerDelegate> appStateTrackerDelegate;

  public final Provider<List<AppLifecycleObject>> appLifecycleObjects;

  public final Provider<BleConnectionChangedManager> bleConnectionChangedManager;

  public final Provider<TileSchedulers> tileSchedulers;

  public final Provider<LogInLogOutListeners> logInLogOutListeners;

  /**
   * A second provider of the same AppStateTrackerDelegate type, kept separate so it can be handed
   * over lazily while appStateTrackerDelegate is fetched at once.
   */
  public final Provider<AppStateTrackerDelegate> lazyAppStateTrackerDelegate;

  public final Provider<TileAppDelegate> tileAppDelegate;

  public AppLifecycleTracker_Factory(Provider<List<AppLifecycleObject>> appLifecycleObjects, Provider<TileAppDelegate> tileAppDelegate, Provider<AppStateTrackerDelegate> lazyAppStateTrackerDelegate, Provider<AppStateTrackerDelegate> appStateTrackerDelegate, Provider<LogInLogOutListeners> logInLogOutListeners, Provider<BleConnectionChangedManager> bleConnectionChangedManager, Provider<TileSchedulers> tileSchedulers) {
    this.appLifecycleObjects = appLifecycleObjects;
    this.tileAppDelegate = tileAppDelegate;
    this.lazyAppStateTrackerDelegate = lazyAppStateTrackerDelegate;
    this.appStateTrackerDelegate = appStateTrackerDelegate;
    this.logInLogOutListeners = logInLogOutListeners;
    this.bleConnectionChangedManager = bleConnectionChangedManager;
    this.tileSchedulers = tileSchedulers;
  }

  @Override
  public Object get() {
    // The wrapped providers are not called here, so building the tracker does not yet construct
    // the lifecycle list, the app delegate or the lazily passed tracker delegate.
    return new AppLifecycleTracker(DoubleCheck.lazy(this.appLifecycleObjects), DoubleCheck.lazy(this.tileAppDelegate), DoubleCheck.lazy(this.lazyAppStateTrackerDelegate), this.appStateTrackerDelegate.get(), this.logInLogOutListeners.get(), this.bleConnectionChangedManager.get(), this.tileSchedulers.get());
  }
}
