/*
 * Dependency-injection factory that builds a MixpanelFeatureManager from two providers and then
 * applies member injection to it. Each get call creates a new instance, pulling fresh values from
 * the providers at that moment.
 */
package com.garnoto.tile.featureflags;

import com.garnoto.tile.featureflags.datastore.DefaultFeatureFlagDataStore;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class MixpanelFeatureManager_Factory implements Factory<MixpanelFeatureManager> {
  private final MembersInjector<MixpanelFeatureManager> membersInjector;

  private final Provider<FeatureFlagManager> featureFlagManagerProvider;

  private final Provider<DefaultFeatureFlagDataStore> dataStoreProvider;

  public MixpanelFeatureManager_Factory(
      MembersInjector<MixpanelFeatureManager> membersInjector,
      Provider<FeatureFlagManager> featureFlagManagerProvider,
      Provider<DefaultFeatureFlagDataStore> dataStoreProvider) {
    // These assert checks run only when Java assertions are enabled. Otherwise a null argument is
    // stored and fails later inside get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert featureFlagManagerProvider != null;
    this.featureFlagManagerProvider = featureFlagManagerProvider;
    assert dataStoreProvider != null;
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public MixpanelFeatureManager get() {
    MixpanelFeatureManager instance = new MixpanelFeatureManager(
            featureFlagManagerProvider.get(), dataStoreProvider.get());
    // Runs after construction, so injected members are not yet set while the constructor and the
    // superclass constructor run.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static equivalent of the constructor that returns the instance typed as the Factory interface.
   */
  public static Factory<MixpanelFeatureManager> create(
      MembersInjector<MixpanelFeatureManager> membersInjector,
      Provider<FeatureFlagManager> featureFlagManagerProvider,
      Provider<DefaultFeatureFlagDataStore> dataStoreProvider) {
    return new MixpanelFeatureManager_Factory(
        membersInjector, featureFlagManagerProvider, dataStoreProvider);
  }
}
