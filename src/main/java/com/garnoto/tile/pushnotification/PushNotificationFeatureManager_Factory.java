/*
 * Builds PushNotificationFeatureManager instances. get pulls a FeatureFlagManager,
 * DefaultFeatureFlagDataStore and FeatureFlagUpdater from its providers and passes them to the
 * package-private constructor. It then runs the members injector on the new object and returns it.
 * create is a static shortcut for the constructor.
 */
package com.garnoto.tile.pushnotification;

import com.garnoto.tile.featureflags.FeatureFlagManager;
import com.garnoto.tile.featureflags.datastore.DefaultFeatureFlagDataStore;
import com.garnoto.tile.featureflags.datastore.FeatureFlagUpdater;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PushNotificationFeatureManager_Factory implements Factory<PushNotificationFeatureManager> {
  /**
   * Runs after construction to fill any injected fields of each new manager.
   */
  private final MembersInjector<PushNotificationFeatureManager> membersInjector;

  private final Provider<FeatureFlagManager> featureFlagManagerProvider;

  private final Provider<DefaultFeatureFlagDataStore> featureFlagDataStoreProvider;

  private final Provider<FeatureFlagUpdater> featureFlagUpdaterProvider;

  /**
   * Null injector or providers are caught only when assertions are enabled.
   */
  public PushNotificationFeatureManager_Factory(MembersInjector<PushNotificationFeatureManager> membersInjector, Provider<FeatureFlagManager> featureFlagManagerProvider, Provider<DefaultFeatureFlagDataStore> featureFlagDataStoreProvider, Provider<FeatureFlagUpdater> featureFlagUpdaterProvider) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert featureFlagManagerProvider != null;
    this.featureFlagManagerProvider = featureFlagManagerProvider;
    assert featureFlagDataStoreProvider != null;
    this.featureFlagDataStoreProvider = featureFlagDataStoreProvider;
    assert featureFlagUpdaterProvider != null;
    this.featureFlagUpdaterProvider = featureFlagUpdaterProvider;
  }

  @Override
  public PushNotificationFeatureManager get() {  
    // Each call constructs a new manager, so any sharing of one instance must come from a scope
    // outside this factory. The constructor runs before member injection, so it cannot rely on
    // injected fields.
    return MembersInjectors.injectMembers(membersInjector, new PushNotificationFeatureManager(featureFlagManagerProvider.get(), featureFlagDataStoreProvider.get(), featureFlagUpdaterProvider.get()));
  }

  public static Factory<PushNotificationFeatureManager> create(MembersInjector<PushNotificationFeatureManager> membersInjector, Provider<FeatureFlagManager> featureFlagManagerProvider, Provider<DefaultFeatureFlagDataStore> featureFlagDataStoreProvider, Provider<FeatureFlagUpdater> featureFlagUpdaterProvider) {  
      return new PushNotificationFeatureManager_Factory(membersInjector, featureFlagManagerProvider, featureFlagDataStoreProvider, featureFlagUpdaterProvider);
  }
}
