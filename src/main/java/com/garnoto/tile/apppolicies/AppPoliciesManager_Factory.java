/*
 * Injection factory for AppPoliciesManager, joining persistence, the policies API, a clock and a
 * clock setter, the feature store, Gson, the policies job scheduler and two listener registries.
 * Each get call resolves all nine providers in constructor order and returns a new manager. The
 * factory keeps no state beyond the providers.
 */
package com.garnoto.tile.apppolicies;

import com.google.gson.Gson;
import com.garnoto.tile.apppolicies.api.AppPoliciesApi;
import com.garnoto.tile.subscription.SubscriptionListeners;
import com.pelsaza.android.data.sharedprefs.PersistenceDelegate;
import com.pelsaza.android.time.TileClock;
import com.pelsaza.android.time.TileClockSetter;
import com.pelsaza.featureflags.datastore.FeatureStoreManager;

import javax.inject.Provider;

public final class AppPoliciesManager_Factory implements Provider {
  public final Provider<AppPoliciesApi> appPoliciesApi;

  public final Provider<AppPoliciesJob.Scheduler> appPoliciesJobScheduler;

  public final Provider<AppPoliciesListeners> appPoliciesListeners;

  public final Provider<TileClockSetter> clockSetter;

  /**
   * Named dateProvider but typed TileClock; it is passed as the third constructor argument, while
   * clockSetter goes last.
   */
  public final Provider<TileClock> dateProvider;

  public final Provider<FeatureStoreManager> featureStoreManager;

  public final Provider<Gson> gson;

  public final Provider<PersistenceDelegate> persistenceDelegate;

  public final Provider<SubscriptionListeners> subscriptionListeners;

  /**
   * Argument order follows the constructor call in get rather than field declaration order; all
   * nine types differ, so swapping two providers is a compile error.
   */
  public AppPoliciesManager_Factory(Provider<PersistenceDelegate> persistenceDelegate, Provider<AppPoliciesApi> appPoliciesApi, Provider<TileClock> dateProvider, Provider<FeatureStoreManager> featureStoreManager, Provider<Gson> gson, Provider<AppPoliciesJob.Scheduler> appPoliciesJobScheduler, Provider<AppPoliciesListeners> appPoliciesListeners, Provider<SubscriptionListeners> subscriptionListeners, Provider<TileClockSetter> clockSetter) {
    this.persistenceDelegate = persistenceDelegate;
    this.appPoliciesApi = appPoliciesApi;
    this.dateProvider = dateProvider;
    this.featureStoreManager = featureStoreManager;
    this.gson = gson;
    this.appPoliciesJobScheduler = appPoliciesJobScheduler;
    this.appPoliciesListeners = appPoliciesListeners;
    this.subscriptionListeners = subscriptionListeners;
    this.clockSetter = clockSetter;
  }

  @Override
  public Object get() {
    // A failing provider aborts the call before the manager is built.
    return new AppPoliciesManager(this.persistenceDelegate.get(), this.appPoliciesApi.get(), this.dateProvider.get(), this.featureStoreManager.get(), this.gson.get(), this.appPoliciesJobScheduler.get(), this.appPoliciesListeners.get(), this.subscriptionListeners.get(), this.clockSetter.get());
  }
}
