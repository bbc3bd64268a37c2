/*
 * Supplies ObjectBoxNotificationsFeatureManager objects from two providers, a FeatureFlagManager
 * and a DefaultFeatureFlagDataStore. get() resolves both at call time and passes them to
 * newInstance, so each call builds a new manager; create() wraps the providers in a factory and
 * newInstance() serves callers holding the objects directly.
 */
package com.garnoto.tile.notificationcenter;

import com.pelsaza.featureflags.FeatureFlagManager;
import com.pelsaza.featureflags.datastore.DefaultFeatureFlagDataStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ObjectBoxNotificationsFeatureManager_Factory implements Factory<ObjectBoxNotificationsFeatureManager> {
  public final Provider<FeatureFlagManager> featureFlagManagerProvider;

  public final Provider<DefaultFeatureFlagDataStore> featureFlagDataStoreProvider;

  public ObjectBoxNotificationsFeatureManager_Factory(
      Provider<FeatureFlagManager> featureFlagManagerProvider,
      Provider<DefaultFeatureFlagDataStore> featureFlagDataStoreProvider) {
    this.featureFlagManagerProvider = featureFlagManagerProvider;
    this.featureFlagDataStoreProvider = featureFlagDataStoreProvider;
  }

  @Override
  public ObjectBoxNotificationsFeatureManager get() {
    // The flag manager is requested before the data store, matching the constructor's parameter
    // order.
    return newInstance(featureFlagManagerProvider.get(), featureFlagDataStoreProvider.get());
  }

  public static ObjectBoxNotificationsFeatureManager_Factory create(
      Provider<FeatureFlagManager> featureFlagManagerProvider,
      Provider<DefaultFeatureFlagDataStore> featureFlagDataStoreProvider) {
    return new ObjectBoxNotificationsFeatureManager_Factory(featureFlagManagerProvider, featureFlagDataStoreProvider);
  }

  /**
   * No checks are made here, so null arguments pass straight to the manager constructor.
   */
  public static ObjectBoxNotificationsFeatureManager newInstance(
      FeatureFlagManager featureFlagManager, DefaultFeatureFlagDataStore featureFlagDataStore) {
    return new ObjectBoxNotificationsFeatureManager(featureFlagManager, featureFlagDataStore);
  }
}
