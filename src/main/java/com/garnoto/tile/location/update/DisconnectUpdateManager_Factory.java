/*
 * Builds DisconnectUpdateManager instances for Dagger. Each get() pulls one value from every
 * Provider, passes them to the constructor in its parameter order, and then hands the new object
 * to the members injector before returning it. Nothing is cached here, so each call creates a
 * separate manager. Each of those managers registers its own listener with the feature manager in
 * its constructor and may register tile listeners as well.
 */
package com.garnoto.tile.location.update;

import android.content.SharedPreferences;
import android.os.Handler;

import com.garnoto.tile.appstate.AppStateTrackerDelegate;
import com.garnoto.tile.connectionHistory.TileConnectionChangedListeners;
import com.garnoto.tile.location.AndroidOLocationFeatureManager;
import com.garnoto.tile.location.TileLocationListeners;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DisconnectUpdateManager_Factory implements Factory<DisconnectUpdateManager> {
  /**
   * Applied to each manager after construction, for any member injection beyond the constructor
   * arguments.
   */
  private final MembersInjector<DisconnectUpdateManager> membersInjector;

  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<Handler> handlerProvider;

  private final Provider<TileLocationUpdateClient> locationUpdateClientProvider;

  private final Provider<TileConnectionChangedListeners> connectionChangedListenersProvider;

  private final Provider<TileLocationListeners> tileLocationListenersProvider;

  private final Provider<AppStateTrackerDelegate> appStateTrackerProvider;

  private final Provider<AndroidOLocationFeatureManager> featureManagerProvider;

  public DisconnectUpdateManager_Factory(
      MembersInjector<DisconnectUpdateManager> membersInjector,
      Provider<SharedPreferences> preferencesProvider,
      Provider<Handler> handlerProvider,
      Provider<TileLocationUpdateClient> locationUpdateClientProvider,
      Provider<TileConnectionChangedListeners> connectionChangedListenersProvider,
      Provider<TileLocationListeners> tileLocationListenersProvider,
      Provider<AppStateTrackerDelegate> appStateTrackerProvider,
      Provider<AndroidOLocationFeatureManager> featureManagerProvider) {
    this.membersInjector = membersInjector;
    this.preferencesProvider = preferencesProvider;
    this.handlerProvider = handlerProvider;
    this.locationUpdateClientProvider = locationUpdateClientProvider;
    this.connectionChangedListenersProvider = connectionChangedListenersProvider;
    this.tileLocationListenersProvider = tileLocationListenersProvider;
    this.appStateTrackerProvider = appStateTrackerProvider;
    this.featureManagerProvider = featureManagerProvider;
  }

  @Override
  public DisconnectUpdateManager get() {
    // Delegates to createManager, so both entry points build and inject an instance in the same
    // way.
    return createManager();
  }

  public DisconnectUpdateManager createManager() {
    // The providers are queried in argument order on every call, and each must supply a value of
    // the matching constructor parameter type; a provider that returns a new object each time
    // gives every manager its own dependency.
    return MembersInjectors.injectMembers(membersInjector, new DisconnectUpdateManager(preferencesProvider.get(), handlerProvider.get(), locationUpdateClientProvider.get(), connectionChangedListenersProvider.get(), tileLocationListenersProvider.get(), appStateTrackerProvider.get(), featureManagerProvider.get()));
  }

  public static Factory<DisconnectUpdateManager> createFactory(
      MembersInjector<DisconnectUpdateManager> membersInjector,
      Provider<SharedPreferences> preferencesProvider,
      Provider<Handler> handlerProvider,
      Provider<TileLocationUpdateClient> locationUpdateClientProvider,
      Provider<TileConnectionChangedListeners> connectionChangedListenersProvider,
      Provider<TileLocationListeners> tileLocationListenersProvider,
      Provider<AppStateTrackerDelegate> appStateTrackerProvider,
      Provider<AndroidOLocationFeatureManager> featureManagerProvider) {
    // A static entry point that returns the factory through the Dagger Factory interface; it only
    // stores the providers and calls none of them.
    return new DisconnectUpdateManager_Factory(membersInjector, preferencesProvider, handlerProvider, locationUpdateClientProvider, connectionChangedListenersProvider, tileLocationListenersProvider, appStateTrackerProvider, featureManagerProvider);
  }
}
