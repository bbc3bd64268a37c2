/*
 * Builds SmartAlertFeatureManager instances through Dagger's Factory and Provider types. Each
 * get() pulls a FeatureFlagManager and a DefaultFeatureFlagDataStore from their providers,
 * constructs the manager with them, then passes the new object through the members injector before
 * returning it.
 */
package com.garnoto.tile.smartalerts;

import com.garnoto.tile.featureflags.FeatureFlagManager;
import com.garnoto.tile.featureflags.datastore.DefaultFeatureFlagDataStore;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SmartAlertFeatureManager_Factory implements Factory {
  private final MembersInjector<SmartAlertFeatureManager> membersInjector;

  private final Provider<FeatureFlagManager> featureFlagManagerProvider;

  private final Provider<DefaultFeatureFlagDataStore> dataStoreProvider;

  public SmartAlertFeatureManager_Factory(
      MembersInjector<SmartAlertFeatureManager> membersInjector,
      Provider<FeatureFlagManager> featureFlagManagerProvider,
      Provider<DefaultFeatureFlagDataStore> dataStoreProvider) {
    this.membersInjector = membersInjector;
    this.featureFlagManagerProvider = featureFlagManagerProvider;
    this.dataStoreProvider = dataStoreProvider;
  }

  /**
   * Returns Object because the class implements the raw Factory type; callers get the typed value
   * from createInstance.
   */
  @Override
  public Object get() {
    return createInstance();
  }

  /**
   * Construction comes first and member injection second, and both providers are asked once per
   * instance built.
   */
  public SmartAlertFeatureManager createInstance() {
    return MembersInjectors.injectMembers(
        membersInjector,
        new SmartAlertFeatureManager(featureFlagManagerProvider.get(), dataStoreProvider.get()));
  }

  /**
   * Static entry point that only wraps the constructor, typed as Factory of
   * SmartAlertFeatureManager.
   */
  public static Factory<SmartAlertFeatureManager> create(
      MembersInjector<SmartAlertFeatureManager> membersInjector,
      Provider<FeatureFlagManager> featureFlagManagerProvider,
      Provider<DefaultFeatureFlagDataStore> dataStoreProvider) {
    return new SmartAlertFeatureManager_Factory(
        membersInjector, featureFlagManagerProvider, dataStoreProvider);
  }
}
