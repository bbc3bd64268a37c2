/*
 * Dagger factory for StillnessManager that holds one provider per constructor dependency. Every
 * get() pulls a value from all eight providers and constructs a new manager. The constructor
 * registers a feature listener and may start activity transitions, so each call repeats those
 * effects instead of returning a shared instance.
 */
package com.garnoto.tile.location.still;

import android.os.Handler;

import com.garnoto.tile.appstate.AppStateTrackerDelegate;
import com.garnoto.tile.location.AndroidOLocationFeatureManager;
import com.garnoto.tile.location.TileLocationListeners;
import com.garnoto.tile.location.activitytransition.ActivityTransitionClient;
import com.garnoto.tile.location.activitytransition.ActivityTransitionListeners;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StillnessManager_Factory implements Factory<StillnessManager> {
  /**
   * Providers are read only in get(), so any scoping they apply decides whether separate managers
   * share dependencies.
   */
  private final Provider<ActivityTransitionClient> activityTransitionClientProvider;
  private final Provider<StillnessPersistor> persistorProvider;
  private final Provider<StillnessLogger> loggerProvider;
  private final Provider<AndroidOLocationFeatureManager> locationFeatureManagerProvider;
  private final Provider<ActivityTransitionListeners> activityTransitionListenersProvider;
  private final Provider<TileLocationListeners> tileLocationListenersProvider;
  private final Provider<AppStateTrackerDelegate> appStateTrackerDelegateProvider;
  /**
   * Supplies the Handler whose thread the manager uses to start and stop the activity transition
   * client.
   */
  private final Provider<Handler> handlerProvider;

  /**
   * Only stores the providers; no dependency is resolved when the factory is built.
   */
  public StillnessManager_Factory(Provider<ActivityTransitionClient> activityTransitionClientProvider, Provider<StillnessPersistor> persistorProvider, Provider<StillnessLogger> loggerProvider, Provider<AndroidOLocationFeatureManager> locationFeatureManagerProvider, Provider<ActivityTransitionListeners> activityTransitionListenersProvider, Provider<TileLocationListeners> tileLocationListenersProvider, Provider<AppStateTrackerDelegate> appStateTrackerDelegateProvider, Provider<Handler> handlerProvider) {
    this.activityTransitionClientProvider = activityTransitionClientProvider;
    this.persistorProvider = persistorProvider;
    this.loggerProvider = loggerProvider;
    this.locationFeatureManagerProvider = locationFeatureManagerProvider;
    this.activityTransitionListenersProvider = activityTransitionListenersProvider;
    this.tileLocationListenersProvider = tileLocationListenersProvider;
    this.appStateTrackerDelegateProvider = appStateTrackerDelegateProvider;
    this.handlerProvider = handlerProvider;
  }

  @Override
  public StillnessManager get() {
    // Arguments follow the constructor's parameter order from client to handler, and each
    // provider's get() is called once per manager.
    return new StillnessManager(activityTransitionClientProvider.get(), persistorProvider.get(), loggerProvider.get(), locationFeatureManagerProvider.get(), activityTransitionListenersProvider.get(), tileLocationListenersProvider.get(), appStateTrackerDelegateProvider.get(), handlerProvider.get());
  }

  /**
   * Static entry point that wraps the same eight providers without resolving them.
   */
  public static Factory<StillnessManager> create(Provider<ActivityTransitionClient> activityTransitionClientProvider, Provider<StillnessPersistor> persistorProvider, Provider<StillnessLogger> loggerProvider, Provider<AndroidOLocationFeatureManager> locationFeatureManagerProvider, Provider<ActivityTransitionListeners> activityTransitionListenersProvider, Provider<TileLocationListeners> tileLocationListenersProvider, Provider<AppStateTrackerDelegate> appStateTrackerDelegateProvider, Provider<Handler> handlerProvider) {
    return new StillnessManager_Factory(activityTransitionClientProvider, persistorProvider, loggerProvider, locationFeatureManagerProvider, activityTransitionListenersProvider, tileLocationListenersProvider, appStateTrackerDelegateProvider, handlerProvider);
  }
}
